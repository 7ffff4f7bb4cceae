/*
 * Sends form, query-string or multipart HTTP requests with HttpURLConnection on a shared pool of
 * daemon threads, reads the body as a BaseResponseBean envelope, and posts body, envelope and
 * error back through a main-thread Handler. enqueue may show a non-cancellable ProgressDialog
 * first, and the main-thread step dismisses it just before Result.done. call builds URL, headers
 * and body, using encode or writeMultipart for the fields and read to drain streams.
 */
package com.example.framwork.noHttp.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP transport under BasePresenter and ProRequest: each request runs on a background thread
 * and its result is handed back on the main thread.
 */
public final class Transport {
    /**
     * A cached pool reuses idle threads and starts new ones when none is free; daemon threads do
     * not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "framwork-http");
        t.setDaemon(true);
        return t;
    });

    /** Receives a finished request on the main thread: the body, its envelope, or the error. */
    public interface Result {
        void done(String body, BaseResponseBean bean, Exception error);
    }

    private Transport() {
    }

    /**
     * Sends a request in the background. params are form fields (a query string for GET); when
     * multipart is set, every element of a Collection value is a local file sent under that key.
     * A spinner with loadingMessage covers the activity meanwhile if loading is set, ctx is an
     * activity and this is the main thread.
     */
    public static void enqueue(Context ctx, boolean loading, String loadingMessage, String method,
            String url, Map<String, String> headers, Map<String, Object> params, boolean multipart,
            Result result) {
        ProgressDialog dialog = null;
        // The Looper check means a call from a background thread gets no spinner instead of
        // touching UI off the main thread; a finishing activity gets none either.
        if (loading && ctx instanceof Activity && !((Activity) ctx).isFinishing()
                && Looper.myLooper() == Looper.getMainLooper()) {
            dialog = new ProgressDialog(ctx);
            dialog.setMessage(loadingMessage);
            dialog.setCancelable(false);
            dialog.show();
        }
        ProgressDialog shown = dialog;
        EXECUTOR.execute(() -> {
            String body = null;
            BaseResponseBean bean = null;
            Exception error = null;
            try {
                // Any failure, network or parse, ends up in error with bean null; when only
                // parsing fails, body is still set.
                body = call(method, url, headers, params, multipart);
                bean = BaseResponseBean.parse(body);
            } catch (Exception e) {
                error = e;
            }
            // Copies into effectively final locals so the posted lambda can capture them.
            String b = body;
            BaseResponseBean bb = bean;
            Exception err = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The dismiss is skipped for a destroyed activity, but done still runs, so callers
                // must check the activity themselves.
                if (shown != null && !((Activity) ctx).isDestroyed()) {
                    shown.dismiss();
                }
                result.done(b, bb, err);
            });
        });
    }

    /** The text of a failure that has no server message. */
    public static String message(Exception e) {
        // An exception without a message falls back to toString, which gives at least its class
        // name.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private static String call(String method, String url, Map<String, String> headers,
            Map<String, Object> params, boolean multipart) throws IOException {
        // Multipart sends its fields as body parts, so no query text is built.
        String query = multipart ? "" : encode(params);
        boolean get = "GET".equals(method);
        if (get && !query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connect timeout 15 s, read timeout 30 s, both in milliseconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(method);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            if (!get) {
                conn.setDoOutput(true);
                String boundary = "----framwork" + Long.toHexString(System.nanoTime());
                // Set after the caller's headers, so this Content-Type replaces any Content-Type
                // header passed in.
                conn.setRequestProperty("Content-Type", multipart
                        ? "multipart/form-data; boundary=" + boundary
                        : "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    if (multipart) {
                        writeMultipart(out, boundary, params);
                    } else {
                        out.write(query.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            int status = conn.getResponseCode();
            // From status 400 up the body comes from the error stream, which may be null and is
            // then read as "".
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String body = in == null ? "" : new String(read(in), StandardCharsets.UTF_8);
            // A non-2xx answer is still returned when it looks like a JSON object, so the server's
            // code and msg reach the caller; otherwise it fails as e.g. "HTTP 500".
            if (status / 100 != 2 && !body.trim().startsWith("{")) {
                throw new IOException("HTTP " + status);
            }
            return body;
        } finally {
            // Runs on every path, including a thrown IOException.
            conn.disconnect();
        }
    }

    private static String encode(Map<String, Object> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Key and value are URL-encoded as UTF-8, e.g. "a b" becomes "a+b"; a null value is
            // sent as an empty string.
            sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(text(p.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static void writeMultipart(OutputStream out, String boundary, Map<String, Object> params)
            throws IOException {
        for (Map.Entry<String, Object> p : params.entrySet()) {
            // Each element of a Collection is taken as a local file path; its file name and
            // guessed content type (application/octet-stream if unknown) go in the part header,
            // and the whole file is read into memory before writing.
            if (p.getValue() instanceof Collection) {
                for (Object path : (Collection<?>) p.getValue()) {
                    File file = new File(String.valueOf(path));
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                            + p.getKey() + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                            + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                    try (InputStream in = new FileInputStream(file)) {
                        out.write(read(in));
                    }
                    write(out, "\r\n");
                }
            } else {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                        + p.getKey() + "\"\r\n\r\n" + text(p.getValue()) + "\r\n");
            }
        }
        // The closing boundary ends with "--" after the last part.
        write(out, "--" + boundary + "--\r\n");
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        // Reads 8 KB at a time until the stream reports end with -1.
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
