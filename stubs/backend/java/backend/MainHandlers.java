package backend;

import com.google.gson.JsonObject;

import static backend.Backend.b;
import static backend.Backend.l;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * The main screen and the "my" centre: the main info summed up from the supplier's data.
 */
class MainHandlers {

    static void register(Backend b) {
        b.route("/api/supplier/anas/mainInfo.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject supplier = b.find("suppliers", "id", l(user, "supplierId"));
            JsonObject info = ok();
            info.addProperty("supplierName", s(supplier, "name"));
            info.addProperty("supplierUserName", s(user, "realName"));
            info.addProperty("userIcon", s(user, "userIcon"));
            info.addProperty("isBlockGarage", b(supplier, "blockGarage"));
            return info;
        });
    }
}
