/*
 * Holds the commission list as a two-level tree: each outer object is one time group whose list
 * holds its records, and each record carries who placed the order, its number, when it was made
 * and three amounts. Every value stays the server's text; nothing is parsed or computed here.
 */
package com.obdatra.benben.ui.mine.bean;

import java.util.List;

/**
 * Commission records of one time group.
 */
public class CommitionBean {
    private String time;
    /**
     * list has no default, so it is null until filled.
     */
    private List<CommitionChildBean> list;

    public String getTime() {
        return time;
    }

    public List<CommitionChildBean> getList() {
        return list;
    }

    /**
     * One finished order with its fee breakdown.
     */
    public static class CommitionChildBean {
        private String head_img;
        private String user_nickname;
        private String order_sn;
        private String create_time;
        /**
         * The three amounts are strings, so any sum or comparison must parse them first.
         */
        private String safe_money;
        private String info_money;
        private String driver_money;

        public String getHead_img() {
            return head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSafe_money() {
            return safe_money;
        }

        public String getInfo_money() {
            return info_money;
        }

        public String getDriver_money() {
            return driver_money;
        }
    }
}
