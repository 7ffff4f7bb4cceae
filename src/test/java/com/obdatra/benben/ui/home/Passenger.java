package com.obdatra.benben.ui.home;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** The passengers' side for tests: places orders through the server's passenger route. */
public final class Passenger {
    private Passenger() {
    }

    /**
     * Places an order of customer 13900001234 from a pickup at (lat, lng) to a place 0.05° north
     * east; extra form fields ("driver", "13800000001", "is_appointment", "1", ...) follow as
     * pairs. Returns the order number.
     */
    public static String place(StubServer server, double lat, double lng, String... extra) {
        StringBuilder form = new StringBuilder("mobile=13900001234&start_address=" + enc("人民广场")
                + "&start_city=" + enc("上海市-上海市-黄浦区") + "&start_lat=" + lat + "&start_lng=" + lng
                + "&end_address=" + enc("虹桥火车站") + "&end_city=" + enc("上海市-上海市-闵行区")
                + "&end_lat=" + (lat + 0.05) + "&end_lng=" + (lng + 0.05));
        for (int i = 0; i < extra.length; i += 2) {
            form.append('&').append(extra[i]).append('=').append(enc(extra[i + 1]));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "passenger/order").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("order_sn").getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
