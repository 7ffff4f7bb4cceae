// Replacement server for the app's backend (which cannot be had here): the in-memory state.
package server;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The accounts and sessions of one running server; domains add their shared state here. */
public class Store {
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, Account> byId = new ConcurrentHashMap<>();
    private final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    private final Map<String, Account> byToken = new ConcurrentHashMap<>();
    /** Every order by its number. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Every change of an account's money, oldest first. */
    public final List<Entry> ledger = new CopyOnWriteArrayList<>();

    /** One change of an account's money (signed) with what caused it. */
    public static class Entry {
        public final int accountId;
        /** 1 income, 2 expense, 3 withdrawal, 4 insurance recharge. */
        public final int changeType;
        public final BigDecimal money;
        public final String remark;
        public volatile long time = System.currentTimeMillis() / 1000;
        /** The order or request this entry belongs to, or null. */
        public volatile String sn;
        /** Review state of a withdrawal (0..5); 0 otherwise. */
        public volatile int checkStatus;

        public Entry(int accountId, int changeType, BigDecimal money, String remark) {
            this.accountId = accountId;
            this.changeType = changeType;
            this.money = money;
            this.remark = remark;
        }
    }

    /** The account of this phone number, created if there is none yet. */
    public Account account(String mobile) {
        return byMobile.computeIfAbsent(mobile, m -> {
            Account a = new Account(nextId.getAndIncrement(), m);
            byId.put(a.id, a);
            return a;
        });
    }

    public java.util.Collection<Account> all() {
        return byId.values();
    }

    public Account byId(int id) {
        return byId.get(id);
    }

    public Account byMobile(String mobile) {
        return mobile == null ? null : byMobile.get(mobile);
    }

    /** Moves the account to another phone number. */
    public synchronized void changeMobile(Account a, String mobile) {
        byMobile.remove(a.mobile);
        a.mobile = mobile;
        byMobile.put(mobile, a);
    }

    /** The logged-in account of a session token, or null. */
    public Account byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** Starts a new session for the account (ending its previous one) and returns its token. */
    public synchronized String login(Account a) {
        if (a.token != null) {
            byToken.remove(a.token);
        }
        a.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(a.token, a);
        return a.token;
    }
}
