// Replacement server for the app's backend (which cannot be had here): rules and agreements.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The rule texts by category (3 user agreement, 4 privacy policy, 6 withdrawal rules). */
public class Rules implements Module {
    /** The days of the month between which a withdrawal may be asked for. */
    static final int WITHDRAW_BEGIN_DAY = 1;
    static final int WITHDRAW_END_DAY = 28;

    private static final Map<Integer, String[]> RULES = Map.of(
            3, new String[]{"用户协议", "<h3>用户协议</h3>"
                    + "<p>本协议是司机与平台之间关于使用本应用接单服务的约定。</p>"
                    + "<p>1. 司机应如实填写身份与驾驶证信息，并通过认证后接单。</p>"
                    + "<p>2. 司机应按订单约定的起点与终点安全驾驶，不得私自加价。</p>"
                    + "<p>3. 账户与密码由司机自行保管，因保管不善造成的损失由司机承担。</p>"},
            4, new String[]{"隐私政策", "<h3>隐私政策</h3>"
                    + "<p>我们仅为提供接单服务而收集必要的信息：手机号、认证资料、行程中的位置。</p>"
                    + "<p>位置信息只用于派单、计价与行程安全，不会出售给任何第三方。</p>"
                    + "<p>您可以在设置中申请注销账户，注销后我们将删除您的个人信息。</p>"},
            6, new String[]{"提现规则", "<h3>提现规则</h3>"
                    + "<p>1. 每月" + WITHDRAW_BEGIN_DAY + "日至" + WITHDRAW_END_DAY + "日可申请提现。</p>"
                    + "<p>2. 提现按账户中显示的手续费比例扣除手续费。</p>"
                    + "<p>3. 提现申请经审核通过后转入您绑定的收款账户。</p>"});

    @Override
    public void register(StubServer server) {
        server.route("v1/5d63befcb25d9", req -> {
            int category;
            try {
                category = Integer.parseInt(req.need("category_id").trim());
            } catch (NumberFormatException e) {
                category = -1;
            }
            String[] rule = RULES.get(category);
            if (rule == null) {
                throw new ApiError(0, "没有该分类的规则");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", rule[0]);
            out.put("content", rule[1]);
            if (category == 6) {
                out.put("withdraw_begin_day", String.valueOf(WITHDRAW_BEGIN_DAY));
                out.put("withdraw_end_day", String.valueOf(WITHDRAW_END_DAY));
            }
            return out;
        });
    }
}
