// Backend stand-in paths of the Me tab and its screens (net/server/IMeApiServer and me/business/Urls): the tools grid
// (business/icon/queryAllIcon), the profile
// (business/userCenter/updateUserInfo; getUser is in LoginRoutes), the bound phone (business/smsCodeForChangePhone,
// business/changePhone), feedback (business/userFeedback/saveFeedback), push-message settings
// (business/userCenter/getPushMessageStatus, updatePushMessageStatus) and logout (business/logOut/unbindDevice).
// Data: "icons", "feedback", "pushMessageTypes" (each type with its default status) and "pushMessageSettings" (the
// users' own choices: userId, type, status).
// The business-hall card's business/online/getEleSum is served with the hall's paths (BusinessRoutes).
package backend;

import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.regex.Pattern;

final class MeRoutes {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}"), NAME = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9_-]{2,20}");

    private MeRoutes() {
    }

    static void add(Backend b) {
        // shown to signed-out users too (each icon says whether it needs login)
        b.get("business/icon/queryAllIcon", c -> b.ok(b.list("icons")));
        b.post("business/userCenter/updateUserInfo", c -> {
            JsonObject u = own(c.user(), str(c.json(), "id")), body = c.json();
            String name = str(body, "realName"), avatar = str(body, "avatar");
            if (name != null) {
                if (!NAME.matcher(name).matches()) {
                    throw new Backend.Fail(500, "2-20个字符，可由中文、英文、“_”、“-”组成");
                }
                u.addProperty("realName", name);
            }
            if (avatar != null) {
                u.addProperty("avatar", avatar);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", str(u, "userId"));
            r.addProperty("realName", str(u, "realName"));
            r.addProperty("avatar", str(u, "avatar"));
            return b.ok(r);
        });
        b.post("business/smsCodeForChangePhone", c -> {
            JsonObject u = c.user();
            String phone = mobile(c.json());
            if (phone.equals(str(u, "mobile"))) {
                throw new Backend.Fail(500, "新手机号与当前手机号相同");
            }
            if (b.find("users", "mobile", phone) != null) {
                throw new Backend.Fail(500, "该手机号已被注册");
            }
            b.sendCode(phone, "change");
            return b.ok(null, "验证码已发送");
        });
        b.post("business/changePhone", c -> {
            JsonObject u = c.user(), body = c.json();
            String phone = mobile(body);
            b.checkCode(phone, "change", str(body, "smsCode"));
            if (b.find("users", "mobile", phone) != null) {
                throw new Backend.Fail(500, "该手机号已被注册");
            }
            u.addProperty("mobile", phone);
            return b.ok(null, "手机号已更换");
        });
        b.post("business/userFeedback/saveFeedback", c -> {
            JsonObject u = c.user(), body = c.json();
            String content = str(body, "content"), types = str(body, "opinionType");
            if (content == null || content.trim().length() < 3) {
                throw new Backend.Fail(500, "反馈信息应当高于3字");
            }
            if (types == null || JsonParser.parseString(types).getAsJsonArray().size() == 0) {
                throw new Backend.Fail(500, "请选择问题反馈类型");
            }
            JsonArray photos = str(body, "photoar") == null ? new JsonArray() : JsonParser.parseString(str(body, "photoar")).getAsJsonArray();
            if (photos.size() > 9) {
                throw new Backend.Fail(500, "最多上传9张图片");
            }
            JsonObject f = body.deepCopy();
            f.addProperty("id", b.list("feedback").size() + 1);
            f.addProperty("userId", str(u, "userId"));
            f.add("opinionType", JsonParser.parseString(types));
            f.add("photoar", photos);
            f.addProperty("createTime", b.now());
            b.list("feedback").add(f);
            return b.ok(f.get("id").getAsInt());
        });
        b.get("business/userCenter/getPushMessageStatus", c -> {
            JsonObject u = own(c.user(), c.param("userId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("pushMessageTypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy(), chosen = setting(b, str(u, "userId"), str(t, "type"));
                if (chosen != null) {
                    t.add("status", chosen.get("status"));
                }
                out.add(t);
            }
            return b.ok(out);
        });
        b.post("business/userCenter/updatePushMessageStatus", c -> {
            JsonObject body = c.json(), u = own(c.user(), str(body, "userId"));
            String type = str(body, "type");
            if (b.find("pushMessageTypes", "type", type) == null) {
                throw new Backend.Fail(500, "没有该消息类型");
            }
            int status = body.has("status") ? body.get("status").getAsInt() : -1;
            if (status != 0 && status != 1) {
                throw new Backend.Fail(500, "状态须为0或1");
            }
            JsonObject chosen = setting(b, str(u, "userId"), type);
            if (chosen == null) {
                chosen = new JsonObject();
                chosen.addProperty("userId", str(u, "userId"));
                chosen.addProperty("type", type);
                b.list("pushMessageSettings").add(chosen);
            }
            chosen.addProperty("status", status);
            return b.ok(null);
        });
        // the session ends (its tokens no longer work)
        b.get("business/logOut/unbindDevice", c -> {
            b.logout(c);
            return b.ok(null, "退出成功");
        });
    }

    /** u, when id (if sent) is its own id; else Fail. */
    private static JsonObject own(JsonObject u, String id) {
        if (id != null && !id.isEmpty() && !id.equals(str(u, "userId"))) {
            throw new Backend.Fail(403, "无权操作其他用户");
        }
        return u;
    }

    /** The user's own choice for a message type, or null (the type's default applies). */
    private static JsonObject setting(Backend b, String userId, String type) {
        for (JsonElement e : b.list("pushMessageSettings")) {
            JsonObject s = e.getAsJsonObject();
            if (userId.equals(str(s, "userId")) && type.equals(str(s, "type"))) {
                return s;
            }
        }
        return null;
    }

    private static String mobile(JsonObject body) {
        String phone = str(body, "phoneNo");
        if (phone == null || !MOBILE.matcher(phone).matches()) {
            throw new Backend.Fail(500, "手机号码格式不正确");
        }
        return phone;
    }
}
