package com.obdatra.benben.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Account cancellation info, passed on as an intent extra: the reasons a driver may pick.
 */
public class CancelBean implements Serializable {
    private List<CancellationBean> reasons;

    public List<CancellationBean> getReasons() {
        return reasons;
    }
}
