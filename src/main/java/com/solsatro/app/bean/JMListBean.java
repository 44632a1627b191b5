/*
 * Gson target for the whole asset; JMDesActivity walks result in order and compares ID strings.
 */
package com.solsatro.app.bean;

import java.util.List;

/**
 * Content of the asset 解梦列表.json.
 */
public class JMListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * ID is a string, so lookups compare text: "3" matches but "03" does not.
     */
    public static class ResultBean {
        private String ID;
        private String name;
        private String info;

        public String getID() {
            return ID;
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }
    }
}
