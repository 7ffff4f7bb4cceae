package com.obdatra.benben.ui.mine.bean;

/**
 * A feedback type or order cancel reason chip; select is the local pick.
 */
public class FeedbackTypeInfo {
    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
