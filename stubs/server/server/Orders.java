// Replacement server for the app's backend (which cannot be had here): the ride orders.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Orders from placing (passenger route) through the order centre, the trip (status 0..7 or -1,
 * closed) and payment, and their fare.
 */
public class Orders implements Module {
    /** Radius of the order centre around the driver, in kilometres. */
    static final double CENTRE_KM = 20;
    static final String[] CANCEL_REASONS = {"乘客未到达上车点", "乘客要求取消", "联系不上乘客", "车辆故障"};
    private static final int PER_PAGE = 10;

    private final AtomicInteger next = new AtomicInteger(1);
    /** Mid-trip wait point {lat, lng} and trip points {lat, lng} per order number. */
    private final Map<String, double[]> waitPoints = new ConcurrentHashMap<>();
    private final Map<String, List<double[]>> tripPoints = new ConcurrentHashMap<>();

    /** The one tariff: start price with its km, price per further km, per minute, per waited minute. */
    static final class Tariff {
        static final BigDecimal START = new BigDecimal("8.00");
        static final double START_KM = 3;
        static final BigDecimal PER_KM = new BigDecimal("2.00");
        static final BigDecimal PER_MINUTE = new BigDecimal("0.30");
        static final int FREE_WAIT_MINUTES = 5;
        static final BigDecimal PER_WAIT_MINUTE = new BigDecimal("0.50");

        /** Fee lines by name: start, distance, duration, wait at pickup, mid-trip wait. */
        static Map<String, BigDecimal> lines(double km, long tripSeconds, long waitSeconds, long centerSeconds) {
            Map<String, BigDecimal> out = new LinkedHashMap<>();
            out.put("start_money", START);
            out.put("km_money", PER_KM.multiply(BigDecimal.valueOf(Math.max(0, km - START_KM))));
            out.put("duration_money", PER_MINUTE.multiply(BigDecimal.valueOf(tripSeconds / 60)));
            out.put("wait_money", PER_WAIT_MINUTE.multiply(BigDecimal.valueOf(Math.max(0, waitSeconds / 60 - FREE_WAIT_MINUTES))));
            out.put("center_wait_money", PER_WAIT_MINUTE.multiply(BigDecimal.valueOf(centerSeconds / 60)));
            out.replaceAll((k, v) -> v.setScale(2, RoundingMode.HALF_UP));
            return out;
        }

