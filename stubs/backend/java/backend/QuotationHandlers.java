package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.l;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Quotation sheets and the vehicle picker they use (makes, models, sub-models).
 */
class QuotationHandlers {

    static void register(Backend b) {
        // vehicle picker: makes grouped by initial, models grouped by name, sub-models of a model
        b.route("/vehicle/ly/makes.jhtml", req -> {
            List<JsonObject> makes = b.filter("vehicleMakes", m -> true);
            makes.sort(Comparator.comparing(m -> s(m, "pinyinInitial")));
            return ok(group(makes, "pinyinInitial", "makeList"));
        });
        b.route("/vehicle/ly/models.jhtml", req -> {
            long makeId = req.l("makeId");
            return ok(group(b.filter("vehicleModels", m -> l(m, "makeId") == makeId), "groupName", "modelList"));
        });
        b.route("/vehicle/ly/submodels.jhtml", req -> {
            long modelId = req.l("modelId");
            return ok(b.filter("vehicleSubmodels", m -> l(m, "modelId") == modelId));
        });
    }

    /** Records grouped by the value of field, in their order: [{name, listName: [...]}]. */
    static JsonArray group(List<JsonObject> records, String field, String listName) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject r : records) {
            groups.computeIfAbsent(s(r, field), k -> new JsonArray()).add(r);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", g.getKey());
            o.add(listName, g.getValue());
            out.add(o);
        }
        return out;
    }
}
