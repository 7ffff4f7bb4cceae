// Stand-in for the JPush client SDK (not served here): the receiver the app extends.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

/**
 * Receives the push broadcasts and turns a custom message into a call of {@link #onMessage}.
 */
public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            onMessage(context, message);
        }
    }

    /** Called for each custom message delivered to the app. Does nothing unless overridden. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
