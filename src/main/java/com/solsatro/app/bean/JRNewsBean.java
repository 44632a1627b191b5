/*
 * Mirrors three levels of nesting in the answer: body, then page, then content list. Each level is
 * a static nested class, which Gson can build without an outer instance.
 */
package com.solsatro.app.bean;

import java.util.List;

/**
 * Answer of Constant.JR_NEWS.
 */
public class JRNewsBean {
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private PagebeanBean pagebean;

        public PagebeanBean getPagebean() {
            return pagebean;
        }

        public static class PagebeanBean {
            private List<ContentlistBean> contentlist;

            public List<ContentlistBean> getContentlist() {
                return contentlist;
            }

            /**
             * Each story carries only a title and a link, reached through
             * getShowapi_res_body().getPagebean().getContentlist(); a level missing from the
             * answer comes back null.
             */
            public static class ContentlistBean {
                private String title;
                private String link;

                public String getTitle() {
                    return title;
                }

                public String getLink() {
                    return link;
                }
            }
        }
    }
}