        static BigDecimal total(Map<String, BigDecimal> lines) {
            return lines.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        }
    }

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        // the passengers' app: place an order, optionally dispatched to a driver (phone) at once
        server.route("passenger/order", req -> {
            Order o = place(req);
            o.userNickname = req.param("nickname") != null ? req.param("nickname") : "乘客" + o.userMobile.substring(7);
            o.isAppointment = "1".equals(req.param("is_appointment")) ? 1 : 0;
            o.appointmentTime = req.param("appointment_time");
            Account driver = store.byMobile(req.param("driver"));
            if (req.param("driver") != null && driver == null) {
                throw new ApiError(0, "司机不存在");
            }
            o.driverId = driver == null ? null : driver.id;
            store.orders.put(o.sn, o);
            return Map.of("order_sn", o.sn);
        });
        server.route("v1/5d784b976769e", req -> {
            Account me = req.user();
            Order o = place(req);
            o.userNickname = "乘客" + o.userMobile.substring(7);
            o.driverId = me.id;
            o.status = 1;
            store.orders.put(o.sn, o);
            return null;
        });
        server.route("v1/61848fc47888e", req -> {
            Account me = req.user();
            double lat = Double.parseDouble(req.need("lat"));
            double lng = Double.parseDouble(req.need("lng"));
            String type = req.param("is_appointment");
            List<Order> open = new ArrayList<>();
            for (Order o : store.orders.values()) {
                if (o.driverId == null && o.status == 0 && (type == null || o.isAppointment == ("2".equals(type) ? 1 : 0))
                        && km(lat, lng, o.start) <= CENTRE_KM) {
                    open.add(o);
                }
            }
            open.sort(Comparator.comparingLong((Order o) -> o.createTime).reversed().thenComparing(o -> o.sn));
            int page = Math.max(1, Integer.parseInt(req.param("page") == null ? "1" : req.param("page")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : open.subList(Math.min(open.size(), (page - 1) * PER_PAGE), Math.min(open.size(), page * PER_PAGE))) {
                rows.add(view(store, o, me));
            }
            return Map.of("data", rows, "total", open.size(), "per_page", PER_PAGE);
        });
        // grab from the order centre, or confirm an order dispatched to me: it is mine at once
        server.route("v1/618382a279ab6", req -> {
            Account me = req.user();
            Order o = order(store, req);
            synchronized (o) {
                if (o.status != 0 || (o.driverId != null && o.driverId != me.id)) {
                    throw new ApiError(0, o.status == -1 ? "订单已取消" : "订单已被其他司机接走");
                }
                o.participants.add(me.id);
                o.driverId = me.id;
                o.status = 1;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("is_appointment", o.isAppointment);
            out.put("appointment_time", o.appointmentTime);
            return out;
        });
        server.route("v1/61b7f7ce9b33d", req -> {
            Order o = mine(store, req, 0);
            o.driverId = null;
            return null;
        });
        server.route("v1/61837a98004a2", req -> {
            Account me = req.user();
            Order o = current(store, me.id);
            if (o == null) {
                throw new ApiError(0, "暂无进行中的订单");
            }
            return view(store, o, me);
        });
        server.route("v1/618484ee0db26", req -> view(store, mine(store, req), req.user()));
        server.route("v1/62ecc09064cfc", req -> {
            mine(store, req, 1).isStart = 1;
            return null;
        });
        server.route("v1/6183920e3e0cd", req -> {
            Order o = mine(store, req, 1);
            o.status = 2;
            o.waitForStartTime = now();
            return null;
        });
        server.route("v1/6194c10b7321a", req -> {
            Order o = mine(store, req, 2, 3);
            if (o.status == 2) {
                o.status = 3;
                o.waitForStartTime = now();
            }
            return null;
        });
        server.route("v1/61839747dcc88", req -> {
            Order o = mine(store, req, 2, 3);
            o.timeSecond += (int) (now() - o.waitForStartTime);
            o.startTime = now();
            o.status = 4;
            return null;
        });
        server.route("v1/6183938c3bec2", req -> {
            Order o = mine(store, req, 2, 3);
            o.carImages.clear();
            o.carImages.addAll(split(req.need("images")));
            return null;
        });
        server.route("v1/6185e1f40d625", req -> {
            Order o = mine(store, req, 4);
            waitPoints.put(o.sn, new double[]{Double.parseDouble(req.need("lat")), Double.parseDouble(req.need("lng"))});
            o.centerWaitForStartTime = now();
            o.status = 5;
            return null;
        });
        server.route("v1/636dc1ba3be6e", req -> {
            double[] p = waitPoints.get(mine(store, req, 5).sn);
            return Map.of("lat", p[0], "lng", p[1]);
        });
        server.route("v1/6185e77189f8b", req -> {
            endWait(mine(store, req, 5));
            return null;
        });
        server.route("v1/6184ca163be33", req -> {
            Order o = mine(store, req, 0, 1, 2, 3, 4, 5);
            o.end = place(req.need("end_city"), req.need("address"), req.need("lat"), req.need("lng"));
            return null;
        });
        server.route("v1/61d8017de2372", req -> {
            Order o = mine(store, req, 4, 5);
            tripPoints.computeIfAbsent(o.sn, k -> new CopyOnWriteArrayList<>())
                    .add(new double[]{Double.parseDouble(req.need("latitude")), Double.parseDouble(req.need("longitude"))});
            return null;
        });
        server.route("v1/61b99d5df38b4", req -> {
            Order o = mine(store, req);
            List<double[]> points = new CopyOnWriteArrayList<>();
            for (Map<?, ?> p : new com.google.gson.Gson().fromJson(req.need("json"), Map[].class)) {
                points.add(new double[]{((Number) p.get("latitude")).doubleValue(), ((Number) p.get("longitude")).doubleValue()});
            }
            tripPoints.put(o.sn, points);
            return null;
        });
        server.route("v1/6357502f3c086", req -> {
            Order o = mine(store, req);
            long trip = o.startTime > 0 ? now() - o.startTime : 0;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("money", Tariff.total(lines(o, Double.parseDouble(req.need("distance")), now())).toPlainString());
            out.put("time", String.valueOf(trip / 60));
            return out;
        });
        server.route("v1/618397e2aa2b7", req -> {
            Order o = mine(store, req, 3, 4, 5);
            double km = Double.parseDouble(req.need("distance"));
            if (o.status == 5) {
                endWait(o);
            }
            o.endTime = now();
            if (o.startTime == 0) {
                o.timeSecond += (int) (o.endTime - o.waitForStartTime);
                o.startTime = o.endTime;
            }
            o.distance = BigDecimal.valueOf(km).setScale(2, RoundingMode.HALF_UP).toPlainString();
            o.money = Tariff.total(lines(o, Double.parseDouble(o.distance), o.endTime));
            o.status = 6;
            return null;
        });
        server.route("v1/6181f56034296", req -> {
            req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < CANCEL_REASONS.length; i++) {
                out.add(Map.of("id", i + 1, "title", CANCEL_REASONS[i]));
            }
            return Map.of("data", out);
        });
        server.route("v1/6181f04e518e3", req -> {
            Order o = mine(store, req, 0, 1, 2, 3);
            String reason = req.param("cancel_reason");
            o.cancelReason = req.need("cancel_type") + (reason == null || reason.isEmpty() ? "" : "：" + reason);
            o.cancelImages.addAll(split(req.param("cancel_images")));
            o.status = -1;
            return null;
        });
        server.route("v1/618dc44416702", req -> {
            Account me = req.user();
            Order o = mine(store, req, 6);
            o.status = 7;
            o.paidTime = now();
            Store.Entry e = new Store.Entry(me.id, 1, o.money, "订单" + o.sn + "收入");
            e.sn = o.sn;
            store.ledger.add(e);
            synchronized (me) {
                me.commission = me.commission.add(o.money);
            }
            return null;
        });
    }

