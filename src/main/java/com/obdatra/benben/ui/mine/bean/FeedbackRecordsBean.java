/*
 * Describes one row of the feedback history. The outer class holds no fields, only the nested
 * DataInfo that carries the row. A row keeps the text, contact, type and time as strings, thumb as
 * a list of strings, the reply flag as an int and the reply as text.
 */
package com.obdatra.benben.ui.mine.bean;

import java.util.List;

/**
 * Namespace of a feedback record row.
 */
public class FeedbackRecordsBean {
    /**
     * One submitted feedback; is_replay 1 means replay holds the platform's answer.
     */
    public static class DataInfo {
        private String body;
        private String contact;
        private String type;
        private String create_time;
        /**
         * thumb is null, not empty, when never filled, so check it before looping.
         */
        private List<String> thumb;
        private String head_img;
        private int is_replay;
        private String replay;

        public String getBody() {
            return body;
        }

        public String getContact() {
            return contact;
        }

        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getIs_replay() {
            return is_replay;
        }

        public String getReplay() {
            return replay;
        }
    }
}
