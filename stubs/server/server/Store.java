// Replacement server for the app's backend (which cannot be had here): the in-memory state.
package server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The accounts and sessions of one running server; domains add their shared state here. */
public class Store {
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, Account> byId = new ConcurrentHashMap<>();
    private final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    private final Map<String, Account> byToken = new ConcurrentHashMap<>();

    /** The account of this phone number, created if there is none yet. */
    public Account account(String mobile) {
        return byMobile.computeIfAbsent(mobile, m -> {
            Account a = new Account(nextId.getAndIncrement(), m);
            byId.put(a.id, a);
            return a;
        });
    }

    public Account byId(int id) {
        return byId.get(id);
    }

    public Account byMobile(String mobile) {
        return mobile == null ? null : byMobile.get(mobile);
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
