package com.obdatra.benben.ui.mine.bean;

import java.io.Serializable;

/**
 * A cancellation reason row; select is the local check mark.
 */
public class CancellationBean implements Serializable {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
