// Replacement server for the app's backend (which cannot be had here): valid online time.
package server;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The driver's online sessions (Account.onlineSessions, opened and closed by the work-status
 * toggle) in a date range, grouped by the day each began, newest day first; a session still open
 * counts up to now.
 */
public class OnlineTime implements Module {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.systemDefault());

    @Override
    public void register(StubServer server) {
        server.route("v1/6232ef055e549", req -> {
            Account a = req.user();
            long now = System.currentTimeMillis() / 1000;
            Map<String, List<Map<String, Object>>> days = new TreeMap<>(Comparator.reverseOrder());
            long total = 0;
            for (long[] s : a.onlineSessions) {
                if (!MyOrders.inRange(s[0], req.param("start_time"), req.param("end_time"))) {
                    continue;
                }
                long end = s[1] == 0 ? now : s[1];
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("start_time", CLOCK.format(Instant.ofEpochSecond(s[0])));
                row.put("end_time", s[1] == 0 ? "在线中" : CLOCK.format(Instant.ofEpochSecond(end)));
                row.put("time_string", duration(end - s[0]));
                days.computeIfAbsent(DAY.format(Instant.ofEpochSecond(s[0])), d -> new ArrayList<>()).add(row);
                total += end - s[0];
            }
            List<Map<String, Object>> list = new ArrayList<>();
            days.forEach((date, rows) -> list.add(Map.of("date", date, "list", rows)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("number", String.valueOf(days.size()));
            out.put("time", duration(total));
            out.put("list", list);
            return out;
        });
    }

    /** "1小时5分钟", or "5分钟" under an hour. */
    private static String duration(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        return h > 0 ? h + "小时" + m + "分钟" : m + "分钟";
    }
}
