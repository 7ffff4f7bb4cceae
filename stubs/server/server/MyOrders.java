// Replacement server for the app's backend (which cannot be had here): the driver's own order lists.
package server;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

/**
 * The logged-in driver's orders from Store.orders: by status tab ("我的接单") and the paid ones
 * over a date range ("接单统计"), in pages of {data, total, per_page}; rows as Orders.view shows them.
 */
public class MyOrders implements Module {
    /** The tabs of R.array.myorders_tabs: 1 in progress, 2 awaiting payment, 3 finished, 4 closed, 5 all. */
    private static final Map<String, IntPredicate> TABS = Map.of(
            "1", s -> s >= 0 && s <= 5,
            "2", s -> s == 6,
            "3", s -> s == 7 || s == 8,
            "4", s -> s == -1,
            "5", s -> true);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");

    @Override
    public void register(StubServer server) {
        server.route("v1/6184a374195fa", req -> {
            IntPredicate tab = TABS.get(req.need("status"));
            if (tab == null) {
                throw new ApiError(0, "订单状态不正确");
            }
            return views(page(mine(req, o -> tab.test(o.status)), req), req);
        });
        server.route("v1/6184a852bdc99", req -> {
            String start = req.param("start_time");
            String end = req.param("end_time");
            List<Order> orders = new ArrayList<>();
            BigDecimal money = BigDecimal.ZERO;
            for (Order o : mine(req, o -> o.status == 7 || o.status == 8)) {
                if (inRange(o.createTime, start, end)) {
                    orders.add(o);
                    money = money.add(o.money);
                }
            }
            Map<String, Object> out = views(page(orders, req), req);
            out.put("number", orders.size());
            out.put("money", money.setScale(2).toPlainString());
            return out;
        });
    }

    /** The signed-in driver's orders that pass the filter, newest first. */
    private static List<Order> mine(Req req, Predicate<Order> filter) throws ApiError {
        int me = req.user().id;
        List<Order> mine = new ArrayList<>();
        for (Order o : req.server.store().orders.values()) {
            if (o.driverId != null && o.driverId == me && filter.test(o)) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparingLong((Order o) -> o.createTime).thenComparing(o -> o.sn).reversed());
        return mine;
    }

    /** The page's orders as Orders.view shows them to the signed-in driver. */
    private static Map<String, Object> views(Map<String, Object> page, Req req) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : (List<?>) page.get("data")) {
            rows.add(Orders.view(req.server.store(), (Order) o, req.user()));
        }
        page.put("data", rows);
        return page;
    }

    /** One page (fields page, list_rows; 1 and 10 when absent) of the rows as {data, total, per_page}. */
    static Map<String, Object> page(List<?> rows, Req req) throws ApiError {
        int page;
        int size;
        try {
            page = Math.max(1, Integer.parseInt(req.param("page") == null ? "1" : req.param("page")));
            size = Math.max(1, Integer.parseInt(req.param("list_rows") == null ? "10" : req.param("list_rows")));
        } catch (NumberFormatException e) {
            throw new ApiError(0, "分页参数不正确");
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", rows.subList(from, Math.min(rows.size(), from + size)));
        out.put("total", rows.size());
        out.put("per_page", size);
        return out;
    }

    /**
     * Whether the unix time falls on a day from start to end ("yyyy-M-d", both included); an empty
     * or missing bound leaves that side open.
     */
    static boolean inRange(long time, String start, String end) throws ApiError {
        LocalDate day = Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalDate();
        try {
            return (start == null || start.isEmpty() || !day.isBefore(LocalDate.parse(start, DAY)))
                    && (end == null || end.isEmpty() || !day.isAfter(LocalDate.parse(end, DAY)));
        } catch (DateTimeParseException e) {
            throw new ApiError(0, "日期格式不正确");
        }
    }
}
