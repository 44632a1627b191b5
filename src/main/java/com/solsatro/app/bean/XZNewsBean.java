/*
 * Gson target whose entries sit two levels down, under result and then list, each keeping title,
 * subTitle, thumbnails and sourceUrl as strings.
 */
package com.solsatro.app.bean;

import java.util.List;

/**
 * Content of the asset 星座.json.
 */
public class XZNewsBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * sourceUrl is held as a string, not a parsed address, and thumbnails is one string per
         * entry rather than a list.
         */
        public static class ListBean {
            private String title;
            private String subTitle;
            private String thumbnails;
            private String sourceUrl;

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getThumbnails() {
                return thumbnails;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }
        }
    }
}
