// Replacement server for the app's backend (which cannot be had here): system messages.
package server;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The system messages of each driver, newest first; a driver's inbox starts with a welcome message,
 * and other domains and the back office add to it. A message counts as read once a list has
 * delivered it.
 */
public class Messages implements Module {
    /** One message; msgtype 1 is a system message. */
    static class Message {
        final int msgtype = 1;
        final String title;
        final String synopsis;
        final long time = System.currentTimeMillis() / 1000;
        volatile boolean read;

        Message(String title, String synopsis) {
            this.title = title;
            this.synopsis = synopsis;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());

    private final Map<Integer, List<Message>> inboxes = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("v1/5cc56966e9287", req -> {
            String type = req.param("msgtype");
            List<Message> shown = new ArrayList<>();
            for (Message m : inbox(req.user())) {
                if (type == null || type.isEmpty() || type.equals(String.valueOf(m.msgtype))) {
                    shown.add(m);
                }
            }
            Map<String, Object> out = MyOrders.page(shown, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object o : (List<?>) out.get("data")) {
                Message m = (Message) o;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("msgtype", m.msgtype);
                r.put("title", m.title);
                r.put("synopsis", m.synopsis);
                r.put("create_time", TIME.format(Instant.ofEpochSecond(m.time)));
                r.put("is_read", m.read ? 1 : 0);
                rows.add(r);
                m.read = true;
            }
            out.put("data", rows);
            return out;
        });
        server.route("v1/5ff58503a5ab7", req -> {
            int unread = 0;
            for (Message m : inbox(req.user())) {
                unread += m.read ? 0 : 1;
            }
            return unread;
        });
        // The back office: sends a message to a driver (phone).
        server.route("admin/message/send", req -> {
            Account a = server.store().byMobile(req.need("mobile"));
            if (a == null) {
                throw new ApiError(0, "司机不存在");
            }
            send(a, req.need("title"), req.need("content"));
            return null;
        });
    }

    /** Adds a system message to the top of the driver's inbox. */
    void send(Account a, String title, String synopsis) {
        inbox(a).add(0, new Message(title, synopsis));
    }

    private List<Message> inbox(Account a) {
        return inboxes.computeIfAbsent(a.id, id -> new CopyOnWriteArrayList<>(List.of(new Message("欢迎加入",
                "欢迎成为平台司机。完成认证后即可上线接单，行程中请遵守交通规则，安全驾驶。"))));
    }
}
