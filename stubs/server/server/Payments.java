// Replacement server for the app's backend (which cannot be had here): recharge, service packages,
// payment parameters, insurance records and points.
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Recharge products and service packages (server settings), the unpaid orders bought with them
 * and the WeChat/Alipay parameters to pay those; the insurance ledger and the driver's points.
 * No payment service is reachable here, so nothing marks an order paid.
 */
public class Payments implements Module {
    /** Minutes an order waits for its payment. */
    static final int PAY_MINUTES = 30;
    /** Recharge products: id, amount in yuan. */
    static final String[][] PRODUCTS = {{"1", "50"}, {"2", "100"}, {"3", "200"}, {"4", "500"}};
    /** Service packages: id, name, days, price, original price. */
    static final String[][] SERVICES = {
            {"1", "月卡", "30", "30.00", "50.00"},
            {"2", "季卡", "90", "80.00", "150.00"},
            {"3", "年卡", "365", "298.00", "600.00"}};

    /** An order waiting for its payment (recharge or service package); times in unix seconds. */
    public static class PayOrder {
        public final String sn;
        public final int accountId;
        /** "recharge" or "service". */
        public final String kind;
        public final String itemId;
        public final String money;
        public final String payType;
        public volatile long deadline = System.currentTimeMillis() / 1000 + PAY_MINUTES * 60;
        public volatile boolean paid;

        PayOrder(String sn, int accountId, String kind, String itemId, String money, String payType) {
            this.sn = sn;
            this.accountId = accountId;
            this.kind = kind;
            this.itemId = itemId;
            this.money = money;
            this.payType = payType;
        }
    }

    /** One change of the points (signed) with its reason; time in unix seconds. */
    record ScoreChange(int accountId, int change, String remark, long time) {
    }

