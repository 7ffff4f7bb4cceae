// Replacement server for the app's backend (which cannot be had here): accounts and sign-in.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SMS codes, registration, password / code / WeChat login, binding a phone to WeChat and resetting
 * a password. A login starts a session and answers the driver as the app's UserInfo.
 */
public class Accounts implements Module {
    /** How long an SMS code may be used. */
    static final long CODE_MILLIS = 5 * 60 * 1000;
    /** Code types: 1 register, 2 forgotten password, 3 login, 4 change phone, 5 bind WeChat. */
    private static final int REGISTER = 1;
    private static final int FORGET = 2;
    private static final int LOGIN = 3;
    private static final int BIND = 5;

    private final SecureRandom random = new SecureRandom();
    /** "mobile:type" -> {code, expiry millis}. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** WeChat unionid -> account id. */
    private final Map<String, Integer> wechat = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.route("v1/5c78dbfd977cf", req -> {
            String mobile = req.need("mobile");
            int type = Integer.parseInt(req.need("type"));
            boolean known = store.byMobile(mobile) != null;
            if (type == REGISTER && known) {
                throw new ApiError(0, "该手机号已注册");
            }
            if ((type == FORGET || type == LOGIN) && !known) {
                throw new ApiError(0, "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(mobile + ":" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
            return Map.of("code", code);
        });
        server.route("v1/5f6c91d6a2c5b", req -> {
            check(req.need("mobile"), req.need("code"), Integer.parseInt(req.need("type")));
            return null;
        });
        server.route("v1/5cad9f63e4f94", req -> {
            String mobile = req.need("mobile");
            String password = req.need("password");
            if (store.byMobile(mobile) != null) {
                throw new ApiError(0, "该手机号已注册");
            }
            check(mobile, req.need("code"), REGISTER);
            store.account(mobile).passwordHash = sha256(password);
            return null;
        });
        server.route("v1/5c78dca45ebc1", req -> {
            Account a = store.byMobile(req.need("mobile"));
            if (a == null || a.passwordHash == null || !a.passwordHash.equals(sha256(req.need("password")))) {
                throw new ApiError(0, "手机号或密码错误");
            }
            return login(store, a);
        });
        server.route("v1/5c78dd4ac2fe4", req -> {
            String mobile = req.need("mobile");
            check(mobile, req.need("code"), LOGIN);
            return login(store, store.byMobile(mobile));
        });
        server.route("v1/5d7757d28d076", req -> {
            Integer id = wechat.get(req.need("unionid"));
            if (id == null) {
                throw new ApiError(-999, "请先绑定手机号");
            }
            return login(store, store.byId(id));
        });
        server.route("v1/5d7757d5b6ec4", req -> {
            String mobile = req.need("mobile");
            String unionid = req.need("unionid");
            check(mobile, req.need("code"), BIND);
            Account a = store.account(mobile);
            wechat.put(unionid, a.id);
            return login(store, a);
        });
        server.route("v1/5caeeba9866aa", req -> {
            String mobile = req.need("mobile");
            String password = req.need("password");
            Account a = store.byMobile(mobile);
            if (a == null) {
                throw new ApiError(0, "该手机号未注册");
            }
            check(mobile, req.need("code"), Integer.parseInt(req.need("type")));
            a.passwordHash = sha256(password);
            return null;
        });
    }

    /** Uses up the code sent to the phone for this type; a wrong or expired one is a failure. */
    void check(String mobile, String code, int type) throws ApiError {
        String key = mobile + ":" + type;
        String[] sent = codes.get(key);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new ApiError(0, "验证码错误或已过期");
        }
        codes.remove(key);
    }

    /** A phone number as the app shows it, e.g. 138****0001. */
    static String masked(String mobile) {
        return mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** Starts a session and answers the driver as UserInfo. */
    static Map<String, Object> login(Store store, Account a) throws ApiError {
        if (a.cancelled) {
            throw new ApiError(0, "该账户已注销");
        }
        String token = store.login(a);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(a.id));
        user.put("user_id", String.valueOf(a.id));
        user.put("token", token);
        user.put("mobile", masked(a.mobile));
        user.put("mobiles", a.mobile);
        user.put("user_nickname", a.nickname);
        user.put("head_img", a.headImg);
        user.put("certified", a.certified);
        user.put("reason", a.reason);
        return user;
    }

    public static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
