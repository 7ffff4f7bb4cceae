package com.obdatra.benben.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Empty subclass; JPushMessageReceiver behavior is inherited unchanged.
 */
public class JPushReceiver extends JPushMessageReceiver {
}
