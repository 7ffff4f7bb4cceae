package com.obdatra.benben.ui.mine.bean;

import java.io.Serializable;

/**
 * Account cancellation info, passed on as an intent extra. Declares no fields yet.
 */
public class CancelBean implements Serializable {
}
