// Replacement server for the app's backend (which cannot be had here): image uploads.
package server;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Keeps uploaded files in memory and serves them back under /uploads/. */
public class Uploads implements Module {
    private final Map<String, StubServer.Raw> files = new ConcurrentHashMap<>();
    private final AtomicInteger next = new AtomicInteger(1);

    @Override
    public void register(StubServer server) {
        server.route("v1/5d5fa8984f0c2", req -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Req.Part p : req.files("file[]")) {
                String ext = p.filename().replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
                String name = next.getAndIncrement() + ext;
                String type = p.contentType();
                if (type.equals("application/octet-stream") && URLConnection.guessContentTypeFromName(name) != null) {
                    type = URLConnection.guessContentTypeFromName(name);
                }
                files.put(name, new StubServer.Raw(type, p.bytes()));
                out.add(Map.of("path", server.baseUrl() + "uploads/" + name));
            }
            if (out.isEmpty()) {
                throw new ApiError(0, "请选择图片");
            }
            return out;
        });
        server.route("uploads/", req -> {
            StubServer.Raw file = files.get(req.path.substring("uploads/".length()));
            if (file == null) {
                throw new ApiError(404, "文件不存在");
            }
            return file;
        });
    }
}
