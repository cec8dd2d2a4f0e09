// Backend stand-in paths of the web page screens' native parts (me/PublicWebUrlActivity, me/VideoActivity; pinning a
// station on top is HomeRoutes'): the wiring diagram address of a station
// (business/consumer/stationData/queryGdbWorld; for companies of source "2" the energy service's
// station/management/echoDepotManagement, signed with the fanneng token) and a station's cameras
// (business/consumer/cameras/queryVideoURLList). Data: "stations" (the Monitor tab's), "wiring" (stationId, title,
// url of the diagram page) and "cameras" (stationId, cameraName, rtspURL).
package backend;

import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WebRoutes {
    private WebRoutes() {
    }

    static void add(Backend b) {
        b.get("business/consumer/stationData/queryGdbWorld", c -> {
            JsonObject u = c.user();
            if (!String.valueOf(c.param("userId")).equals(str(u, "idataUserId"))) {
                throw new Backend.Fail(403, "无权查看其他用户的数据");
            }
            JsonObject w = wiring(b, station(b, u, c.param("stationId"), c.param("companyId"))), r = new JsonObject();
            r.addProperty("title", str(w, "title"));
            r.addProperty("url", str(w, "url"));
            return b.ok(r);
        });
        b.get("station/management/echoDepotManagement", c -> {
            JsonObject w = wiring(b, station(b, c.fnUser(), c.param("stationId"), null)), r = new JsonObject();
            r.addProperty("stationPath", str(w, "url"));
            return b.ok(r);
        });
        b.get("business/consumer/cameras/queryVideoURLList", c -> {
            JsonObject station = station(b, c.user(), c.param("stationId"), null);
            String source = c.param("companySource");
            if (source != null && !source.equals(str(b.find("companies", "companyId", str(station, "companyId")), "companySource"))) {
                throw new Backend.Fail(500, "企业类型不符");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("cameras")) {
                JsonObject cam = e.getAsJsonObject();
                if (str(station, "id").equals(str(cam, "stationId"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("cameraName", str(cam, "cameraName"));
                    v.addProperty("rtspURL", str(cam, "rtspURL"));
                    out.add(v);
                }
            }
            return b.ok(out);
        });
    }

    /** The station id of a company the user may see (one of theirs or below one), of companyId when sent; else Fail. */
    private static JsonObject station(Backend b, JsonObject u, String id, String companyId) {
        JsonObject s = b.find("stations", "id", id);
        if (s == null || companyId != null && !companyId.equals(str(s, "companyId"))) {
            throw new Backend.Fail(500, "站点不存在");
        }
        for (JsonObject co = b.find("companies", "companyId", str(s, "companyId")); co != null;
             co = b.find("companies", "companyId", str(co, "parentId"))) {
            for (JsonElement own : u.getAsJsonArray("companyIds")) {
                if (own.getAsString().equals(str(co, "companyId"))) {
                    return s;
                }
            }
        }
        throw new Backend.Fail(403, "无权查看该站点");
    }

    private static JsonObject wiring(Backend b, JsonObject station) {
        JsonObject w = b.find("wiring", "stationId", str(station, "id"));
        if (w == null) {
            throw new Backend.Fail(500, "该站点暂无接线图");
        }
        return w;
    }
}
