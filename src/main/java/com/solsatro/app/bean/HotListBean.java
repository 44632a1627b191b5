/*
 * Gson fills these private fields by reflection, matching each JSON key to a field name; there are
 * no setters, so parsing is the only way values get in.
 */
package com.solsatro.app.bean;

import java.util.List;

/**
 * Answer of Constant.HOT_LIST.
 */
public class HotListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One article with its author's name, position and photo; author holds the name that
     * ExpertDesActivity's titleName extra is matched against.
     */
    public static class ListBean {
        private String author;
        private String position;
        private String photo;
        private String title;
        private String description;
        private String updatetime;
        private String api;

        public String getAuthor() {
            return author;
        }

        public String getPosition() {
            return position;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getApi() {
            return api;
        }
    }
}
