/*
 * Models the full team promotion reply. It extends BaseResponse, so it gets the envelope fields
 * and a typed data. Inside data are three counts as strings and a list of members. Each member has
 * an avatar, name, phone, join time, the is_child flag, and their own invite, order and profit
 * figures.
 */
package com.obdatra.benben.ui.mine.bean;

import com.example.framwork.noHttp.Bean.BaseResponse;
import java.util.List;

/**
 * The whole team promotion response: the envelope plus counts and members in data.
 */
public class TeamPromotionBean extends BaseResponse {
    /**
     * data is the typed payload, parsed straight into DataDTOX instead of being read as a raw
     * string.
     */
    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    /**
     * All, direct and indirect invite counts with the member list.
     */
    public static class DataDTOX {
        private String invite_num;
        private String child_num;
        private String son_num;
        /**
         * The member list is named data again inside data, so a member is reached by
         * getData().getData().get(i).
         */
        private List<DataDTO> data;

        public String getInvite_num() {
            return invite_num;
        }

        public String getChild_num() {
            return child_num;
        }

        public String getSon_num() {
            return son_num;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * One team member; is_child 1 marks a direct invite.
         */
        public static class DataDTO {
            private String head_img;
            private String user_nickname;
            private String mobile;
            private String create_time;
            private int is_child;
            /**
             * A member's invite_num is that member's own figure, a separate field from the team's
             * outer invite_num.
             */
            private String invite_num;
            private String order_num;
            private String profit;

            public String getHead_img() {
                return head_img;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_child() {
                return is_child;
            }

            public String getInvite_num() {
                return invite_num;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getProfit() {
                return profit;
            }
        }
    }
}
