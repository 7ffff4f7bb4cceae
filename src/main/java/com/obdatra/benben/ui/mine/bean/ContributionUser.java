/*
 * Models the invitation reply as nested objects: two totals at the top, then list, whose data
 * holds one page of invited drivers or users. Each person carries an id, avatar, name, join time
 * and three counts, all as text. A person is reached by getList().getData().get(i). Each object
 * along that path is null unless it was filled.
 */
package com.obdatra.benben.ui.mine.bean;

import java.util.List;

/**
 * Invited drivers or users with the invite and use totals.
 */
public class ContributionUser {
    private String invit_total;
    private String use_num;
    /**
     * list wraps the page in its own object, with the records one level deeper in data rather than
     * a bare array.
     */
    private ListDTO list;

    public String getInvit_total() {
        return invit_total;
    }

    public String getUse_num() {
        return use_num;
    }

    public ListDTO getList() {
        return list;
    }

    /**
     * One page of invited people.
     */
    public static class ListDTO {
        private List<DataDTOBean> data;

        public List<DataDTOBean> getData() {
            return data;
        }

        /**
         * One invited driver or user.
         */
        public static class DataDTOBean {
            private String id;
            private String head_img;
            private String user_nickname;
            private String create_time;
            /**
             * The three counts are strings, so arithmetic on them needs parsing first.
             */
            private String invit_count;
            private String appointment_order_num;
            private String order_num;

            public String getId() {
                return id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getInvit_count() {
                return invit_count;
            }

            public String getAppointment_order_num() {
                return appointment_order_num;
            }

            public String getOrder_num() {
                return order_num;
            }
        }
    }
}
