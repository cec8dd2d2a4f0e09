// Backend stand-in paths of the login area: net/server/ILoginApiServer (SMS, password and one-key login, reset, set
// and change password), business/refresh, what MainActivity calls right after login (business/userCenter/getUser,
// business/company, business/appVersions/checkUpdate, the analytics POST statistic/system), and the picture file
// server (/getToken, /fdfs/upload, and the uploaded files).
package backend;

import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

final class LoginRoutes {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}"), PASSWORD = Pattern.compile("[A-Za-z0-9]{6,12}");

    private LoginRoutes() {
    }

    static void add(Backend b) {
        b.post("business/smsCodeForLogin", c -> {
            b.sendCode(mobile(c.json()), "login");
            return b.ok(null, "验证码已发送");
        });
        // SMS and one-key login sign a new number up
        b.post("business/loginByPhone", c -> {
            JsonObject body = c.json();
            b.checkCode(mobile(body), "login", str(body, "smsCode"));
            return b.ok(b.login(user(b, str(body, "phoneNo"))));
        });
        b.post("business/akeyLogin", c -> b.ok(b.login(user(b, b.carrierPhone(str(c.json(), "accessToken"))))));
        b.post("business/login", c -> {
            JsonObject body = c.json();
            String name = str(body, "username");
            JsonObject u = b.find("users", "mobile", name) != null ? b.find("users", "mobile", name) : b.find("users", "username", name);
            if (u == null || str(u, "password") == null || !str(u, "password").equals(str(body, "password"))) {
                throw new Backend.Fail(500, "账号或密码错误");
            }
            return b.ok(b.login(u));
        });
        b.post("business/smsCodeForResetPasswd", c -> {
            b.sendCode(str(registered(b, c.json()), "mobile"), "reset");
            return b.ok(null, "验证码已发送");
        });
        b.post("business/resetPasswd", c -> {
            JsonObject body = c.json(), u = registered(b, body);
            String password = password(body, "passsWord");
            b.checkCode(str(u, "mobile"), "reset", str(body, "smsCode"));
            u.addProperty("password", password);
            return b.ok(null, "密码已重置");
        });
        b.post("business/setPassWord", c -> {
            JsonObject u = c.user();
            if (str(u, "password") != null) {
                throw new Backend.Fail(500, "已设置过密码，请修改密码");
            }
            u.addProperty("password", password(c.json(), "password"));
            return b.ok(null, "密码已设置");
        });
        b.post("business/changePassword", c -> {
            JsonObject u = c.user(), body = c.json();
            if (!Objects.equals(str(u, "password"), str(body, "oldPassword"))) {
                throw new Backend.Fail(500, "原密码错误");
            }
            u.addProperty("password", password(body, "password"));
            return b.ok(null, "密码已修改");
        });
        b.get("business/refresh", c -> b.ok(b.refresh(c)));
        b.get("business/userCenter/getUser", c -> b.ok(userInfo(b, c.user())));
        b.get("business/company", c -> b.ok(companies(b, c)));
        b.post("business/appVersions/checkUpdate", c -> {
            c.user();
            return b.ok(newer(b, str(c.json(), "versions")));
        });
        b.post("statistic/system", c -> {
            b.list("visits").add(c.json());
            return b.ok(null);
        });
        b.post("getToken", c -> {
            JsonObject body = c.json(), account = b.data.getAsJsonObject("fileServer"), r = new JsonObject();
            boolean known = Objects.equals(str(body, "username"), str(account, "username"))
                    && Objects.equals(str(body, "password"), str(account, "password"));
            r.addProperty("code", known ? 200 : 500);
            r.addProperty("msg", known ? "success" : "用户名或密码错误");
            if (known) {
                String token = b.newToken();
                b.keep("file", token, str(body, "username"), Backend.TOKEN_MS);
                r.addProperty("token", token);
            }
            return r;
        });
        b.post("fdfs/upload", c -> {
            Backend.Part file = c.multipart().get("file");
            if (b.kept("file", String.valueOf(c.header("Authorization"))) == null || file == null) {
                throw new Backend.Fail(500, file == null ? "没有文件" : "上传凭证无效");
            }
            String id = b.newToken();
            b.files.put(id, file);
            JsonObject picture = new JsonObject();
            picture.addProperty("fileUrl", b.baseUrl() + "fdfs/file?id=" + id);
            return b.ok(picture);
        });
        b.get("fdfs/file", c -> {
            Backend.Part file = b.files.get(c.param("id"));
            if (file == null) {
                throw new Backend.Fail(404, "没有文件");
            }
            return new Backend.Raw(java.net.URLConnection.guessContentTypeFromName(String.valueOf(file.fileName)), file.bytes);
        });
    }

    private static String mobile(JsonObject body) {
        String phone = str(body, "phoneNo");
        if (phone == null || !MOBILE.matcher(phone).matches()) {
            throw new Backend.Fail(500, "手机号码格式不正确");
        }
        return phone;
    }

    private static String password(JsonObject body, String field) {
        String password = str(body, field);
        if (password == null || !PASSWORD.matcher(password).matches()) {
            throw new Backend.Fail(500, "密码须为6-12位字母、数字");
        }
        return password;
    }

    private static JsonObject registered(Backend b, JsonObject body) {
        JsonObject u = b.find("users", "mobile", mobile(body));
        if (u == null) {
            throw new Backend.Fail(500, "该手机号未注册");
        }
        return u;
    }

    /** The user with this number; a new one (no password, no companies) when it is not known yet. */
    private static JsonObject user(Backend b, String phone) {
        JsonObject u = b.find("users", "mobile", phone);
        if (u == null) {
            long id = 0;
            for (JsonElement e : b.list("users")) {
                id = Math.max(id, Long.parseLong(str(e.getAsJsonObject(), "userId")));
            }
            u = new JsonObject();
            u.addProperty("userId", String.valueOf(id + 1));
            u.addProperty("mobile", phone);
            u.addProperty("realName", phone);
            u.addProperty("ennUser", false);
            u.addProperty("cooperateUser", false);
            u.addProperty("cooperateApplyPost", false);
            u.add("companyIds", new JsonArray());
            b.list("users").add(u);
        }
        return u;
    }

    /** business/userCenter/getUser: UserInfoResponse; psset tells whether a password is set. */
    private static JsonObject userInfo(Backend b, JsonObject u) {
        JsonObject info = u.deepCopy();
        info.remove("password");
        info.remove("companyIds");
        info.addProperty("psset", str(u, "password") != null);
        info.addProperty("companyName", str(b.find("companies", "companyId", str(u, "defaultCompanyId")), "companyName"));
        return info;
    }

    /**
     * business/company, in groups by companySource (the default company first, its group isDefault): companyId 0 (or
     * none) the user's own companies, another id its sub-companies, companyName those of the user's companies and
     * their sub-companies whose name holds it; companySource narrows to one source.
     */
    private static JsonArray companies(Backend b, Backend.Call c) {
        JsonObject u = c.user();
        String id = c.param("companyId"), source = c.param("companySource"), name = c.param("companyName");
        String dflt = str(u, "defaultCompanyId");
        List<String> own = new ArrayList<>();
        u.getAsJsonArray("companyIds").forEach(e -> own.add(e.getAsString()));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : b.list("companies")) {
            JsonObject co = e.getAsJsonObject();
            boolean pick = name != null && !name.isEmpty() ? str(co, "companyName").contains(name) && reachable(b, own, co)
                    : id == null || "0".equals(id) ? own.contains(str(co, "companyId"))
                    : id.equals(str(co, "parentId")) && reachable(b, own, co);
            if (pick && (source == null || source.equals(str(co, "companySource")))) {
                picked.add(co);
            }
        }
        picked.sort((x, y) -> Boolean.compare(!str(x, "companyId").equals(dflt), !str(y, "companyId").equals(dflt)));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject co : picked) {
            JsonObject g = groups.computeIfAbsent(str(co, "companySource"), s -> {
                JsonObject n = new JsonObject();
                n.addProperty("companySource", s);
                n.addProperty("companySourceName", str(co, "companySourceName"));
                n.addProperty("isDefault", false);
                n.add("list", new JsonArray());
                return n;
            });
            if (str(co, "companyId").equals(dflt)) {
                g.addProperty("isDefault", true);
            }
            g.getAsJsonArray("list").add(co);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    /** Whether co is one of own or below one of them. */
    private static boolean reachable(Backend b, List<String> own, JsonObject co) {
        for (JsonObject x = co; x != null; x = b.find("companies", "companyId", str(x, "parentId"))) {
            if (own.contains(str(x, "companyId"))) {
                return true;
            }
        }
        return false;
    }

    /** The latest of appVersions when it is newer than the app's version (its download URL absolute), else null (up to date). */
    private static JsonObject newer(Backend b, String current) {
        JsonObject latest = null;
        for (JsonElement e : b.list("appVersions")) {
            if (latest == null || compare(str(e.getAsJsonObject(), "versions"), str(latest, "versions")) > 0) {
                latest = e.getAsJsonObject();
            }
        }
        if (latest == null || compare(str(latest, "versions"), current) <= 0) {
            return null;
        }
        JsonObject answer = latest.deepCopy();
        answer.addProperty("download", HomeRoutes.resolve(b, str(latest, "download")));
        return answer;
    }

    private static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }
}
