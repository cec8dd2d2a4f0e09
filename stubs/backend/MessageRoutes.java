// Backend stand-in paths of the Message tab: the alarms of a
// company (system/alarm: filtered and paged; system/alarm/group: grouped by station or by event; unReadCount,
// cleanUnRead, system/alarm/status), the filter options of the alarm filter dialog (system/alarm/params), the
// articles of the notification tab (business/article/listAll). Banners (HomeRoutes) show by their showing time. The
// station filter's names come from business/station/simple (HomeRoutes). Alarms are those of data key "alarms"; the filter options ("alarmParams", by company
// source, "default" for the others) name the list parameter each group fills and the alarm field its items match.
package backend;

import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class MessageRoutes {
    /** The filter lists the alarm paths take; each is matched through the group of alarmParams that names it. */
    private static final String[] FILTERS = {"confirmStatusList", "relieveStatusList", "eventLevelList", "eventClassList", "eventTypeIN"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MessageRoutes() {
    }

    static void add(Backend b) {
        b.get("system/alarm", c -> {
            List<JsonObject> alarms = alarms(b, c);
            JsonObject page = counts(alarms);
            int size = c.intParam("pageSize", 10);
            page.addProperty("pageNum", c.intParam("pageNum", 1));
            page.addProperty("pageSize", size);
            page.addProperty("lastPage", Math.max(1, (alarms.size() + size - 1) / size));
            page.add("list", Backend.page(array(alarms), c));
            return b.ok(page);
        });
        // groupType 0: by station, 1: by event type; the newest group first, each told by its newest alarm
        b.get("system/alarm/group", c -> {
            boolean byEvent = "1".equals(c.param("groupType"));
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject a : alarms(b, c)) {
                groups.computeIfAbsent(str(a, byEvent ? "eventType" : "station"), k -> new ArrayList<>()).add(a);
            }
            JsonArray out = new JsonArray();
            for (List<JsonObject> members : groups.values()) {
                JsonObject newest = members.get(0), g = counts(members);
                g.addProperty("groupId", newest.get(byEvent ? "eventType" : "station").getAsInt());
                g.addProperty("groupName", str(newest, byEvent ? "eventTypeName" : "stationName"));
                g.addProperty("total", members.size());
                g.addProperty("unReadTotal", members.stream().filter(a -> !a.get("readFlag").getAsBoolean()).count());
                for (String field : new String[]{"eventTxt", "eventLevel", "createdTime"}) {
                    g.addProperty(field, str(newest, field));
                }
                out.add(g);
            }
            return b.ok(Backend.page(out, c));
        });
        b.get("system/alarm/params", c -> {
            c.user();
            return b.ok(params(b, c.param("source")));
        });
        b.get("system/alarm/unReadCount", c -> b.ok(company(b, c).stream().filter(a -> !a.get("readFlag").getAsBoolean()).count()));
        b.post("system/alarm/cleanUnRead", c -> {
            company(b, c).forEach(a -> a.addProperty("readFlag", true));
            return b.ok(null);
        });
        // status 2: handled (read); any status is kept
        b.post("system/alarm/status", c -> {
            JsonObject body = c.json(), user = c.user(), alarm = b.find("alarms", "id", str(body, "id"));
            if (alarm == null || !reachable(b, user, str(alarm, "companyId"))) {
                throw new Backend.Fail(500, "告警不存在");
            }
            alarm.addProperty("status", body.get("status").getAsInt());
            if (body.get("status").getAsInt() == 2) {
                alarm.addProperty("readFlag", true);
            }
            return b.ok(null);
        });
        b.get("business/article/listAll", c -> {
            c.user();
            List<JsonObject> articles = new ArrayList<>();
            b.list("articles").forEach(e -> articles.add(e.getAsJsonObject()));
            articles.sort(Comparator.comparing((JsonObject a) -> str(a, "createTime")).reversed());
            JsonObject page = new JsonObject();
            page.addProperty("total", articles.size());
            page.add("list", Backend.page(array(articles), c));
            return b.ok(page);
        });
    }

    /** Whether a banner's showing time (startTime..endTime, either may be absent) holds now. */
    static boolean showing(Backend b, JsonObject banner) {
        String now = LocalDateTime.ofInstant(b.clock.instant(), ZoneOffset.ofHours(8)).format(TIME);
        return (str(banner, "startTime") == null || str(banner, "startTime").compareTo(now) <= 0)
                && (str(banner, "endTime") == null || str(banner, "endTime").compareTo(now) >= 0);
    }

    /** The filter groups shown for a company source. */
    private static JsonArray params(Backend b, String source) {
        JsonObject all = b.data.getAsJsonObject("alarmParams");
        return all.getAsJsonArray(all.has(String.valueOf(source)) ? source : "default");
    }

    /** The alarms of the company asked for (which the user must reach), newest first. */
    private static List<JsonObject> company(Backend b, Backend.Call c) {
        String companyId = c.param("companyId"), source = c.param("companySource");
        if (!reachable(b, c.user(), companyId)) {
            throw new Backend.Fail(500, "无权查看该企业");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("alarms")) {
            JsonObject a = e.getAsJsonObject();
            if (companyId.equals(str(a, "companyId")) && (source == null || source.equals(str(a, "companySource")))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "createdTime")).reversed());
        return out;
    }

    /** The company's alarms narrowed by station, eventType, stationList and the filter lists of alarmParams. */
    private static List<JsonObject> alarms(Backend b, Backend.Call c) {
        List<JsonObject> out = company(b, c);
        out.removeIf(a -> c.param("station") != null && !c.param("station").equals(str(a, "station"))
                || c.param("eventType") != null && !c.param("eventType").equals(str(a, "eventType"))
                || !c.params("stationList").isEmpty() && !c.params("stationList").contains(str(a, "station")));
        JsonArray groups = params(b, c.param("companySource"));
        for (String filter : FILTERS) {
            List<String> codes = c.params(filter);
            if (codes.isEmpty()) {
                continue;
            }
            for (JsonElement g : groups) {
                if (!filter.equals(str(g.getAsJsonObject(), "param"))) {
                    continue;
                }
                List<String> texts = new ArrayList<>();
                g.getAsJsonObject().getAsJsonArray("items").forEach(i -> {
                    if (codes.contains(str(i.getAsJsonObject(), "code"))) {
                        texts.add(str(i.getAsJsonObject(), "text"));
                    }
                });
                String field = str(g.getAsJsonObject(), "field");
                out.removeIf(a -> !texts.contains(str(a, field)));
            }
        }
        return out;
    }

    /** {total, unConfirmTotal, unRelieveTotal} of some alarms. */
    private static JsonObject counts(List<JsonObject> alarms) {
        JsonObject o = new JsonObject();
        o.addProperty("total", alarms.size());
        o.addProperty("unConfirmTotal", alarms.stream().filter(a -> "未确认".equals(str(a, "confirmStatus"))).count());
        o.addProperty("unRelieveTotal", alarms.stream().filter(a -> "未解除".equals(str(a, "relieveStatus"))).count());
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** Whether the company is one of the user's or below one of them. */
    private static boolean reachable(Backend b, JsonObject user, String companyId) {
        List<String> own = new ArrayList<>();
        user.getAsJsonArray("companyIds").forEach(e -> own.add(e.getAsString()));
        for (JsonObject x = b.find("companies", "companyId", companyId); x != null; x = b.find("companies", "companyId", str(x, "parentId"))) {
            if (own.contains(str(x, "companyId"))) {
                return true;
            }
        }
        return false;
    }
}
