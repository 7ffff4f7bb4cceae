// Replacement server for the app's backend (which cannot be had here): invitations, team, commissions.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Who invited whom (through the registration route that the invite QR code links to), the team of a
 * driver, the commission it earns on each paid order of a member it invited, and the contribution
 * points those orders bring.
 */
public class Team implements Module {
    /** Settings: the insurance fee and the information-fee rate of each paid order, and its points. */
    static final BigDecimal SAFE_MONEY = new BigDecimal("1.00");
    static final BigDecimal INFO_RATE = new BigDecimal("0.05");
    static final int SCORE_PER_ORDER = 10;

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        // The invite link's target: a passenger or a driver registers with the inviter's code.
        server.route("invite/register", req -> {
            String code = req.need("code");
            Account inviter = store.all().stream().filter(a -> code.equals(a.inviteCode)).findFirst()
                    .orElseThrow(() -> new ApiError(0, "邀请码不存在"));
            String mobile = req.need("mobile");
            if (store.byMobile(mobile) != null) {
                throw new ApiError(0, "该手机号已注册");
            }
            Account a = store.account(mobile);
            a.kind = "driver".equals(req.param("kind")) ? "driver" : "user";
            a.nickname = req.param("nickname") == null ? mobile : req.param("nickname");
            a.inviterId = inviter.id;
            return Map.of("id", a.id);
        });
        // The team: everyone invited directly (type 1), by them (type 2), or both (type 0).
        server.route("v1/64a69607248a9", req -> {
            Account me = req.user();
            List<Account> direct = invitees(store, me);
            List<Account> indirect = direct.stream().flatMap(d -> invitees(store, d).stream()).collect(Collectors.toList());
            String type = String.valueOf(req.param("type"));
            List<Account> shown = new ArrayList<>();
            if (!"2".equals(type)) {
                shown.addAll(direct);
            }
            if (!"1".equals(type)) {
                shown.addAll(indirect);
            }
            String start = req.param("start_time");
            String end = req.param("end_time");
            String keywords = req.param("keywords");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Account m : shown) {
                if (!MyOrders.inRange(m.createTime, start, end) || !matches(keywords, m.nickname, m.mobile)) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("head_img", m.headImg);
                row.put("user_nickname", m.nickname);
                row.put("mobile", m.mobile);
                row.put("is_child", direct.contains(m) ? 1 : 0);
                row.put("create_time", time(m.createTime));
                row.put("invite_num", String.valueOf(invitees(store, m).size()));
                row.put("order_num", String.valueOf(paidOrders(store, m).size()));
                row.put("profit", money(paidOrders(store, m).stream().map(Team::commission)
                        .reduce(BigDecimal.ZERO, BigDecimal::add)));
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invite_num", String.valueOf(direct.size() + indirect.size()));
            data.put("child_num", String.valueOf(direct.size()));
            data.put("son_num", String.valueOf(indirect.size()));
            data.put("data", rows);
            return data;
        });
        // The drivers (type 1) or passengers (type 2) invited by me or by the driver named.
        server.route("v1/6336a5e0c46d0", req -> {
            Account me = req.user();
            String driverId = req.param("driver_id");
            Account of = driverId == null || driverId.isEmpty() ? me : store.byId(Integer.parseInt(driverId));
            if (of == null) {
                throw new ApiError(0, "司机不存在");
            }
            String kind = "1".equals(req.param("type")) ? "driver" : "user";
            List<Account> members = new ArrayList<>();
            for (Account m : invitees(store, of)) {
                if (kind.equals(m.kind) && MyOrders.inRange(m.createTime, req.param("start_time"), req.param("end_time"))) {
                    members.add(m);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Account m : page(members, req)) {
                List<Order> orders = paidOrders(store, m);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(m.id));
                row.put("head_img", m.headImg);
                row.put("user_nickname", m.nickname);
                row.put("create_time", time(m.createTime));
                row.put("invit_count", String.valueOf(invitees(store, m).stream().filter(i -> "user".equals(i.kind)).count()));
                row.put("appointment_order_num", String.valueOf(orders.stream().filter(o -> o.isAppointment == 1).count()));
                row.put("order_num", String.valueOf(orders.stream().filter(o -> o.isAppointment != 1).count()));
                rows.add(row);
            }
            long used = invitees(store, of).stream().filter(m -> "user".equals(m.kind) && !paidOrders(store, m).isEmpty()).count();
            return Map.of("invit_total", String.valueOf(members.size()), "use_num", String.valueOf(used),
                    "list", Map.of("data", rows));
        });
        // Commission income: one record per paid order of a member I invited, grouped by day.
        server.route("v1/619612204fe89", req -> {
            List<Record> records = records(store, req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(group(records, "time", r -> {
                Map<String, Object> row = member(r);
                row.put("order_sn", r.order.sn);
                row.put("safe_money", money(SAFE_MONEY));
                row.put("info_money", money(info(r.order)));
                row.put("driver_money", money(commission(r.order)));
                return row;
            }), req));
            data.put("number", records.size());
            data.put("money", money(records.stream().map(r -> commission(r.order)).reduce(BigDecimal.ZERO, BigDecimal::add)));
            return data;
        });
        // Contribution points: the points each paid order of a member I invited brings, by day.
        server.route("v1/62d681f64b7db", req -> {
            List<Record> records = records(store, req);
            if (records.isEmpty()) {
                return null;
            }
            int people = (int) records.stream().map(r -> r.member).distinct().count();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invit_total", people);
            data.put("number", people);
            data.put("score", records.size() * SCORE_PER_ORDER);
            data.put("list", page(group(records, "date", r -> {
                Map<String, Object> row = member(r);
                row.put("change_score", String.valueOf(SCORE_PER_ORDER));
                row.put("mobile", r.member.mobile);
                return row;
            }), req));
            return data;
        });
    }

    /** A paid order of a member that the signed-in driver invited. */
    private static class Record {
        final Account member;
        final Order order;

        Record(Account member, Order order) {
            this.member = member;
            this.order = order;
        }
    }

    /** The records of the signed-in driver in the picked range that match the keyword, newest first. */
    private static List<Record> records(Store store, Req req) throws ApiError {
        Account me = req.user();
        String keyword = req.param("keyword");
        List<Record> out = new ArrayList<>();
        for (Account m : invitees(store, me)) {
            for (Order o : paidOrders(store, m)) {
                if (MyOrders.inRange(o.paidTime, req.param("start_time"), req.param("end_time"))
                        && matches(keyword, m.nickname, m.mobile, o.sn)) {
                    out.add(new Record(m, o));
                }
            }
        }
        out.sort((a, b) -> Long.compare(b.order.paidTime, a.order.paidTime));
        return out;
    }

    /** The records as rows grouped by the day they were paid, newest day first, under "list". */
    private static List<Map<String, Object>> group(List<Record> records, String key,
            Function<Record, Map<String, Object>> row) {
        Map<String, List<Map<String, Object>>> days = new TreeMap<>((a, b) -> b.compareTo(a));
        for (Record r : records) {
            days.computeIfAbsent(day(r.order.paidTime), d -> new ArrayList<>()).add(row.apply(r));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        days.forEach((d, rows) -> out.add(Map.of(key, d, "list", rows)));
        return out;
    }

    private static Map<String, Object> member(Record r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("head_img", r.member.headImg);
        row.put("user_nickname", r.member.nickname);
        row.put("create_time", time(r.order.paidTime));
        return row;
    }

    static List<Account> invitees(Store store, Account of) {
        return store.all().stream().filter(a -> Integer.valueOf(of.id).equals(a.inviterId)).collect(Collectors.toList());
    }

    /** The paid orders a member drove (a driver) or placed (a passenger). */
    static List<Order> paidOrders(Store store, Account m) {
        return store.orders.values().stream().filter(o -> o.status == 7
                && ("user".equals(m.kind) ? m.mobile.equals(o.userMobile) : Integer.valueOf(m.id).equals(o.driverId)))
                .collect(Collectors.toList());
    }

    static BigDecimal info(Order o) {
        return o.money.multiply(INFO_RATE).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal commission(Order o) {
        return SAFE_MONEY.add(info(o));
    }

    private static boolean matches(String keyword, String... values) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String v : values) {
            if (v != null && v.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The rows of the requested page ("page" from 1, "list_rows" a page, 10 by default). */
    static <T> List<T> page(List<T> all, Req req) {
        int size = req.param("list_rows") == null ? 10 : Integer.parseInt(req.param("list_rows"));
        int page = req.param("page") == null ? 1 : Integer.parseInt(req.param("page"));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static String time(long seconds) {
        return TIME.format(Instant.ofEpochSecond(seconds).atZone(ZONE));
    }

    private static String day(long seconds) {
        return DAY.format(Instant.ofEpochSecond(seconds).atZone(ZONE));
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
