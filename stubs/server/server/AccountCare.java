// Replacement server for the app's backend (which cannot be had here): settings and account care.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings side of an account: phone change, account cancellation, feedback with its records,
 * the newest app version and the push registration.
 */
public class AccountCare implements Module {
    /** The newest version of the driver app; the app compares it with its own. */
    public volatile String latestVersion = "1.0.0";

    private static final List<String> CANCEL_REASONS = List.of("不再从事代驾工作", "收入不理想", "账户安全问题", "其他原因");
    private static final List<String> FEEDBACK_TYPES = List.of("功能异常", "产品建议", "订单问题", "其他");

    /** Cancellation requests by account id: {reason, description}. */
    private final Map<Integer, String[]> cancellations = new ConcurrentHashMap<>();
    /** Feedback records by account id, newest first. */
    private final Map<Integer, List<Map<String, Object>>> feedback = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.route("v1/5f6c915d69d1f", req -> {
            Account a = req.user();
            String mobile = req.need("mobile");
            req.server.module(Accounts.class).check(mobile, req.need("code"), Integer.parseInt(req.need("type")));
            if (store.byMobile(mobile) != null) {
                throw new ApiError(0, "该手机号已被注册");
            }
            store.changeMobile(a, mobile);
            return null;
        });
        server.route("v1/61834f0f393ad", req -> {
            List<Map<String, String>> reasons = new ArrayList<>();
            for (String r : CANCEL_REASONS) {
                reasons.add(Map.of("name", r));
            }
            return Map.of("reasons", reasons);
        });
        server.route("v1/618351e195446", req -> {
            Account a = req.user();
            cancellations.put(a.id, new String[]{req.need("type"), String.valueOf(req.param("content"))});
            a.cancelled = true;
            return null;
        });
        server.route("v1/61a4282e87562", req -> {
            // The app sends no registration id anywhere, so there is none to clear beyond the session check.
            req.user();
            return null;
        });
        server.route("v1/5d63ba953ee01", req -> {
            List<Map<String, String>> types = new ArrayList<>();
            for (String t : FEEDBACK_TYPES) {
                types.add(Map.of("title", t));
            }
            return Map.of("types", types);
        });
        server.route("v1/5cc3f28296cf0", req -> {
            Account a = req.user();
            String thumb = req.param("thumb");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", req.need("type"));
            row.put("body", req.need("body"));
            row.put("contact", req.param("contact") == null ? "" : req.param("contact"));
            row.put("thumb", thumb == null || thumb.isEmpty() ? List.of() : Arrays.asList(thumb.split(",")));
            row.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            row.put("head_img", a.headImg);
            row.put("is_replay", 0);
            row.put("replay", "");
            feedback.computeIfAbsent(a.id, k -> new CopyOnWriteArrayList<>()).add(0, row);
            return null;
        });
        server.route("v1/5cb97ad30ea88", req -> feedback.getOrDefault(req.user().id, List.of()));
        server.route("v1/5f3de8d284639", req -> {
            req.user();
            return Map.of("version", latestVersion, "app_ident", req.need("app_ident"));
        });
    }
}
