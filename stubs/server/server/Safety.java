// Replacement server for the app's backend (which cannot be had here): the safety centre.
package server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The safety articles of articles.json (shipped beside this class) and the one-key alarms raised. */
public class Safety implements Module {
    /** One article of articles.json. */
    static class Article {
        int id;
        int category_id;
        int type;
        int is_recommend;
        String title;
        String body;
    }

    /** An alarm: who raised it, when (unix seconds) and where the driver last was. */
    public record Alarm(int accountId, long time, double lat, double lng) {
    }

    private static final List<Article> ARTICLES = load();

    /** Every alarm raised, oldest first. */
    public final List<Alarm> alarms = new CopyOnWriteArrayList<>();

    private static List<Article> load() {
        try (InputStream in = Safety.class.getResourceAsStream("articles.json")) {
            return List.of(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Article[].class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void register(StubServer server) {
        server.route("v1/5d648c8d37977", req -> {
            String keyword = req.param("keyword");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Article a : ARTICLES) {
                if (matches(req.param("category_id"), a.category_id) && matches(req.param("type"), a.type)
                        && (!"1".equals(req.param("is_recommend")) || a.is_recommend == 1)
                        && (keyword == null || a.title.contains(keyword))) {
                    rows.add(Map.of("id", a.id, "title", a.title));
                }
            }
            return MyOrders.page(rows, req);
        });
        server.route("v1/5d64a46459991", req -> {
            String id = req.need("id");
            for (Article a : ARTICLES) {
                if (id.equals(String.valueOf(a.id))) {
                    return Map.of("id", a.id, "title", a.title, "body", a.body);
                }
            }
            throw new ApiError(0, "文章不存在");
        });
        server.route("v1/619704d4c5908", req -> {
            Account a = req.user();
            alarms.add(new Alarm(a.id, System.currentTimeMillis() / 1000, a.lat, a.lng));
            return null;
        });
    }

    /** An empty or missing filter matches every value. */
    private static boolean matches(String filter, int value) {
        return filter == null || filter.isEmpty() || filter.equals(String.valueOf(value));
    }
}
