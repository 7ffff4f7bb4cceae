package com.obdatra.benben.ui.mine.bean;

/**
 * One money-flow record; change_money is signed text. check_status (withdrawals): 0 unreviewed,
 * 1 approved, 2 rejected, 3 awaiting transfer, 4 received, 5 transfer failed.
 */
public class WalletBean {
    private String change_type;
    private String log_user_nickname;
    private String create_time;
    private String change_money;
    private String remark;
    private int check_status;

    public String getChange_type() {
        return change_type;
    }

    public String getLog_user_nickname() {
        return log_user_nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getChange_money() {
        return change_money;
    }

    public String getRemark() {
        return remark;
    }

    public int getCheck_status() {
        return check_status;
    }
}
