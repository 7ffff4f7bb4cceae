// Stand-in for the JPush client SDK (not served here): a custom (in-app) message.
package cn.jpush.android.api;

/**
 * A custom message pushed to the app: its text, its extras (usually JSON) and an optional title.
 */
public class CustomMessage {
    public String message;
    public String extra;
    public String title;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
