/*
 * One result object, not a list; its three strings are kept as sent, and any key absent from the
 * answer leaves its field null.
 */
package com.solsatro.app.bean;

/**
 * Answer of Constant.SJGSD.
 */
public class MobileBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String city;
        private String province;
        private String operator;

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getOperator() {
            return operator;
        }
    }
}
