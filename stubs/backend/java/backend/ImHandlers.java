package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import static backend.Backend.b;
import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Messages and chat: the IM accounts, signatures and online state the app asks for, the IM server
 * the Tencent IM stand-in talks to ("/tim/..."), and the quick replies of the chat.
 * Data: imUsers {username, bizUsername, userType, nickname, avatar, userSig, session},
 * imMessages {id, from, to, time (seconds), type Text|Custom, text | data, desc, ext, read,
 * delivered}, imDeleted {owner, peer, lastId}, quickReplies {id, owner (null: for everyone),
 * content, flag}.
 */
class ImHandlers {

    static void register(Backend b) {
        b.route("/api/horn/im/user/{type}/{name}.jhtml", req -> {
            req.user();
            JsonObject account = account(b, req.var("type"), req.var("name"));
            return account == null ? fail("未找到聊天账号")
                    : ok(Backend.pick(account, "username", "nickname", "avatar", "bizUsername", "userType"));
        });

        b.route("/api/im/horn/user/sign.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject account = b.find("imUsers", "username", req.p("username", ""));
            if (account == null || !"Supplier".equals(s(account, "userType"))
                    || !s(account, "bizUsername").equals(s(user, "hornBizUsername"))) {
                return fail("无权获取签名");
            }
            if (s(account, "userSig") == null) {
                // In this stub the signature is a random UUID kept on the account and reused on
                // every later request, with no expiry. A Tencent IM UserSig is computed from the
                // app's secret key and carries an expiry time.
                account.addProperty("userSig", UUID.randomUUID().toString());
            }
            return ok(s(account, "userSig"));
        });

        b.route("/api/im/horn/app/user/status.jhtml", req -> {
            req.user();
            JsonArray out = new JsonArray();
            for (JsonElement id : req.json().getAsJsonArray("userList")) {
                JsonObject account = b.find("imUsers", "username", id.getAsString());
                JsonObject state = new JsonObject();
                state.addProperty("To_Account", id.getAsString());
                state.addProperty("State", account != null && s(account, "session") != null ? "Online" : "Offline");
                out.add(state);
            }
            return ok(out);
        });

        // ---- the IM server

        b.route("/tim/login", req -> {
            JsonObject account = b.find("imUsers", "username", req.p("identifier", ""));
            // Login here only checks that the given userSig equals the stored string. The real IM
            // service verifies the signature against the app's key and rejects expired ones.
            if (account == null || s(account, "userSig") == null || !s(account, "userSig").equals(req.p("userSig"))) {
                return fail("签名无效");
            }
            account.addProperty("session", UUID.randomUUID().toString());
            return ok(Backend.pick(account, "session"));
        });

        b.route("/tim/logout", req -> {
            JsonObject account = session(b, req);
            if (account != null) {
                account.remove("session");
            }
            return ok();
        });

        // With "all": the messages of the user's conversations delivered so far; else the messages
        // not yet delivered to the user ("fresh"), now delivered.
        b.route("/tim/sync", req -> {
            String me = req.p("identifier");
            if (session(b, req) == null) {
                return fail("帐号已在其他设备登录");
            }
            boolean all = b(req.json(), "all");
            JsonArray out = new JsonArray();
            for (JsonObject m : b.filter("imMessages", m -> all ? visible(b, me, m) && !fresh(me, m) : fresh(me, m))) {
                if (!all) {
                    m.addProperty("delivered", true);
                }
                out.add(m);
            }
            return ok(all ? "messages" : "fresh", out);
        });

        b.route("/tim/send", req -> {
            if (session(b, req) == null) {
                return fail("未登录");
            }
            JsonObject m = new JsonObject();
            m.addProperty("from", req.p("identifier"));
            m.addProperty("to", req.p("to"));
            m.addProperty("time", System.currentTimeMillis() / 1000);
            for (String field : new String[]{"type", "text", "data", "desc", "ext"}) {
                m.addProperty(field, req.p(field));
            }
            m.addProperty("read", false);
            m.addProperty("delivered", false);
            return ok(b.insert("imMessages", m));
        });

        b.route("/tim/read", req -> {
            if (session(b, req) == null) {
                return fail("未登录");
            }
            for (JsonObject m : b.filter("imMessages", m -> req.p("peer").equals(s(m, "from"))
                    && req.p("identifier").equals(s(m, "to")))) {
                m.addProperty("read", true);
            }
            return ok();
        });

