/*
 * Subclasses JCommonService without overrides, so JPush's inherited service behavior runs
 * unchanged.
 */
package com.obdatra.benben.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
