// Backend stand-in paths of the online business hall (me/business/Urls, business/online/...): the settlement accounts
// each user binds (data "accounts": userId, settlementNo, settlementName, parkId, parkName, pick "1" for the user's
// default account), the bills of each settlement number as the utility keeps them (data "bills": settlementName,
// punishMoneySum, lastBalance and the months' per-meter rows in details) and the business-expansion applications
// (data "applications": userId, eleaccount, eleaccountStatus, pics).
package backend;

import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

final class BusinessRoutes {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Shanghai"));

    private BusinessRoutes() {
    }

    static void add(Backend b) {
        // the default account's sums (MeFragment's card); no data when the user has no default account
        b.get("business/online/getEleSum", c -> {
            JsonObject account = null;
            for (JsonObject a : accounts(b, c.user())) {
                if ("1".equals(str(a, "pick"))) {
                    account = a;
                }
            }
            if (account == null) {
                return b.ok(null);
            }
            JsonObject sums = sums(bill(b, str(account, "settlementNo")));
            sums.addProperty("settlementName", str(account, "settlementName"));
            sums.addProperty("settlementNo", str(account, "settlementNo"));
            return b.ok(sums);
        });
        b.get("business/online/getPaymengInfo", c -> {
            JsonObject bill = bill(b, bound(b, c.user(), c.param("settlementNo")));
            JsonObject info = new JsonObject();
            info.add("emeterEleSumVo", sums(bill));
            info.add("details", bill.getAsJsonArray("details"));
            return b.ok(info);
        });
        b.get("business/online/getUserList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : accounts(b, c.user())) {
                JsonObject row = a.deepCopy();
                row.remove("userId");
                out.add(row);
            }
            return b.ok(out);
        });
        b.post("business/online/bindUser", c -> {
            JsonObject u = c.user(), body = c.json();
            String no = str(body, "settlementNo"), name = str(body, "settlementName");
            JsonObject bill = b.find("bills", "settlementNo", no);
            if (bill == null) {
                throw new Backend.Fail(500, "用户号不存在");
            }
            if (!Objects.equals(name, str(bill, "settlementName"))) {
                throw new Backend.Fail(500, "用户姓名与用户号不符");
            }
            if (account(b, u, no) != null) {
                throw new Backend.Fail(500, "该用户号已绑定");
            }
            boolean pick = "1".equals(str(body, "pick"));
            if (pick) {
                accounts(b, u).forEach(a -> a.addProperty("pick", "0"));
            }
            JsonObject a = new JsonObject();
            a.addProperty("userId", str(u, "userId"));
            a.addProperty("settlementNo", no);
            a.addProperty("settlementName", name);
            a.addProperty("parkId", str(body, "parkId"));
            a.addProperty("parkName", str(body, "parkName"));
            a.addProperty("pick", pick ? "1" : "0");
            b.list("accounts").add(a);
            return b.ok(null, "绑定成功");
        });
        b.post("business/online/unBindUser", c -> {
            JsonObject u = c.user();
            b.list("accounts").remove(account(b, u, bound(b, u, str(c.json(), "settlementNo"))));
            return b.ok(null, "解绑成功");
        });
        // the user's applications, newest first (an application names no settlement number)
        b.post("business/online/eleAccount/list", c -> {
            String userId = str(c.user(), "userId");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("applications")) {
                if (userId.equals(str(e.getAsJsonObject(), "userId"))) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.remove("userId");
                    out.add(row);
                }
            }
            JsonArray newest = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) {
                newest.add(out.get(i));
            }
            return b.ok(newest);
        });
        b.post("business/online/eleAccount/add", c -> {
            JsonObject u = c.user(), body = c.json();
            int type = body.has("type") ? body.get("type").getAsInt() : 0;
            require(body, "accountName", "请输入户名");
            require(body, type == 1 ? "accountId" : "orgCode", type == 1 ? "请输入身份证号" : "请输入统一社会信用代码");
            if (type == 3) {
                require(body, "transactor", "请输入经办人");
            }
            require(body, "address", "请输入地址");
            if (type < 1 || type > 3 || !MOBILE.matcher(String.valueOf(str(body, "mobile"))).matches()) {
                throw new Backend.Fail(500, type < 1 || type > 3 ? "报装类型不正确" : "手机号码格式不正确");
            }
            JsonObject eleaccount = new JsonObject(), status = new JsonObject(), record = new JsonObject();
            eleaccount.addProperty("type", type);
            for (String field : new String[]{"accountName", "accountId", "orgCode", "address", "mobile", "transactor"}) {
                if (str(body, field) != null) {
                    eleaccount.addProperty(field, str(body, field));
                }
            }
            status.addProperty("createTime", TIME.format(Instant.ofEpochMilli(b.now())));
            status.addProperty("status", "待审核");
            record.addProperty("userId", str(u, "userId"));
            record.add("eleaccount", eleaccount);
            record.add("eleaccountStatus", status);
            record.add("pics", body.has("pics") ? body.getAsJsonArray("pics") : new JsonArray());
            b.list("applications").add(record);
            return b.ok(null, "提交成功");
        });
    }

    private static void require(JsonObject body, String field, String msg) {
        String v = str(body, field);
        if (v == null || v.trim().isEmpty()) {
            throw new Backend.Fail(500, msg);
        }
    }

    /** The accounts user bound, in binding order. */
    private static List<JsonObject> accounts(Backend b, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("accounts")) {
            if (str(u, "userId").equals(str(e.getAsJsonObject(), "userId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject account(Backend b, JsonObject u, String settlementNo) {
        for (JsonObject a : accounts(b, u)) {
            if (str(a, "settlementNo").equals(settlementNo)) {
                return a;
            }
        }
        return null;
    }

    /** settlementNo when user bound it, else Fail. */
    private static String bound(Backend b, JsonObject u, String settlementNo) {
        if (settlementNo == null || settlementNo.isEmpty()) {
            throw new Backend.Fail(500, "请选择结算户号");
        }
        if (account(b, u, settlementNo) == null) {
            throw new Backend.Fail(500, "未绑定该用户号");
        }
        return settlementNo;
    }

    private static JsonObject bill(Backend b, String settlementNo) {
        JsonObject bill = b.find("bills", "settlementNo", settlementNo);
        if (bill == null) {
            throw new Backend.Fail(500, "用户号不存在");
        }
        return bill;
    }

    /**
     * EmeterEleSumVo: owed electricity fees (the meters' oweMoney over all months), the penalty, the total owed (both)
     * and the prepaid balance.
     */
    private static JsonObject sums(JsonObject bill) {
        BigDecimal owe = BigDecimal.ZERO;
        for (JsonElement month : bill.getAsJsonArray("details")) {
            for (JsonElement meter : month.getAsJsonObject().getAsJsonArray("arrearageDetailVos")) {
                owe = owe.add(new BigDecimal(str(meter.getAsJsonObject(), "oweMoney")));
            }
        }
        BigDecimal punish = new BigDecimal(str(bill, "punishMoneySum"));
        JsonObject sums = new JsonObject();
        sums.addProperty("oweEleSum", money(owe));
        sums.addProperty("oweMoneySum", money(owe));
        sums.addProperty("punishMoneySum", money(punish));
        sums.addProperty("eleMoneySum", money(owe.add(punish)));
        sums.addProperty("lastBalance", money(new BigDecimal(str(bill, "lastBalance"))));
        return sums;
    }

    /** "0" for nothing, else the amount without trailing zeros. */
    private static String money(BigDecimal amount) {
        return amount.signum() == 0 ? "0" : amount.stripTrailingZeros().toPlainString();
    }
}
