// Replacement server for the app's backend (which cannot be had here): one request.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request as handlers see it: its path, form/query fields (urlencoded or multipart, UTF-8),
 * headers, uploaded files and the logged-in account.
 */
public class Req {
    /** An uploaded file: its part name, file name, content type and bytes. */
    public record Part(String name, String filename, String contentType, byte[] bytes) {
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final String path;
    public final StubServer server;
    private final HttpExchange ex;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> files = new ArrayList<>();

    Req(StubServer server, String path, HttpExchange ex, byte[] body) {
        this.server = server;
        this.path = path;
        this.ex = ex;
        parseForm(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1));
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The field's value (the first one sent), or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** The field's value; a missing or empty field is a failure. */
    public String need(String name) throws ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError(0, "缺少参数 " + name);
        }
        return v;
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The uploaded files of this part name, in the order sent. */
    public List<Part> files(String name) {
        List<Part> out = new ArrayList<>();
        for (Part p : files) {
            if (p.name().equals(name)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The account whose session token the {@code token} header carries. */
    public Account user() throws ApiError {
        Account a = server.store().byToken(header("token"));
        if (a == null) {
            throw new ApiError(401, "请先登录");
        }
        return a;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                params.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    /** Splits a multipart/form-data body into fields and files. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        while (pos >= 0) {
            int start = pos + first.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            start += 2;
            int headEnd = indexOf(body, blank, start);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + blank.length);
            if (end < 0) {
                return;
            }
            String name = null;
            String filename = null;
            String type = "application/octet-stream";
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    String d = line.substring(line.indexOf(':') + 1);
                    Matcher n = NAME.matcher(d);
                    Matcher f = FILENAME.matcher(d);
                    name = n.find() ? n.group(1) : null;
                    filename = f.find() ? f.group(1) : null;
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, end);
            if (name != null && filename != null) {
                files.add(new Part(name, filename, type, content));
            } else if (name != null) {
                params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
