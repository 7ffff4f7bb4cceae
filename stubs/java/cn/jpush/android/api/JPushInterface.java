// Stand-in for the JPush client SDK (not served here): the calls the app makes, plus a way to deliver a push.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

/**
 * Entry point of the push client. There is no push server here: {@link #deliverCustomMessage} plays the
 * part of the push service by broadcasting a custom message to the app's own receiver.
 */
public class JPushInterface {
    /** Broadcast action of a custom (in-app) message, as the manifest's receiver declares. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

    private static Context appContext;
    private static String alias;
    private static Set<String> tags;

    /** Result of setting the alias and tags: code 0 is success. */
    public interface AliasCallback {
        void onResult(int code, String alias, Set<String> tags);
    }

    /** Starts the push client for this app, with no alias or tags bound yet. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        alias = null;
        tags = null;
    }

    /**
     * Binds this device to an alias and tags. Fails with code 1 when {@link #init} has not run.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, AliasCallback callback) {
        int code = appContext == null ? 1 : 0;
        if (code == 0) {
            JPushInterface.alias = alias;
            JPushInterface.tags = tags;
        }
        if (callback != null) {
            callback.onResult(code, alias, tags);
        }
    }

    /** The alias last set, or null. */
    public static String getAlias() {
        return alias;
    }

    /** The tags last set, or null. */
    public static Set<String> getTags() {
        return tags;
    }

    /**
     * Delivers a custom message as the push service would: a broadcast to the receivers of this app
     * registered for {@link #ACTION_MESSAGE_RECEIVED} with the app's package as category.
     */
    public static void deliverCustomMessage(Context context, String message, String extras) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }
}
