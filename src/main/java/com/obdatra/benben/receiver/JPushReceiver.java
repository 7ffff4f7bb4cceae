package com.obdatra.benben.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns a custom push message into the event it names (a FusionType.EBKey value): posted as that
 * String, except EVENT_CONFIRM_ORDER, whose listener takes a MessageEvent with the order number
 * (the message's extra).
 */
public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        if (FusionType.EBKey.EVENT_CONFIRM_ORDER.equals(customMessage.message)) {
            EventBus.getDefault().post(new MessageEvent<>(FusionType.EBKey.EVENT_CONFIRM_ORDER, customMessage.extra));
        } else {
            EventBus.getDefault().post(customMessage.message);
        }
    }
}
