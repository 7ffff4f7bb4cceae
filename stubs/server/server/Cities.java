// Replacement server for the app's backend (which cannot be had here): the cities served.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The cities of the city picker by initial letter, and the hot ones, filtered by name. */
public class Cities implements Module {
    static final String[][] CITIES = {{"B", "北京市"}, {"C", "成都市"}, {"G", "广州市"}, {"H", "杭州市"},
            {"N", "南京市"}, {"S", "上海市"}, {"S", "深圳市"}, {"W", "武汉市"}};
    static final List<String> HOT = List.of("北京市", "上海市", "广州市", "深圳市");

    @Override
    public void register(StubServer server) {
        server.route("v1/618615a997084", req -> {
            String filter = req.param("city_name") == null ? "" : req.param("city_name");
            Map<String, List<Map<String, String>>> byLetter = new LinkedHashMap<>();
            List<Map<String, String>> hot = new ArrayList<>();
            for (String[] c : CITIES) {
                if (c[1].contains(filter)) {
                    byLetter.computeIfAbsent(c[0], k -> new ArrayList<>()).add(Map.of("name", c[1]));
                    if (filter.isEmpty() && HOT.contains(c[1])) {
                        hot.add(Map.of("name", c[1]));
                    }
                }
            }
            return Map.of("city_list", byLetter, "hot", hot);
        });
    }
}
