// Replacement server for the app's backend (which cannot be had here): driver certification.
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A driver's certification record: submitted (state 0, under review), then approved (1) or rejected
 * (2, with a reason) by the platform's back office through its review route; resubmitting returns
 * it to review. The account's certified and reason follow the record.
 */
public class Certification implements Module {
    /** The fields a submission carries and the record answers, as the app names them. */
    private static final List<String> FIELDS = List.of("name", "idcard_no", "idcard_time", "idcard_front",
            "idcard_reverse", "driver_no", "driver_time", "driver_license", "driver_license_reverse",
            "now_head_img", "job_name", "job_img", "linkman", "linkman_mobile", "addr_detail");
    private static final List<String> REQUIRED = List.of("name", "idcard_no", "idcard_front", "idcard_reverse",
            "driver_no", "driver_license", "driver_license_reverse", "now_head_img", "linkman", "linkman_mobile");
    /** The relations the app offers for the emergency contact. */
    private static final List<Map<String, String>> CONTACTS = List.of(Map.of("name", "父母"),
            Map.of("name", "配偶"), Map.of("name", "子女"), Map.of("name", "兄弟姐妹"), Map.of("name", "朋友"));

    /** Account id -> its record. */
    private final Map<Integer, Map<String, Object>> records = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("v1/62303b8c6c29c", req -> {
            Account a = req.user();
            for (String key : REQUIRED) {
                req.need(key);
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", a.id);
            for (String key : FIELDS) {
                record.put(key, req.param(key));
            }
            String[] area = String.valueOf(req.param("city")).split("-");
            record.put("province", area.length == 3 ? area[0] : "");
            record.put("city", area.length == 3 ? area[1] : req.param("city"));
            record.put("area", area.length == 3 ? area[2] : "");
            int sex = Integer.parseInt(req.param("sex") == null ? "0" : req.param("sex"));
            record.put("sex", sex);
            records.put(a.id, record);
            a.realName = req.param("name");
            a.linkman = req.param("linkman");
            a.linkmanMobile = req.param("linkman_mobile");
            a.jobName = req.param("job_name");
            a.sex = sex;
            setState(a, 0, null);
            return null;
        });
        server.route("v1/5d6bb7f4c39ab", req -> {
            Account a = req.user();
            Map<String, Object> record = records.get(a.id);
            Map<String, Object> out = new LinkedHashMap<>(record == null ? Map.of() : record);
            out.put("status", record == null ? -1 : a.certified);
            out.put("reason", a.reason);
            return out;
        });
        server.route("v1/632a81c9a655a", req -> {
            req.user();
            return CONTACTS;
        });
        // The back office: approves (status 1) or rejects (status 2, with a reason) a driver's record,
        // and the driver gets the result as a system message.
        server.route("admin/certification/review", req -> {
            Account a = server.store().byMobile(req.need("mobile"));
            if (a == null || !records.containsKey(a.id)) {
                throw new ApiError(0, "没有该司机的认证资料");
            }
            int status = Integer.parseInt(req.need("status"));
            if (status != 1 && status != 2) {
                throw new ApiError(0, "审核结果只能是通过(1)或驳回(2)");
            }
            setState(a, status, status == 2 ? req.need("reason") : null);
            server.module(Messages.class).send(a, "认证审核结果", status == 1 ? "您的认证资料已审核通过，现在可以上线接单了。"
                    : "您的认证资料未通过审核，原因：" + a.reason + "。请修改后重新提交。");
            return null;
        });
    }

    private static void setState(Account a, int status, String reason) {
        a.certified = status;
        a.reason = reason;
    }
}
