/*
 * Starts a StubServer with a logged-in driver who owns order BB1 in status 1. It tests the server
 * over HTTP and also calls Orders.Tariff directly. call posts a UTF-8 form body with the token
 * header and parses the JSON reply. The tests check that an out-of-order action leaves the order
 * untouched, that another driver's token does not see the order, and how the fare is added up.
 * setUp and tearDown give each test a fresh server.
 */
package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The order domain's rules that the screens rest on: status order, ownership and the tariff. */
public class OrdersTest {
    private StubServer server;
    private String token;
    private Order order;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        Account me = server.store().account("13800000001");
        token = server.store().login(me);
        order = new Order("BB1");
        order.userMobile = "13900001234";
        order.start.lat = "31.23";
        order.start.lng = "121.47";
        order.driverId = me.id;
        order.status = 1;
        // The order is stored under its sn, so requests that send order_sn=BB1 find it.
        server.store().orders.put(order.sn, order);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String path, String form, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // With output enabled and a body written, HttpURLConnection sends a POST instead of a GET.
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an HTTP error status, so only replies that
        // succeed at the HTTP level are parsed.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void anActionOutOfOrderIsRefusedAndChangesNothing() throws IOException {
        JsonObject answer = call("v1/61839747dcc88", "order_sn=BB1", token);

        assertEquals(0, answer.get("code").getAsInt());
        assertEquals(1, order.status);
        // A startTime of 0 shows that the refused action did not start the order.
        assertEquals(0, order.startTime);
    }

    @Test
    public void anotherDriversOrderIsNotFound() throws IOException {
        String other = server.store().login(server.store().account("13800000002"));

        assertEquals("订单不存在", call("v1/618484ee0db26", "order_sn=BB1", other).get("msg").getAsString());
        assertEquals(0, call("v1/61837a98004a2", "lng=121.47&lat=31.23", other).get("code").getAsInt());
    }

    @Test
    public void theFareAddsDistanceDurationAndWaitsBeyondTheFreeMinutes() {
        // Traced from the asserts below, the fare lines are start 8.00, distance 5.00, duration
        // 3.60, wait 1.00 and center wait 1.50, which add up to the total of 19.10.
        Map<String, BigDecimal> lines = Orders.Tariff.lines(5.5, 12 * 60, 7 * 60 + 30, 3 * 60);

        assertEquals(new BigDecimal("8.00"), lines.get("start_money"));
        assertEquals(new BigDecimal("5.00"), lines.get("km_money"));
        assertEquals(new BigDecimal("3.60"), lines.get("duration_money"));
        assertEquals(new BigDecimal("1.00"), lines.get("wait_money"));
        assertEquals(new BigDecimal("1.50"), lines.get("center_wait_money"));
        assertEquals(new BigDecimal("19.10"), Orders.Tariff.total(lines));
    }
}