    /** The driver's order in statuses 0..5 (the newest), or null. */
    static Order current(Store store, int driverId) {
        Order found = null;
        for (Order o : store.orders.values()) {
            if (o.driverId != null && o.driverId == driverId && o.status >= 0 && o.status <= 5
                    && (found == null || o.createTime > found.createTime || (o.createTime == found.createTime && o.sn.compareTo(found.sn) > 0))) {
                found = o;
            }
        }
        return found;
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    private static double km(double lat, double lng, Order.Place p) {
        return km(lat, lng, Double.parseDouble(p.lat), Double.parseDouble(p.lng));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static void endWait(Order o) {
        o.timeKeepSecond += (int) (now() - o.centerWaitForStartTime);
        o.centerWaitForStartTime = 0;
        o.status = 4;
    }

    private static List<String> split(String s) {
        return s == null || s.isEmpty() ? List.of() : Arrays.asList(s.split(","));
    }

    /** A new order of the customer (mobile) from the request's start_* / end_* fields. */
    private Order place(Req req) throws ApiError {
        String mobile = req.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(0, "手机号格式不正确");
        }
        Order o = new Order("BB" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", next.getAndIncrement()));
        o.userMobile = mobile;
        o.start = place(req.param("start_city"), req.need("start_address"),
                req.need("start_lat"), req.need("start_lng"));
        o.end = place(req.param("end_city"), req.need("end_address"), req.need("end_lat"), req.need("end_lng"));
        return o;
    }

    /** A trip end from "province-city-district", an address and its position. */
    private static Order.Place place(String city, String address, String lat, String lng) throws ApiError {
        Order.Place p = new Order.Place();
        String[] parts = city == null ? new String[0] : city.split("-", 3);
        p.province = parts.length > 0 ? parts[0] : "";
        p.city = parts.length > 1 ? parts[1] : "";
        p.area = parts.length > 2 ? parts[2] : "";
        p.address = address;
        try {
            p.lat = String.valueOf(Double.parseDouble(lat));
            p.lng = String.valueOf(Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            throw new ApiError(0, "坐标不正确");
        }
        return p;
    }

    /** The order of the request's order_sn. */
    private static Order order(Store store, Req req) throws ApiError {
        Order o = store.orders.get(req.need("order_sn"));
        if (o == null) {
            throw new ApiError(0, "订单不存在");
        }
        return o;
    }

    /** The caller's order of the request's order_sn, which must be in one of the statuses (any if none given). */
    private static Order mine(Store store, Req req, int... statuses) throws ApiError {
        Account me = req.user();
        Order o = order(store, req);
        if (o.driverId == null || o.driverId != me.id) {
            throw new ApiError(0, "订单不存在");
        }
        if (statuses.length > 0 && Arrays.stream(statuses).noneMatch(s -> s == o.status)) {
            throw new ApiError(0, "订单状态已变化，请刷新");
        }
        return o;
    }

    /** The fee lines of the order's trip so far: distance km, until the given time. */
    private static Map<String, BigDecimal> lines(Order o, double km, long until) {
        long trip = o.startTime > 0 ? until - o.startTime : 0;
        long wait = o.timeSecond + (o.status == 3 ? until - o.waitForStartTime : 0);
        long center = o.timeKeepSecond + (o.status == 5 ? until - o.centerWaitForStartTime : 0);
        return Tariff.lines(km, trip, wait, center);
    }

    private static final String[] STATUS_TEXT = {"已关闭", "待接单", "已接单", "已到达", "等待乘客", "行程中", "中途等待", "待支付", "已完成", "已完成"};

    /** The order as the app reads it (MyOrderDetailBean), seen by this driver. */
    static Map<String, Object> view(Store store, Order o, Account viewer) {
        int done = 0;
        int cancelled = 0;
        for (Order other : store.orders.values()) {
            if (o.userMobile.equals(other.userMobile)) {
                done += other.status == 7 ? 1 : 0;
                cancelled += other.status == -1 ? 1 : 0;
            }
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String created = f.format(new Date(o.createTime * 1000));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_nickname", o.userNickname);
        user.put("mobile", Accounts.masked(o.userMobile));
        user.put("mobiles", o.userMobile);
        user.put("head_img", "");
        user.put("complate_order_count", String.valueOf(done));
        user.put("calcel_order_count", String.valueOf(cancelled));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_sn", o.sn);
        m.put("status", o.status);
        String text = STATUS_TEXT[o.status + 1];
        m.put("status_text", text);
        m.put("status_txt", text);
        boolean near = o.status < 4 && (viewer.lat != 0 || viewer.lng != 0);
        m.put("distance", near ? String.format("%.2f", km(viewer.lat, viewer.lng, o.start)) : o.distance);
        m.put("is_appointment", o.isAppointment);
        m.put("appointment_time", o.appointmentTime);
        m.put("is_start", o.isStart);
        m.put("is_participate_in", o.participants.contains(viewer.id) ? 1 : 0);
        m.put("driver_number", o.participants.size());
        m.put("add_time", created);
        m.put("create_time", created);
        m.put("order_money", o.money.toPlainString());
        m.put("wait_for_start_time", o.waitForStartTime);
        m.put("time_second", o.timeSecond);
        m.put("start_time", o.startTime);
        m.put("center_wait_for_start_time", o.centerWaitForStartTime);
        m.put("time_keep_second", o.timeKeepSecond);
        m.put("car_images", o.carImages);
        m.put("cancel_reason", o.cancelReason);
        m.put("cancel_images", o.cancelImages);
        m.put("complate_order_count", user.get("complate_order_count"));
        m.put("calcel_order_count", user.get("calcel_order_count"));
        m.put("user", user);
        m.put("start_address", o.start);
        m.put("end_address", o.end);
        if (o.status >= 6) {
            Map<String, BigDecimal> lines = lines(o, Double.parseDouble(o.distance), o.endTime);
            Map<String, Object> money = new LinkedHashMap<>();
            lines.forEach((k, v) -> money.put(k, v.toPlainString()));
            money.put("money", o.money.toPlainString());
            money.put("distance", o.distance);
            money.put("duration", String.valueOf((o.endTime - o.startTime) / 60));
            money.put("wait_time", String.valueOf(o.timeSecond / 60));
            money.put("center_wait_time", String.valueOf(o.timeKeepSecond / 60));
            money.put("is_balance", 0);
            money.put("balance_money", "0.00");
            money.put("special_sky_money", "0.00");
            money.put("reduction_money", "0.00");
            m.put("money", money);
            String[] names = {"起步价", "里程费", "时长费", "等待费", "中途等待费"};
            List<Map<String, String>> json = new ArrayList<>();
            int i = 0;
            for (BigDecimal v : lines.values()) {
                json.add(Map.of("name", names[i++], "money", v.toPlainString() + "元"));
            }
            m.put("money_json", json);
        }
        return m;
    }
}
