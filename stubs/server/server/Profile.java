// Replacement server for the app's backend (which cannot be had here): the driver's profile.
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * The profile of the logged-in driver and its edit, the service and police numbers, the invite QR
 * images, and the passengers' rating of finished orders.
 */
public class Profile implements Module {
    static final String SERVICE_PHONE = "400-800-1234";
    static final List<String> REPORT_PHONES = List.of("110", "122");
    /** The rating of a driver no passenger has rated yet. */
    static final float DEFAULT_SCORE = 5f;

    /** The scores passengers gave, per driver id. */
    private final Map<Integer, List<Integer>> scores = new ConcurrentHashMap<>();
    /** The orders already rated. */
    private final Map<String, Integer> rated = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("v1/5c78c4772da97", req -> info(server, req.user()));
        server.route("v1/5cb54af125f1c", req -> {
            edit(req.user(), req);
            return null;
        });
        server.route("v1/6180b0ff2d3c7", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("web_service_phone", SERVICE_PHONE);
            out.put("report_phone", REPORT_PHONES);
            out.put("logo", "");
            out.put("web_site_copyright", "Copyright © 2024 奔奔司机 版权所有");
            return out;
        });
        server.route("v1/5fe465c1a1967", req -> {
            String types = req.need("types");
            if (!types.equals("1") && !types.equals("2")) {
                throw new ApiError(0, "邀请类型错误");
            }
            return Map.of("qrcode_url", server.baseUrl() + "qrcode/" + req.user().inviteCode + "_" + types + ".png");
        });
        server.route("qrcode/", req -> {
            String[] name = req.path.substring("qrcode/".length()).replace(".png", "").split("_");
            if (name.length != 2) {
                throw new ApiError(404, "文件不存在");
            }
            // The link to the registration route (Team) with the inviter's code: type 1 invites a
            // driver, type 2 a passenger.
            return new StubServer.Raw("image/png", qrPng(server.baseUrl() + "invite/register?kind="
                    + ("1".equals(name[1]) ? "driver" : "user") + "&code=" + URLEncoder.encode(name[0], StandardCharsets.UTF_8)));
        });
        // The passengers' app rates a finished order of a driver (1 to 5 stars), once.
        server.route("passenger/rate", req -> {
            Order order = server.store().orders.get(req.need("order_sn"));
            if (order == null || order.driverId == null || order.status < 6) {
                throw new ApiError(0, "订单未完成");
            }
            int score;
            try {
                score = Integer.parseInt(req.need("score"));
            } catch (NumberFormatException e) {
                score = 0;
            }
            if (score < 1 || score > 5) {
                throw new ApiError(0, "评分为1到5星");
            }
            if (rated.putIfAbsent(order.sn, score) != null) {
                throw new ApiError(0, "订单已评价");
            }
            scores.computeIfAbsent(order.driverId, id -> new CopyOnWriteArrayList<>()).add(score);
            return null;
        });
    }

    private Map<String, Object> info(StubServer server, Account a) {
        Store store = server.store();
        int offered = 0;
        int taken = 0;
        int appointment = 0;
        int normal = 0;
        int running = 0;
        for (Order o : store.orders.values()) {
            boolean mine = Integer.valueOf(a.id).equals(o.driverId);
            if (mine || o.participants.contains(a.id)) {
                offered++;
            }
            if (mine && o.status >= 1) {
                taken++;
            }
            if (mine && o.status >= 1 && o.status <= 5) {
                running++;
            }
            if (mine && o.status >= 6) {
                if (o.isAppointment == 1) {
                    appointment++;
                } else {
                    normal++;
                }
            }
        }
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        BigDecimal earned = BigDecimal.ZERO;
        for (Store.Entry e : store.ledger) {
            if (e.accountId == a.id && e.changeType == 1 && e.time >= today) {
                earned = earned.add(e.money);
            }
        }
        List<Integer> given = scores.getOrDefault(a.id, List.of());
        float score = given.isEmpty() ? DEFAULT_SCORE
                : (float) given.stream().mapToInt(Integer::intValue).average().orElse(DEFAULT_SCORE);

        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", String.valueOf(a.id));
        out.put("mobile", Accounts.masked(a.mobile));
        out.put("mobiles", a.mobile);
        out.put("user_nickname", a.nickname);
        out.put("head_img", a.headImg);
        out.put("real_name", a.realName);
        out.put("sex", a.sex);
        out.put("birthday", a.birthday);
        out.put("certified", a.certified);
        out.put("invite_code", a.inviteCode);
        out.put("today_earn", money(earned));
        out.put("order_score", score);
        out.put("order_receiving_rate", String.valueOf(offered == 0 ? 0 : taken * 100 / offered));
        out.put("safe_money", money(a.safeMoney));
        out.put("commission", money(a.commission));
        out.put("withdraw_handling_fee", Wallet.HANDLING_FEE);
        out.put("driver_role", a.role);
        out.put("start_work", a.startWork);
        // 1 free, 2 on an order, 3 off work: the colour of the driver's own marker on the map.
        out.put("order_status", a.startWork != 1 ? 3 : running > 0 ? 2 : 1);
        out.put("qrcode", a.qrcode);
        out.put("wx_qrcode", a.wxQrcode);
        out.put("appointment_order_count", String.valueOf(appointment));
        out.put("normal_order_count", String.valueOf(normal));
        out.put("linkman", a.linkman);
        out.put("linkman_mobile", a.linkmanMobile);
        out.put("job_name", a.jobName);
        return out;
    }

    /** Changes the fields the app sends; the others stay. */
    private static void edit(Account a, Req req) throws ApiError {
        String nickname = req.param("user_nickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) {
                throw new ApiError(0, "昵称不能为空");
            }
            a.nickname = nickname.trim();
        }
        try {
            if (req.param("sex") != null) {
                a.sex = Integer.parseInt(req.param("sex"));
            }
            if (req.param("start_work") != null) {
                int work = Integer.parseInt(req.param("start_work"));
                if (work != 0 && work != 1) {
                    throw new NumberFormatException();
                }
                Drivers.setWork(a, work == 1);
            }
        } catch (NumberFormatException e) {
            throw new ApiError(0, "参数错误");
        }
        if (req.param("birthday") != null) {
            a.birthday = req.param("birthday");
        }
        if (req.param("head_img") != null) {
            a.headImg = req.param("head_img");
        }
        if (req.param("wx_qrcode") != null) {
            a.wxQrcode = req.param("wx_qrcode");
        }
        if (req.param("qrcode") != null) {
            a.qrcode = req.param("qrcode");
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A black-on-white QR code of the text as PNG bytes. */
    static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
