// Replacement server for the app's backend (which cannot be had here): a driver account.
package server;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An account as the server keeps it: a driver, or a passenger ("user") registered through an
 * invitation. The fields shared by several domains live here; a domain keeps the rest itself.
 */
public class Account {
    public final int id;
    public final long createTime = System.currentTimeMillis() / 1000;
    public volatile String mobile;
    /** The session token of the last login, or null. */
    public volatile String token;
    /** "driver" or "user". */
    public volatile String kind = "driver";
    /** SHA-256 of the password, or null while none is set. */
    public volatile String passwordHash;
    public volatile String payPasswordHash;
    public volatile String nickname;
    public volatile String headImg;
    public volatile int sex;
    public volatile String birthday;
    public volatile String realName;
    /** Emergency contact and work place from certification. */
    public volatile String linkman;
    public volatile String linkmanMobile;
    public volatile String jobName;
    /** The code others register with to join this account's team. */
    public volatile String inviteCode;
    /** The account that invited this one, or null. */
    public volatile Integer inviterId;
    public volatile int role;
    /** Certification: -1 none, 0 under review, 1 approved, 2 rejected (with reason). */
    public volatile int certified = -1;
    public volatile String reason;
    public volatile String wxQrcode;
    public volatile String qrcode;
    /** Work status: 1 online, 0 offline. */
    public volatile int startWork;
    public volatile double lat;
    public volatile double lng;
    /** The withdrawable balance. */
    public volatile BigDecimal commission = BigDecimal.ZERO;
    /** The insurance (recharge) balance. */
    public volatile BigDecimal safeMoney = BigDecimal.ZERO;
    /** Points. */
    public volatile int score;
    public volatile boolean cancelled;
    /** Online sessions as {start, end} unix seconds; end is 0 while the session is open. */
    public final List<long[]> onlineSessions = new CopyOnWriteArrayList<>();

    public Account(int id, String mobile) {
        this.id = id;
        this.mobile = mobile;
        this.inviteCode = "BB" + (100000 + id);
    }
}
