// Replacement server for the app's backend (which cannot be had here): drivers at work.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Work status (online sessions), the driver's live position and the drivers around a place. */
public class Drivers implements Module {
    /** The insurance balance a driver needs to go online: what taking an order deducts. */
    static final BigDecimal ONLINE_CHARGE = new BigDecimal("10.00");
    /** Radius of "nearby", in kilometres. */
    static final double NEARBY_KM = 5;

    @Override
    public void register(StubServer server) {
        server.route("v1/6232e9aeb81ad", req -> {
            setWork(req.user(), "1".equals(req.need("status")));
            return "操作成功";
        });
        server.route("v1/6195af14e0851", req -> {
            Account a = req.user();
            a.lat = Double.parseDouble(req.need("lat"));
            a.lng = Double.parseDouble(req.need("lng"));
            return null;
        });
        server.route("v1/61c304db9fdfa", req -> {
            Account me = req.user();
            double lat = Double.parseDouble(req.need("lat"));
            double lng = Double.parseDouble(req.need("lng"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int id = 1; server.store().byId(id) != null; id++) {
                Account d = server.store().byId(id);
                if (d == me || d.startWork != 1 || !"driver".equals(d.kind)
                        || Orders.km(lat, lng, d.lat, d.lng) > NEARBY_KM) {
                    continue;
                }
                out.add(Map.of("lat", String.valueOf(d.lat), "lng", String.valueOf(d.lng),
                        "driver_number", "ZY" + d.mobile.substring(6),
                        "status", Orders.current(server.store(), d.id) != null ? 2 : 1,
                        "user_nickname", d.nickname == null ? d.mobile : d.nickname, "mobile", d.mobile));
            }
            return out;
        });
    }

    /**
     * Takes the driver online (refused with code 3333 below the insurance balance it needs; opens an
     * online session unless one is open) or offline (closes the open session).
     */
    static void setWork(Account a, boolean online) throws ApiError {
        long now = System.currentTimeMillis() / 1000;
        synchronized (a) {
            if (online) {
                if (a.safeMoney.compareTo(ONLINE_CHARGE) < 0) {
                    throw new ApiError(3333, "您当前账户余额不足以抵扣接单所扣除的费用，请前往充值");
                }
                if (a.startWork != 1) {
                    a.onlineSessions.add(new long[]{now, 0});
                }
                a.startWork = 1;
            } else {
                for (long[] s : a.onlineSessions) {
                    if (s[1] == 0) {
                        s[1] = now;
                    }
                }
                a.startWork = 0;
            }
        }
    }
}