        // Hides the conversation's messages so far from the user; a new message opens it again.
        b.route("/tim/delete", req -> {
            if (session(b, req) == null) {
                return fail("未登录");
            }
            String me = req.p("identifier");
            String peer = req.p("peer");
            long lastId = 0;
            for (JsonObject m : b.filter("imMessages", m -> between(m, me, peer))) {
                lastId = Math.max(lastId, l(m, "id"));
            }
            JsonObject mark = null;
            for (JsonObject d : b.filter("imDeleted", d -> me.equals(s(d, "owner")) && peer.equals(s(d, "peer")))) {
                mark = d;
            }
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("owner", me);
                mark.addProperty("peer", peer);
                b.list("imDeleted").add(mark);
            }
            mark.addProperty("lastId", lastId);
            return ok();
        });

        b.route("/tim/profiles", req -> {
            if (session(b, req) == null) {
                return fail("未登录");
            }
            JsonArray out = new JsonArray();
            for (JsonElement id : req.json().getAsJsonArray("users")) {
                JsonObject account = b.find("imUsers", "username", id.getAsString());
                if (account != null) {
                    JsonObject p = new JsonObject();
                    p.addProperty("identifier", s(account, "username"));
                    p.addProperty("nickName", s(account, "nickname"));
                    p.addProperty("faceUrl", s(account, "avatar"));
                    out.add(p);
                }
            }
            return ok(out);
        });

        // ---- quick replies (the Shenzhen server's answers: ResultCode, ResultMsg, gzip ResultContent)

        b.route("/api/v1/getuser_custom_text", req -> {
            req.user();
            return shenzhen("10001", "成功", gzip(Backend.GSON.toJson(replies(b, req.p("TIM_Id")))));
        });

        b.route("/api/v1/adduser_custom_text", req -> {
            req.user();
            if (replies(b, req.p("TIM_Id")).size() >= 10) {
                return shenzhen("10002", "最多10条", null);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("owner", req.p("TIM_Id"));
            reply.addProperty("content", req.p("CustomText"));
            reply.addProperty("flag", "1");
            b.insert("quickReplies", reply);
            return shenzhen("10001", "成功", null);
        });

        b.route("/api/v1/updateuser_custom_text", req -> {
            req.user();
            JsonObject reply = ownReply(b, req.p("TIM_Id"), req.p("Id"));
            if (reply == null) {
                return shenzhen("10002", "常用语不存在", null);
            }
            reply.addProperty("content", req.p("CustomText"));
            return shenzhen("10001", "成功", null);
        });

        b.route("/api/v1/deleteuser_custom_text", req -> {
            req.user();
            JsonObject reply = ownReply(b, req.p("TIM_Id"), req.p("Id"));
            if (reply == null) {
                return shenzhen("10002", "常用语不存在", null);
            }
            b.remove("quickReplies", reply);
            return shenzhen("10001", "成功", null);
        });
    }

    /** The IM account of a user of that type whose business user name is name. */
    static JsonObject account(Backend b, String type, String name) {
        List<JsonObject> found = b.filter("imUsers", a -> type.equals(s(a, "userType")) && name.equals(s(a, "bizUsername")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The caller's IM account if the request carries its current session, else null. */
    private static JsonObject session(Backend b, Backend.Req req) {
        JsonObject account = b.find("imUsers", "username", req.p("identifier", ""));
        return account != null && s(account, "session") != null && s(account, "session").equals(req.p("session"))
                ? account : null;
    }

    private static boolean between(JsonObject m, String a, String b) {
        return a.equals(s(m, "from")) && b.equals(s(m, "to")) || b.equals(s(m, "from")) && a.equals(s(m, "to"));
    }

    private static boolean fresh(String me, JsonObject m) {
        return me.equals(s(m, "to")) && !b(m, "delivered");
    }

    /** A message of the user's not deleted with its conversation. */
    private static boolean visible(Backend b, String me, JsonObject m) {
        String peer = me.equals(s(m, "from")) ? s(m, "to") : me.equals(s(m, "to")) ? s(m, "from") : null;
        if (peer == null) {
            return false;
        }
        for (JsonObject d : b.filter("imDeleted", d -> me.equals(s(d, "owner")) && peer.equals(s(d, "peer")))) {
            if (l(m, "id") <= l(d, "lastId")) {
                return false;
            }
        }
        return true;
    }

    /** The quick replies the user sees: everyone's (flag "0") and the user's own. */
    private static JsonArray replies(Backend b, String owner) {
        JsonArray out = new JsonArray();
        for (JsonObject r : b.filter("quickReplies", r -> s(r, "owner") == null || s(r, "owner").equals(owner))) {
            out.add(Backend.pick(r, "id", "content", "flag"));
        }
        return out;
    }

    private static JsonObject ownReply(Backend b, String owner, String id) {
        JsonObject reply = b.find("quickReplies", "id", id);
        return reply != null && owner != null && owner.equals(s(reply, "owner")) ? reply : null;
    }

    private static JsonObject shenzhen(String code, String msg, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("ResultCode", code);
        o.addProperty("ResultMsg", msg);
        o.addProperty("ResultContent", content);
        return o;
    }

    /** text gzipped, then Base64, as the quick-reply client's GZipUtils reads it. */
    private static String gzip(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
