/*
 * Plain Gson target: field names must match the JSON keys exactly, so renaming a field such as
 * list_thumb leaves it null after parsing.
 */
package com.solsatro.app.bean;

import java.util.List;

/**
 * Answer of Constant.HOME_NEWS.
 */
public class HomeNewsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One article row; every field, updatetime included, is a string, so Gson does no date or
     * number conversion.
     */
    public static class ListBean {
        private String title;
        private String description;
        private String updatetime;
        private String list_thumb;
        private String api;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getList_thumb() {
            return list_thumb;
        }

        public String getApi() {
            return api;
        }
    }
}
