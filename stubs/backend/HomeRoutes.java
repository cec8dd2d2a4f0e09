// Backend stand-in paths of the main screen's home (Monitor) tab and its company and station screens
// (net/server/IHomeApiServer, the home banner of IMessageApiServer): company detail with its path of parents,
// energy, operation and heat overviews per company (data key statistics), the station types and the station lists
// (stations; paged, filtered by type and name, sorted), pin on top, and the APK download of a release (appVersions).
package backend;

import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void add(Backend b) throws IOException {
        b.files.put("banner-home", new Backend.Part("banner-home.png", png(0x5F88F6)));
        b.get("system/banner/selectBannersNowByType", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("banners")) {
                // banners of the type whose showing time (if any) holds now
                if (String.valueOf(c.param("type")).equals(str(e.getAsJsonObject(), "type")) && MessageRoutes.showing(b, e.getAsJsonObject())) {
                    JsonObject banner = e.getAsJsonObject().deepCopy();
                    banner.addProperty("bannerUrl", resolve(b, str(banner, "bannerUrl")));
                    out.add(banner);
                }
            }
            return b.ok(out);
        });
        b.get("business/company/detail", c -> b.ok(withPath(b, company(b, c))));
        b.get("business/statistics/useEnergy", c -> {
            JsonObject stats = statistics(b, company(b, c)), energy = stats == null ? null : stats.getAsJsonObject("useEnergy");
            if (c.param("date") == null || !c.param("date").matches("\\d{8}")) {
                throw new Backend.Fail(500, "日期格式错误");
            }
            return b.ok(energy == null ? null : energy.get(String.valueOf(c.param("timeScope"))));
        });
        b.get("business/statistics/operation", c -> b.ok(field(statistics(b, company(b, c)), "operation")));
        b.get("business/supply/heat/getOperationOverviewDataOfHfId", c -> b.ok(field(statistics(b, company(b, c)), "heatOverview")));
        b.get("business/statistics/station", c -> b.ok(types(stations(b, company(b, c), null, null), Boolean.parseBoolean(c.param("isSimple")))));
        b.get("business/station", c -> {
            JsonObject co = company(b, c);
            checkIdataUser(c);
            List<JsonObject> all = stations(b, co, c.param("stationName"), c.params("selectSubType"));
            if ("unitConsumption".equals(c.param("orderBy"))) {
                Comparator<JsonObject> byUnit = Comparator.comparingDouble(s -> s.getAsJsonObject("unitConsumption").get("baseValue").getAsDouble());
                all.sort("1".equals(c.param("direction")) ? byUnit.reversed() : byUnit);
            }
            JsonArray list = new JsonArray();
            all.forEach(list::add);
            JsonObject page = new JsonObject();
            page.addProperty("total", all.size());
            page.addProperty("tips", str(statistics(b, co), "stationTips"));
            page.add("list", Backend.page(list, c));
            return b.ok(page);
        });
        b.get("business/station/simple", c -> {
            JsonObject co = company(b, c);
            checkIdataUser(c);
            return b.ok(stations(b, co, c.param("stationName"), c.params("selectSubType")));
        });
        // setOrCancel 1 pins the station on top of the company's lists, 0 unpins it
        b.get("business/station/setTopStation", c -> {
            JsonObject co = company(b, c), station = b.find("stations", "id", c.param("stationId"));
            if (station == null || !str(co, "companyId").equals(str(station, "companyId"))) {
                throw new Backend.Fail(500, "站点不存在");
            }
            station.addProperty("setTop", "1".equals(c.param("setOrCancel")) ? 1 : 0);
            return b.ok(true);
        });
        // the APK of a release (the download URL that checkUpdate answers with)
        b.get("app/download", c -> {
            JsonObject release = b.find("appVersions", "versions", c.param("versions"));
            if (release == null) {
                throw new Backend.Fail(404, "没有该版本");
            }
            return new Backend.Raw("application/vnd.android.package-archive",
                    ("serlink client " + str(release, "versions") + "\n").repeat(512).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A URL of the data given relative to the stand-in (a file it serves): made absolute. */
    static String resolve(Backend b, String url) {
        return url == null || url.isEmpty() || url.startsWith("http") ? url : b.baseUrl() + url;
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The company of the query's companyId (and companySource, when sent) that the signed-in user may see. */
    private static JsonObject company(Backend b, Backend.Call c) {
        JsonObject u = c.user(), co = b.find("companies", "companyId", c.param("companyId"));
        String source = c.param("companySource");
        if (co == null || source != null && !source.isEmpty() && !source.equals(str(co, "companySource"))) {
            throw new Backend.Fail(500, "企业不存在");
        }
        for (JsonObject x = co; x != null; x = b.find("companies", "companyId", str(x, "parentId"))) {
            for (JsonElement own : u.getAsJsonArray("companyIds")) {
                if (own.getAsString().equals(str(x, "companyId"))) {
                    return co;
                }
            }
        }
        throw new Backend.Fail(500, "无权查看该企业");
    }

    /** The company with upCompanys: its parents from the top down. */
    private static JsonObject withPath(Backend b, JsonObject co) {
        JsonObject out = co.deepCopy();
        JsonArray path = new JsonArray();
        for (JsonObject x = b.find("companies", "companyId", str(co, "parentId")); x != null; x = b.find("companies", "companyId", str(x, "parentId"))) {
            JsonArray above = new JsonArray();
            above.add(x);
            above.addAll(path);
            path = above;
        }
        out.add("upCompanys", path);
        return out;
    }

    /** The station list's user: the userId sent must be the signed-in user's idataUserId. */
    private static void checkIdataUser(Backend.Call c) {
        if (!String.valueOf(str(c.user(), "idataUserId")).equals(c.param("userId"))) {
            throw new Backend.Fail(500, "用户信息不匹配");
        }
    }

    private static JsonObject statistics(Backend b, JsonObject co) {
        return b.find("statistics", "companyId", str(co, "companyId"));
    }

    private static JsonElement field(JsonObject o, String name) {
        return o == null ? null : o.get(name);
    }

    /** The company's stations whose name holds name and whose type is one of types (when given); pinned ones first. */
    private static List<JsonObject> stations(Backend b, JsonObject co, String name, List<String> types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("stations")) {
            JsonObject s = e.getAsJsonObject();
            if (str(co, "companyId").equals(str(s, "companyId")) && (name == null || str(s, "name").contains(name))
                    && (types == null || types.isEmpty() || types.contains(str(s, "subtype")))) {
                out.add(s);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject s) -> -s.get("setTop").getAsInt()).thenComparingInt(s -> s.get("id").getAsInt()));
        return out;
    }

    /** The station types among stations (type = subtype), each with its totals unless simple. */
    private static JsonArray types(List<JsonObject> stations, boolean simple) {
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        stations.forEach(s -> byType.computeIfAbsent(str(s, "subtype"), t -> new ArrayList<>()).add(s));
        JsonArray out = new JsonArray();
        byType.forEach((type, list) -> {
            JsonObject t = new JsonObject();
            t.addProperty("type", type);
            t.addProperty("typeName", str(list.get(0), "typeName"));
            if (!simple) {
                JsonArray totals = new JsonArray();
                totals.add(total("站点数量", list.size()));
                totals.add(total("运行中", list.stream().filter(s -> s.get("status").getAsInt() == 1).count()));
                totals.add(total("调试中", list.stream().filter(s -> s.get("status").getAsInt() == 3).count()));
                t.add("totals", totals);
            }
            out.add(t);
        });
        return out;
    }

    private static JsonObject total(String title, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", String.valueOf(value));
        return o;
    }
}
