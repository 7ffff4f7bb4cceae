// Replacement server for the app's backend (which cannot be had here): a driver account.
package server;

/** A driver account as the server keeps it; domains add their fields here. */
public class Account {
    public final int id;
    public volatile String mobile;
    /** The session token of the last login, or null. */
    public volatile String token;

    public Account(int id, String mobile) {
        this.id = id;
        this.mobile = mobile;
    }
}