    public final Map<String, PayOrder> orders = new ConcurrentHashMap<>();
    private final List<ScoreChange> scores = new CopyOnWriteArrayList<>();
    private final AtomicInteger next = new AtomicInteger(1);

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.route("v1/5cd2b4631e656", req -> {
            req.user();
            List<Map<String, String>> out = new ArrayList<>();
            for (String[] p : PRODUCTS) {
                out.add(Map.of("id", p[0], "name", p[1]));
            }
            return out;
        });
        server.route("v1/61808c4ac64e8", req -> {
            Account a = req.user();
            String[] p = find(PRODUCTS, req.param("product_id"));
            if (p == null) {
                throw new ApiError(0, "请选择充值金额");
            }
            if (new BigDecimal(p[1]).compareTo(amount(req.param("order_money"))) != 0) {
                throw new ApiError(0, "充值金额与产品不符");
            }
            return create(a, "recharge", p[0], p[1], req.param("order_type"));
        });
        server.route("v1/618233f10f284", req -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] s : SERVICES) {
                list.add(Map.of("id", s[0], "name", s[1], "day_number", s[2], "price", s[3], "line_price", s[4]));
            }
            return Map.of("data", list);
        });
        server.route("v1/618236cdd72fe", req -> {
            Account a = req.user();
            String[] s = find(SERVICES, req.param("service_id"));
            if (s == null) {
                throw new ApiError(0, "请选择服务套餐");
            }
            return create(a, "service", s[0], s[3], "");
        });
        server.route("v1/5d7868c138418", req -> {
            PayOrder o = payable(req);
            Map<String, String> out = new LinkedHashMap<>();
            // The app id, partner id and prepay id here are fixed or built from the order number,
            // and the sign is a Java hash code. In the WeChat Pay app flow these come from the
            // merchant account and WeChat's order API. The sign there is an MD5 or HMAC-SHA256
            // digest made with the merchant's API key. The WeChat SDK therefore cannot complete a
            // payment with these values.
            out.put("appid", "wx-stub-app");
            out.put("partnerid", "stub-partner");
            out.put("prepayid", "wx" + o.sn);
            out.put("noncestr", Integer.toHexString(o.sn.hashCode()));
            out.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.put("sign", Integer.toHexString((o.sn + o.money).hashCode()).toUpperCase());
            return out;
        });
        server.route("v1/5d7869a2c41f7", req -> {
            PayOrder o = payable(req);
            // Alipay's app order string is signed with RSA2 using the merchant's private key and
            // carries fields such as biz_content, charset, sign_type and timestamp. This string
            // has a fixed app id and a hexadecimal String.hashCode in place of that signature.
            return "app_id=stub-app&method=alipay.trade.app.pay&out_trade_no=" + o.sn
                    + "&total_amount=" + o.money + "&subject=" + o.kind
                    + "&sign=" + Integer.toHexString((o.sn + o.money).hashCode());
        });
        server.route("v1/61935223744a7", req -> {
            Account a = req.user();
            String type = req.param("change_type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.ledger.size() - 1; i >= 0; i--) {
                Store.Entry e = store.ledger.get(i);
                int sign = e.money.signum();
                if (e.accountId == a.id && e.changeType == 4
                        && MyOrders.inRange(e.time, req.param("start_data"), req.param("end_data"))
                        && ("1".equals(type) ? sign > 0 : "2".equals(type) ? sign < 0 : true)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("change_type", e.remark);
                    row.put("log_user_nickname", "");
                    row.put("create_time", time(e.time));
                    row.put("change_money", e.money.toPlainString());
                    row.put("remark", e.remark);
                    row.put("check_status", e.checkStatus);
                    rows.add(row);
                }
            }
            return page(rows, req.param("page"));
        });
        server.route("v1/5d75bbc77d252", req -> {
            Account a = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = scores.size() - 1; i >= 0; i--) {
                ScoreChange c = scores.get(i);
                if (c.accountId() == a.id
                        && MyOrders.inRange(c.time(), req.param("start_time"), req.param("end_time"))) {
                    rows.add(Map.of("remark", c.remark(), "create_time", time(c.time()),
                            "change_score", (c.change() > 0 ? "+" : "") + c.change()));
                }
            }
            return page(rows, req.param("page"));
        });
        server.route("v1/5cc45274d6be9", req -> {
            Account a = req.user();
            Map<String, String> out = new LinkedHashMap<>();
            out.put("user_money", a.commission.toPlainString());
            out.put("freeze_money", "0.00");
            out.put("score", String.valueOf(a.score));
            return out;
        });
    }

    /** Changes the account's points and records why. */
    public void addScore(Account a, int change, String remark) {
        synchronized (a) {
            a.score += change;
        }
        scores.add(new ScoreChange(a.id, change, remark, System.currentTimeMillis() / 1000));
    }

    private Map<String, Object> create(Account a, String kind, String itemId, String money, String payType) {
        String sn = "P" + System.currentTimeMillis() + next.getAndIncrement();
        PayOrder o = new PayOrder(sn, a.id, kind, itemId, money, payType == null ? "" : payType);
        orders.put(sn, o);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order_sn", sn);
        out.put("payable_money", money);
        out.put("surplus_time", String.valueOf(o.deadline));
        return out;
    }

    /** The caller's unpaid order of this number whose deadline has not passed. */
    private PayOrder payable(Req req) throws ApiError {
        Account a = req.user();
        PayOrder o = orders.get(req.need("order_sn"));
        if (o == null || o.accountId != a.id) {
            throw new ApiError(0, "订单不存在");
        }
        if (o.paid) {
            throw new ApiError(0, "订单已支付");
        }
        if (o.deadline <= System.currentTimeMillis() / 1000) {
            throw new ApiError(0, "订单已超过支付时间");
        }
        return o;
    }

    private static String[] find(String[][] table, String id) {
        for (String[] row : table) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static BigDecimal amount(String s) throws ApiError {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw new ApiError(0, "充值金额不正确");
        }
    }

    /** Page n (1-based, 10 rows) as {data, total, per_page}. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, String page) {
        int n;
        try {
            n = Math.max(1, Integer.parseInt(page));
        } catch (RuntimeException e) {
            n = 1;
        }
        int from = Math.min(rows.size(), (n - 1) * 10);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", rows.subList(from, Math.min(rows.size(), from + 10)));
        out.put("total", rows.size());
        out.put("per_page", 10);
        return out;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
