package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Start-up and login: the newest app version, token refresh, login with user name and password.
 */
class CoreHandlers {

    static void register(Backend b) {
        b.route("/api/app/version/getLastedByPackName.jhtml", req -> {
            JsonObject newest = null;
            for (JsonElement e : b.list("appVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (newest == null || l(v, "versionNum") > l(newest, "versionNum")) {
                    newest = v;
                }
            }
            return newest == null ? fail("没有版本信息") : ok(newest);
        });

        b.route("/api/token/refresh.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject data = new JsonObject();
            data.addProperty("newToken", b.newToken(l(user, "id")));
            return ok(data);
        });

        // A picture upload (multipart part "image"): recorded in uploads, answered with its url.
        b.route("/api/common/upload/uploadImage.jhtml", req -> {
            byte[] image = req.files.get("image");
            if (image == null || image.length == 0) {
                return fail("请选择图片");
            }
            req.user();
            JsonObject upload = new JsonObject();
            upload.addProperty("size", image.length);
            b.insert("uploads", upload);
            upload.addProperty("url", "/upload/" + l(upload, "id") + ".jpg");
            JsonArray data = new JsonArray();
            data.add(Backend.pick(upload, "url"));
            return ok(data);
        });

        b.route("/api/supplier/login.jhtml", req -> {
            JsonObject user = b.find("users", "loginName", req.p("username", ""));
            if (user == null || !s(user, "password").equals(req.p("password"))) {
                return fail("用户名或密码错误");
            }
            return ok(login(b, user));
        });
    }

    /** The login answer's data for a user: the user, its supplier and a new token. */
    static JsonObject login(Backend b, JsonObject user) {
        JsonObject supplier = b.find("suppliers", "id", l(user, "supplierId"));
        JsonObject login = Backend.pick(user, "id", "loginName", "initPass", "realName", "master",
                "supplierId", "hornBizUsername", "imNickname", "imAvatar");
        login.addProperty("yzm", s(user, "loginName"));
        login.addProperty("loginDate", String.valueOf(System.currentTimeMillis()));
        if (supplier != null) {
            login.addProperty("supplierName", s(supplier, "name"));
            login.addProperty("supplierShortName", s(supplier, "shortName"));
        }
        login.addProperty("token", b.newToken(l(user, "id")));
        return login;
    }
}
