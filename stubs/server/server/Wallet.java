// Replacement server for the app's backend (which cannot be had here): wallet and withdrawals.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The driver's balance (Account.commission) as the ledger (Store.ledger) lists it, the pay
 * password, the bound payout accounts per type (1 WeChat, 2 Alipay, 3 bank card) and
 * withdrawals, which debit the balance at once and wait for review (check_status 0).
 */
public class Wallet implements Module {
    /** The withdrawal fee in percent of the amount (the setting the account info answers too). */
    public static final String HANDLING_FEE = "1";

    private static final String[] TYPE_NAMES = {"", "收入", "支出", "提现", "保险充值"};
    private static final String[] ACCOUNT_NAMES = {"", "微信", "支付宝", "银行卡"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Bound payout accounts: account id -> account type -> {true_name, qrcode}. */
    private final Map<Integer, Map<Integer, String[]>> bound = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.route("v1/5cc45422e5c87", req -> ledger(store, req.user(), req));
        server.route("v1/5f64a4d364b44", req -> {
            Account a = req.user();
            String pwd = req.param("pay_password");
            String falg = a.payPasswordHash == null ? "0"
                    : pwd == null || pwd.isEmpty() || hash(pwd).equals(a.payPasswordHash) ? "1" : "2";
            return Map.of("falg", falg);
        });
        server.route("v1/5f69e0271835d", req -> {
            Account a = req.user();
            String pwd = sixDigits(req.need("set_pay_password"));
            synchronized (a) {
                if (a.payPasswordHash != null) {
                    throw new ApiError(0, "已设置支付密码");
                }
                a.payPasswordHash = hash(pwd);
            }
            return Map.of();
        });
        server.route("v1/5f69dfd20a8c5", req -> {
            Account a = req.user();
            String pwd = sixDigits(req.need("new_pay_password"));
            synchronized (a) {
                checkPayPassword(a, req.param("pay_password"));
                a.payPasswordHash = hash(pwd);
            }
            return Map.of();
        });
        server.route("v1/5f6ca2e1b8d47", req -> {
            int type = accountType(req.need("account_type"));
            String[] account = bound.getOrDefault(req.user().id, Map.of()).get(type);
            if (account == null) {
                throw new ApiError(0, "未绑定" + ACCOUNT_NAMES[type] + "账号");
            }
            return Map.of("account_type", String.valueOf(type), "true_name", account[0], "qrcode", account[1]);
        });
        server.route("v1/5f6ca31f0c9a2", req -> {
            Account a = req.user();
            int type = accountType(req.need("account_type"));
            bound.computeIfAbsent(a.id, k -> new ConcurrentHashMap<>())
                    .put(type, new String[]{req.need("true_name"), req.need("qrcode")});
            return Map.of();
        });
        server.route("v1/5f6ca3a94e7b5", req -> withdraw(store, req.user(), req));
    }

    /** Pages of the account's entries of a change type ("0" all, "1" income, "2" expense, "3" withdrawals). */
    private static Object ledger(Store store, Account a, Req req) throws ApiError {
        String changeType = req.param("change_type") == null ? "0" : req.param("change_type");
        int page = Math.max(1, number(req.param("page"), 1));
        int rows = Math.max(1, number(req.param("list_rows"), 10));
        List<Store.Entry> found = new ArrayList<>();
        Set<String> orders = new HashSet<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Entry e : store.ledger) {
            boolean ofType = switch (changeType) {
                case "1" -> e.changeType == 1;
                case "2" -> e.changeType == 2 || e.changeType == 3;
                case "3" -> e.changeType == 3;
                default -> e.changeType != 4;
            };
            if (e.accountId == a.id && ofType
                    && MyOrders.inRange(e.time, req.param("start_data"), req.param("end_data"))) {
                found.add(0, e);
                sum = sum.add(e.money);
                if (e.sn != null && store.orders.containsKey(e.sn)) {
                    orders.add(e.sn);
                }
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(found.size(), page * rows); i++) {
            Store.Entry e = found.get(i);
            Order order = e.sn == null ? null : store.orders.get(e.sn);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("change_type", TYPE_NAMES[e.changeType]);
            row.put("log_user_nickname", order == null || order.userNickname == null ? "" : order.userNickname);
            row.put("create_time", TIME.format(Instant.ofEpochSecond(e.time).atZone(ZoneId.systemDefault())));
            row.put("change_money", money(e.money));
            row.put("remark", e.remark == null ? "" : e.remark);
            row.put("check_status", e.checkStatus);
            data.add(row);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("data", data);
        list.put("total", found.size());
        list.put("per_page", rows);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order_count", String.valueOf(orders.size()));
        out.put("money_sum", money(sum));
        out.put("list", list);
        return out;
    }

    /** Debits the balance by the amount and records the withdrawal to the bound account, under review. */
    private Object withdraw(Store store, Account a, Req req) throws ApiError {
        int type = accountType(req.need("account_type"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.need("money").trim());
        } catch (NumberFormatException e) {
            throw new ApiError(0, "请输入正确的提现金额");
        }
        if (amount.signum() <= 0) {
            throw new ApiError(0, "提现金额必须大于0");
        }
        if (!bound.getOrDefault(a.id, Map.of()).containsKey(type)) {
            throw new ApiError(0, "未绑定" + ACCOUNT_NAMES[type] + "账号");
        }
        BigDecimal fee = amount.multiply(new BigDecimal(HANDLING_FEE)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        synchronized (a) {
            checkPayPassword(a, req.param("pay_password"));
            if (amount.compareTo(a.commission) > 0) {
                throw new ApiError(0, "提现金额不能大于账户余额");
            }
            a.commission = a.commission.subtract(amount);
            store.ledger.add(new Store.Entry(a.id, 3, amount.negate(),
                    "提现到" + ACCOUNT_NAMES[type] + "（手续费" + money(fee) + "元）"));
        }
        return Map.of("money", money(amount), "fee", money(fee));
    }

    private static void checkPayPassword(Account a, String pwd) throws ApiError {
        if (a.payPasswordHash == null) {
            throw new ApiError(0, "请先设置支付密码");
        }
        if (pwd == null || !hash(pwd).equals(a.payPasswordHash)) {
            throw new ApiError(0, "支付密码错误");
        }
    }

    private static String sixDigits(String pwd) throws ApiError {
        if (!pwd.matches("\\d{6}")) {
            throw new ApiError(0, "支付密码为6位数字");
        }
        return pwd;
    }

    private static int accountType(String type) throws ApiError {
        if (!type.matches("[123]")) {
            throw new ApiError(0, "账号类型错误");
        }
        return Integer.parseInt(type);
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** SHA-256 of the text as hex, as the pay password is kept. */
    public static String hash(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
