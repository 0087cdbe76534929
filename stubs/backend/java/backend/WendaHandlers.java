package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.hasNext;
import static backend.Backend.l;
import static backend.Backend.message;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.s;

/**
 * The Q&A module (paths under /wenda): its users (one per supplier user, made at the Q&A login),
 * questions, answers, comments, votes, follows, invitations, reports, topics, good-at topics and
 * the vehicles' Q&A data, and the Q&A banner. Every call but the banner acts for the Q&A user
 * named in it, who must belong to the token's user.
 */
class WendaHandlers {

    private static final int PAGE = 10;
    private static final String NOT_OPENED = "请先开通问答";

    interface MeHandler {
        Object handle(JsonObject me) throws Exception;
    }

    static void register(Backend b) {
        b.route("/api/middleSlider/hotInfo/wenda.jhtml", req -> ok("hotInfoList", b.list("wendaBanners")));

        b.route("/wenda/user/login.jhtml", req -> {
            JsonObject user = req.user();
            if (req.l("userId") != l(user, "id")) {
                return fail("用户不匹配");
            }
            JsonObject me = null;
            for (JsonObject u : b.filter("wendaUsers", u -> l(u, "supplierUserId") == l(user, "id"))) {
                me = u;
            }
            if (me == null) {
                me = new JsonObject();
                me.addProperty("supplierUserId", l(user, "id"));
                me.addProperty("userType", req.p("userType"));
                me.addProperty("userName", s(user, "realName"));
                me.addProperty("groupName", "新手");
                me.addProperty("reputation", 0);
                me.addProperty("coins", 0);
                b.insert("wendaUsers", me);
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", l(me, "id"));
            return ok(data);
        });

        // ---- question lists

        b.route("/wenda/question/list/byDateDesc.jhtml", req -> as(b, req, req.p("userId"),
                me -> questionPage(b, req, byDate(b.filter("wendaQuestions", q -> true)))));
        b.route("/wenda/question/list/byHighCoinsDesc.jhtml", req -> as(b, req, req.p("userId"), me -> {
            List<JsonObject> qs = byDate(b.filter("wendaQuestions", q -> l(q, "bountyCoin") > 0));
            qs.sort(Comparator.comparingLong(q -> -l(q, "bountyCoin")));
            return questionPage(b, req, qs);
        }));
        b.route("/wenda/question/list/byHotAnswer.jhtml", req -> as(b, req, req.p("userId"), me -> {
            List<JsonObject> qs = b.filter("wendaQuestions", q -> hotAnswer(b, q) != null);
            qs.sort(Comparator.comparingLong(q -> -l(hotAnswer(b, q), "agreeCount")));
            return questionPage(b, req, qs);
        }));
        b.route("/wenda/question/list/byProduct/{productId}.jhtml", req -> as(b, req, req.p("userId"),
                me -> questionPage(b, req, byDate(b.filter("wendaQuestions",
                        q -> ("," + s(q, "productIds") + ",").contains("," + req.var("productId") + ","))))));
        b.route("/wenda/question/searchByNameCombobox.jhtml", req -> as(b, req, req.p("userId"), me -> {
            List<JsonObject> qs = byDate(b.filter("wendaQuestions", q -> s(q, "title").contains(req.p("keywords", ""))));
            return ok("questions", rows(b, qs.subList(0, Math.min(PAGE, qs.size()))));
        }));
        b.route("/wenda/question/searchByName.jhtml", req -> as(b, req, req.p("userId"), me -> questionPage(b, req,
                byDate(b.filter("wendaQuestions", q -> s(q, "title").contains(req.p("keywords", "")))))));

        // ---- a question and its answers

        b.route("/wenda/answer/byQuestion/{id}/list/byAgreeCountDesc.jhtml", req -> as(b, req, req.p("userId"),
                me -> detail(b, req, me, Comparator.comparingLong(a -> -l(a, "agreeCount")))));
        b.route("/wenda/answer/byQuestion/{id}/list/byModifyDateDesc.jhtml", req -> as(b, req, req.p("userId"),
                me -> detail(b, req, me, null)));
        for (String type : new String[]{"question", "answer"}) {
            for (String vote : new String[]{"agree", "against"}) {
                b.route("/wenda/" + type + "/{id}/" + vote + ".jhtml", req -> as(b, req, req.p("userId"), me -> {
                    JsonObject target = b.find(type.equals("question") ? "wendaQuestions" : "wendaAnswers", "id", req.var("id"));
                    if (target == null) {
                        return fail("内容不存在");
                    }
                    if (find(b, "wendaVotes", me, type, req.var("id")) != null) {
                        return fail("您已经投过票了");
                    }
                    JsonObject v = record(me, type, req.var("id"));
                    v.addProperty("value", vote.equals("agree") ? 1 : -1);
                    b.list("wendaVotes").add(v);
                    target.addProperty(vote + "Count", l(target, vote + "Count") + 1);
                    return ok();
                }));
            }
        }
        follow(b, "/wenda/question/{id}/", "question");
        b.route("/wenda/question/{id}/report.jhtml", req -> as(b, req, req.p("userId"), me -> {
            if (req.p("reason", "").trim().isEmpty()) {
                return fail("请填写举报原因");
            }
            JsonObject report = record(me, "question", req.var("id"));
            report.addProperty("reason", req.p("reason"));
            b.list("wendaReports").add(report);
            return message(ok(), "举报成功，我们会尽快处理");
        }));
        b.route("/wenda/question/{id}/topicEdit.jhtml", req -> as(b, req, req.p("userId"), me -> {
            JsonObject q = b.find("wendaQuestions", "id", req.var("id"));
            if (q == null || l(q, "userId") != l(me, "id")) {
                return fail("只有提问者可以编辑话题");
            }
            JsonArray topicIds = topicIds(b, req.p("topics"));
            if (topicIds.size() == 0 || topicIds.size() > 5) {
                return fail("请选择1到5个话题");
            }
            q.add("topicIds", topicIds);
            return message(ok(), "话题修改成功");
        }));
        b.route("/wenda/question/{id}/inviteAnswer/user/list.jhtml", req -> as(b, req, req.p("userId"), me -> {
            JsonObject q = b.find("wendaQuestions", "id", req.var("id"));
            JsonArray users = new JsonArray();
            for (JsonObject u : b.filter("wendaUsers", u -> l(u, "id") != l(me, "id") && l(u, "id") != l(q, "userId"))) {
                JsonObject row = pickUser(u);
                row.addProperty("userId", s(u, "id"));
                row.addProperty("goodAtTopicsMsg", goodAtMsg(b, u));
                row.addProperty("isInitedAnswer", invite(b, req.var("id"), s(u, "id")) == null ? 0 : 1);
                users.add(row);
            }
            return ok("users", users);
        }));
        b.route("/wenda/question/{id}/inviteAnswer/user/{uid}.jhtml", req -> as(b, req, req.p("userId"), me -> {
            if (b.find("wendaUsers", "id", req.var("uid")) == null) {
                return fail("用户不存在");
            }
            if (invite(b, req.var("id"), req.var("uid")) != null) {
                return fail("已邀请过该用户");
            }
            if (b.filter("wendaInvites", i -> s(i, "questionId").equals(req.var("id")) && l(i, "byUserId") == l(me, "id")).size() >= 10) {
                return fail("每个问题最多邀请10人");
            }
            JsonObject inv = new JsonObject();
            inv.addProperty("questionId", req.var("id"));
            inv.addProperty("userId", req.var("uid"));
            inv.addProperty("byUserId", l(me, "id"));
            b.list("wendaInvites").add(inv);
            return message(ok(), "邀请成功");
        }));
        b.route("/wenda/question/{id}/unInviteAnswer/user/{uid}.jhtml", req -> as(b, req, req.p("userId"), me -> {
            JsonObject inv = invite(b, req.var("id"), req.var("uid"));
            return inv != null && b.remove("wendaInvites", inv) ? ok() : fail("未邀请该用户");
        }));
        b.route("/wenda/answer/add.jhtml", req -> as(b, req, req.p("userId"), me -> {
            if (b.find("wendaQuestions", "id", req.p("questionId")) == null) {
                return fail("问题不存在");
            }
            if (req.p("answerContent", "").trim().isEmpty()) {
                return fail("请输入回答内容");
            }
            JsonObject a = new JsonObject();
            a.addProperty("questionId", req.l("questionId"));
            a.addProperty("userId", l(me, "id"));
            JsonArray blocks = new JsonArray();
            blocks.add(block("text", "content", escape(req.p("answerContent").trim())));
            a.addProperty("answerContent", blocks.toString());
            a.addProperty("agreeCount", 0);
            a.addProperty("againstCount", 0);
            a.addProperty("createDate", System.currentTimeMillis());
            b.insert("wendaAnswers", a);
            return message(ok(), "回答成功");
        }));
        b.route("/wenda/answer/{id}/comment/list/byDateDesc.jhtml", req -> as(b, req, req.p("userId"), me -> {
            List<JsonObject> cs = byDate(b.filter("wendaComments", c -> s(c, "answerId").equals(req.var("id"))));
            int pageNo = req.i("pageNo", 1);
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(cs, pageNo, PAGE)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("user", commentUser(b, s(c, "userId")));
                row.add("toUser", c.has("toUserId") ? commentUser(b, s(c, "toUserId")) : JsonNull.INSTANCE);
                row.addProperty("modifyDateMsg", dateMsg(l(c, "createDate")));
                row.addProperty("content", s(c, "content"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("answerComments", rows);
            data.addProperty("hasNext", hasNext(cs, pageNo, PAGE));
            return ok(data);
        }));
        b.route("/wenda/answer/{id}/comment/add.jhtml", req -> as(b, req, req.p("userId"), me -> {
            if (b.find("wendaAnswers", "id", req.var("id")) == null) {
                return fail("回答不存在");
            }
            if (req.p("content", "").trim().isEmpty()) {
                return fail("请输入评论内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("answerId", req.var("id"));
            c.addProperty("userId", l(me, "id"));
            if (req.p("toUserId") != null) {
                if (b.find("wendaUsers", "id", req.p("toUserId")) == null) {
                    return fail("用户不存在");
                }
                c.addProperty("toUserId", req.l("toUserId"));
            }
            c.addProperty("content", req.p("content").trim());
            c.addProperty("createDate", System.currentTimeMillis());
            b.insert("wendaComments", c);
            return message(ok(), "评论成功");
        }));

        // ---- asking

        b.route("/wenda/question/list/coinBountySet.jhtml", req -> as(b, req, req.p("userId"),
                me -> ok("coinBountySet", b.list("wendaCoinBounty"))));
        b.route("/wenda/topic/list/byHot.jhtml", req -> as(b, req, req.p("userId"), me -> {
            List<JsonObject> ts = b.filter("wendaTopics", t -> true);
            ts.sort(Comparator.comparingInt(t -> -questionsOfTopic(b, s(t, "id")).size()));
            return topics(ts.subList(0, Math.min(PAGE, ts.size())));
        }));
        b.route("/wenda/topic/list/byTitle.jhtml", req -> as(b, req, req.p("userId"), me -> topics(b.filter("wendaTopics",
                t -> s(t, "topicTitle").toLowerCase().contains(req.p("topicTitle", "").trim().toLowerCase())))));
        b.route("/wenda/question/add.jhtml", req -> as(b, req, req.p("userId"), me -> {
            String title = req.p("title", "").trim();
            if (title.isEmpty()) {
                return fail("请输入问题标题");
            }
            int bounty = req.i("bountyCoin", 0);
            if (bounty < 0 || bounty > l(me, "coins")) {
                return fail("积分不足");
            }
            JsonArray topicIds = topicIds(b, req.p("topics"));
            if (topicIds.size() == 0 || topicIds.size() > 5) {
                return fail("请选择1到5个话题");
            }
            JsonObject q = new JsonObject();
            q.addProperty("userId", l(me, "id"));
            q.addProperty("title", title);
            q.addProperty("bountyCoin", bounty);
            q.addProperty("bountyCoinMsg", req.p("bountyCoinMsg"));
            q.addProperty("anonymous", "true".equals(req.p("anonymous")) ? 1 : 0);
            q.addProperty("vehicleId", req.p("vehicleId"));
            q.addProperty("vehicleName", req.p("vehicleName"));
            q.addProperty("productIds", req.p("productIds"));
            q.add("topicIds", topicIds);
            q.addProperty("createDate", System.currentTimeMillis());
            q.addProperty("viewCount", 0);
            q.addProperty("agreeCount", 0);
            q.addProperty("againstCount", 0);
            b.insert("wendaQuestions", q);
            JsonArray blocks = new JsonArray();
            if (!req.p("detail", "").trim().isEmpty()) {
                blocks.add(block("text", "content", escape(req.p("detail").trim())));
            }
            // Pictures are taken as blocks named after their part; the backend keeps no picture files.
            for (String part : req.files.keySet()) {
                blocks.add(block("img", "url", "/wenda/images/q" + s(q, "id") + "_" + part + ".jpg"));
            }
            if (req.p("productIds") != null) {
                for (String id : req.p("productIds").split(",")) {
                    JsonObject product = b.find("products", "id", id);
                    JsonObject p = block("product", "id", id);
                    p.addProperty("name", product == null ? "配件" + id : s(product, "name"));
                    p.addProperty("thumbnailImageUrl", product == null ? null : s(product, "thumbnailImageUrl"));
                    blocks.add(p);
                }
            }
            q.addProperty("detail", blocks.toString());
            me.addProperty("coins", l(me, "coins") - bounty);
            return message(ok(), "提问成功");
        }));

        // ---- topics

        b.route("/wenda/topic/list/plaza.jhtml", req -> as(b, req, req.p("userId"), me -> topics(b.filter("wendaTopics", t -> true))));
        b.route("/wenda/question/list/byTopic/{id}.jhtml", req -> as(b, req, req.p("userId"), me -> {
            JsonObject t = b.find("wendaTopics", "id", req.var("id"));
            if (t == null) {
                return fail("话题不存在");
            }
            List<JsonObject> qs = byDate(questionsOfTopic(b, req.var("id")));
            JsonObject topic = Backend.pick(t, "id", "topicTitle", "topicPic", "topicDescription");
            topic.addProperty("topicFocus", find(b, "wendaFollows", me, "topic", req.var("id")) == null ? 0 : 1);
            Map<String, JsonObject> related = new LinkedHashMap<>();
            for (JsonObject q : qs) {
                for (JsonElement id : q.getAsJsonArray("topicIds")) {
                    JsonObject r = b.find("wendaTopics", "id", id.getAsString());
                    if (r != null && !id.getAsString().equals(req.var("id")) && related.size() < 5) {
                        related.put(id.getAsString(), Backend.pick(r, "id", "topicTitle"));
                    }
                }
            }
            JsonObject data = questionPageData(b, req, qs);
            data.add("topic", topic);
            data.add("relatedTopics", Backend.json(new ArrayList<>(related.values())));
            return ok(data);
        }));
        follow(b, "/wenda/topic/{id}/", "topic");

        // ---- vehicles

        b.route("/wenda/vehicle/list/plaza.jhtml", req -> as(b, req, req.p("userId"), me -> {
            JsonArray hot = new JsonArray();
            Map<String, JsonArray> groups = new java.util.TreeMap<>();
            for (JsonObject m : b.filter("wendaMakes", m -> true)) {
                if (Backend.b(m, "hot")) {
                    JsonObject h = new JsonObject();
                    h.addProperty("vehicleId", s(m, "id"));
                    h.addProperty("vehicleName", s(m, "name"));
                    h.addProperty("logo", s(m, "logo"));
                    hot.add(h);
                }
                groups.computeIfAbsent(s(m, "initial"), k -> new JsonArray())
                        .add(Backend.pick(m, "id", "name", "logo", "initial"));
            }
            JsonArray makes = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("name", g.getKey());
                group.add("makeList", g.getValue());
                makes.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("hotVehicles", hot);
            data.add("makes", makes);
            return ok(data);
        }));
        b.route("/wenda/vehicle/list/models.jhtml", req -> as(b, req, req.p("userId"), me -> {
            JsonObject make = b.find("wendaMakes", "id", req.p("makeId"));
            if (make == null) {
                return fail("品牌不存在");
            }
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject m : b.filter("wendaModels", m -> s(m, "makeId").equals(s(make, "id")))) {
                groups.computeIfAbsent(s(m, "group"), k -> new JsonArray()).add(Backend.pick(m, "id", "makeId", "name"));
            }
            JsonArray models = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("name", g.getKey());
                group.add("modelList", g.getValue());
                models.add(group);
            }
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("logo", s(make, "logo"));
            vehicle.addProperty("vehicleFocus", find(b, "wendaFollows", me, "vehicle", s(make, "id")) == null ? 0 : 1);
            JsonObject data = new JsonObject();
            data.add("models", models);
            data.add("vehicle", vehicle);
            return ok(data);
        }));
        follow(b, "/wenda/vehicle/{id}/", "vehicle");
        b.route("/wenda/question/list/byVehicle/{id}.jhtml", req -> as(b, req, req.p("userId"), me -> {
            String code = req.var("id");
            String[] parts = code.split("-");
            JsonObject make = b.find("wendaMakes", "id", parts[0]);
            JsonObject model = parts.length > 1 ? b.find("wendaModels", "id", parts[1]) : null;
            if (make == null) {
                return fail("车型不存在");
            }
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("vehicleName", vehicleName(make, model));
            vehicle.addProperty("vehicleSearchName", model == null ? "<b>" + s(make, "name") + "</b>"
                    : s(make, "name") + " <b>" + s(model, "name") + "</b>");
            vehicle.addProperty("vehicleFocus", find(b, "wendaFollows", me, "vehicle", code) == null ? 0 : 1);
            vehicle.addProperty("logo", s(make, "logo"));
            JsonArray related = new JsonArray();
            for (JsonObject m : b.filter("wendaModels", m -> s(m, "makeId").equals(s(make, "id")) && m != model)) {
                JsonObject r = new JsonObject();
                r.addProperty("vehicleId", s(make, "id") + "-" + s(m, "id"));
                r.addProperty("vehicleName", s(m, "name"));
                related.add(r);
            }
            JsonObject data = questionPageData(b, req, byDate(b.filter("wendaQuestions",
                    q -> s(q, "vehicleId") != null && (s(q, "vehicleId").equals(code) || s(q, "vehicleId").startsWith(code + "-")))));
            data.add("vehicle", vehicle);
            data.add("relatedVehicles", related);
            return ok(data);
        }));

        // ---- profiles and their lists

        b.route("/wenda/user/{me}/see/user/{u}/info.jhtml", req -> as(b, req, req.var("me"), me -> {
            JsonObject u = b.find("wendaUsers", "id", req.var("u"));
            if (u == null) {
                return fail("用户不存在");
            }
            String id = s(u, "id");
            JsonObject user = Backend.pick(u, "image", "userName", "groupName", "province", "city");
            user.addProperty("goodAtTopicsMsg", goodAtMsg(b, u));
            user.addProperty("reputation", s(u, "reputation"));
            user.addProperty("coins", s(u, "coins"));
            user.addProperty("questionsFocusNum", String.valueOf(follows(b, id, "question").size()));
            user.addProperty("questionsNum", String.valueOf(asked(b, u, me).size()));
            user.addProperty("topicsNum", String.valueOf(follows(b, id, "topic").size()));
            user.addProperty("goodAtTopicsNum", String.valueOf(goodAt(b, id).size()));
            user.addProperty("vehiclesNum", String.valueOf(follows(b, id, "vehicle").size()));
            return ok("user", user);
        }));
        b.route("/wenda/user/{me}/see/user/{u}/add/question/list.jhtml", req -> as(b, req, req.var("me"), me -> {
            JsonObject u = b.find("wendaUsers", "id", req.var("u"));
            return u == null ? fail("用户不存在") : questionPage(b, req, byDate(asked(b, u, me)));
        }));
        b.route("/wenda/user/{me}/see/user/{u}/care/question/list.jhtml", req -> as(b, req, req.var("me"), me -> {
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject f : follows(b, req.var("u"), "question")) {
                JsonObject q = b.find("wendaQuestions", "id", s(f, "targetId"));
                if (q != null) {
                    qs.add(q);
                }
            }
            return questionPage(b, req, byDate(qs));
        }));
        b.route("/wenda/user/{me}/see/user/{u}/care/topic/list.jhtml", req -> as(b, req, req.var("me"), me -> {
            List<JsonObject> ts = new ArrayList<>();
            for (JsonObject f : follows(b, req.var("u"), "topic")) {
                JsonObject t = b.find("wendaTopics", "id", s(f, "targetId"));
                if (t != null) {
                    ts.add(t);
                }
            }
            return topics(ts);
        }));
        b.route("/wenda/user/{me}/see/user/{u}/care/vehicle/list.jhtml", req -> as(b, req, req.var("me"), me -> {
            JsonArray vehicles = new JsonArray();
            for (JsonObject f : follows(b, req.var("u"), "vehicle")) {
                String[] parts = s(f, "targetId").split("-");
                JsonObject make = b.find("wendaMakes", "id", parts[0]);
                JsonObject model = parts.length > 1 ? b.find("wendaModels", "id", parts[1]) : null;
                if (make != null) {
                    JsonObject v = new JsonObject();
                    v.addProperty("vehicleId", s(f, "targetId"));
                    v.addProperty("vehicleName", vehicleName(make, model));
                    v.addProperty("logo", s(make, "logo"));
                    v.addProperty("vehicleType", model == null ? "make" : "model");
                    v.addProperty("vehicleFocus", 1);
                    vehicles.add(v);
                }
            }
            return ok("vehicles", vehicles);
        }));

        // ---- good-at topics

        b.route("/wenda/user/{me}/see/user/{u}/goodAt/topic/list.jhtml", req -> as(b, req, req.var("me"), me -> {
            JsonArray topics = new JsonArray();
            for (JsonObject g : goodAt(b, req.var("u"))) {
                JsonObject t = b.find("wendaTopics", "id", s(g, "topicId"));
                JsonObject row = Backend.pick(t, "id", "topicTitle", "topicPic", "topicDescription");
                row.addProperty("isGoodAt", 1);
                topics.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isMine", s(me, "id").equals(req.var("u")));
            data.add("topics", topics);
            return ok(data);
        }));
        b.route("/wenda/user/{me}/delete/user/{u}/goodAt/topic/{tid}.jhtml", req -> as(b, req, req.var("me"), me -> {
            if (!s(me, "id").equals(req.var("u"))) {
                return fail("只能移除自己的擅长话题");
            }
            for (JsonObject g : goodAt(b, req.var("u"))) {
                if (s(g, "topicId").equals(req.var("tid"))) {
                    b.remove("wendaGoodAt", g);
                    return message(ok(), "移除成功");
                }
            }
            return fail("不是擅长的话题");
        }));
        b.route("/wenda/user/{me}/search/user/{u}/goodAt/topic/list.jhtml", req -> as(b, req, req.var("me"), me -> {
            JsonArray topics = new JsonArray();
            for (JsonObject t : b.filter("wendaTopics", t -> s(t, "topicTitle").contains(req.p("topicTitle", "").trim()))) {
                JsonObject row = Backend.pick(t, "id", "topicTitle");
                row.addProperty("isGoodAt", isGoodAt(b, req.var("u"), s(t, "id")) ? 1 : 0);
                topics.add(row);
            }
            return ok("topics", topics);
        }));
        b.route("/wenda/user/{me}/add/user/{u}/goodAt/topic.jhtml", req -> as(b, req, req.var("me"), me -> {
            if (!s(me, "id").equals(req.var("u"))) {
                return fail("只能添加自己的擅长话题");
            }
            JsonArray topicIds = topicIds(b, req.p("topics"));
            if (topicIds.size() == 0 || topicIds.size() > 5) {
                return fail("请选择1到5个话题");
            }
            for (JsonElement id : topicIds) {
                if (!isGoodAt(b, s(me, "id"), id.getAsString())) {
                    JsonObject g = new JsonObject();
                    g.addProperty("userId", l(me, "id"));
                    g.addProperty("topicId", id.getAsLong());
                    b.list("wendaGoodAt").add(g);
                }
            }
            return message(ok(), "添加成功");
        }));
    }

    // ---- helpers

    /** Runs h for the Q&A user id, who must belong to the token's user; refuses otherwise. */
    static Object as(Backend b, Backend.Req req, String id, MeHandler h) throws Exception {
        JsonObject user = req.user();
        JsonObject me = id == null ? null : b.find("wendaUsers", "id", id);
        if (me == null || l(me, "supplierUserId") != l(user, "id")) {
            return fail(NOT_OPENED);
        }
        return h.handle(me);
    }

    static List<JsonObject> byDate(List<JsonObject> records) {
        records.sort(Comparator.comparingLong(r -> -l(r, "createDate")));
        return records;
    }

    static JsonObject questionPage(Backend b, Backend.Req req, List<JsonObject> qs) {
        return ok(questionPageData(b, req, qs));
    }

    static JsonObject questionPageData(Backend b, Backend.Req req, List<JsonObject> qs) {
        int pageNo = req.i("pageNo", 1);
        List<JsonObject> onPage = new ArrayList<>();
        for (JsonElement e : page(qs, pageNo, PAGE)) {
            onPage.add(e.getAsJsonObject());
        }
        JsonObject data = new JsonObject();
        data.add("questions", rows(b, onPage));
        data.addProperty("hasNext", hasNext(qs, pageNo, PAGE));
        return data;
    }

    /** Questions as list rows: counts, asker, newest and most agreed answer, text of the detail. */
    static JsonArray rows(Backend b, List<JsonObject> qs) {
        JsonArray rows = new JsonArray();
        for (JsonObject q : qs) {
            JsonObject row = Backend.pick(q, "id", "title", "bountyCoin", "vehicleName", "anonymous");
            row.addProperty("agreeAgainstCount", l(q, "agreeCount") - l(q, "againstCount"));
            row.addProperty("answerCount", answers(b, q).size());
            row.addProperty("createDateMsg", dateMsg(l(q, "createDate")));
            row.addProperty("detail", text(s(q, "detail")));
            JsonObject user = new JsonObject();
            user.addProperty("userName", l(q, "anonymous") == 1 ? "匿名用户" : s(b.find("wendaUsers", "id", l(q, "userId")), "userName"));
            row.add("user", user);
            List<JsonObject> answers = byDate(answers(b, q));
            if (!answers.isEmpty()) {
                row.add("lastAnswer", brief(b, answers.get(0)));
                row.add("hotAnswer", brief(b, hotAnswer(b, q)));
            }
            rows.add(row);
        }
        return rows;
    }

    static JsonObject brief(Backend b, JsonObject a) {
        JsonObject brief = new JsonObject();
        brief.addProperty("createDateMsg", dateMsg(l(a, "createDate")));
        brief.addProperty("userName", s(b.find("wendaUsers", "id", l(a, "userId")), "userName"));
        brief.addProperty("answerContent", text(s(a, "answerContent")));
        return brief;
    }

    static List<JsonObject> answers(Backend b, JsonObject q) {
        return b.filter("wendaAnswers", a -> l(a, "questionId") == l(q, "id"));
    }

    static JsonObject hotAnswer(Backend b, JsonObject q) {
        JsonObject hot = null;
        for (JsonObject a : answers(b, q)) {
            if (hot == null || l(a, "agreeCount") > l(hot, "agreeCount")) {
                hot = a;
            }
        }
        return hot;
    }

    /** A question with one page of its answers, sorted by order (newest first when null). */
    static JsonObject detail(Backend b, Backend.Req req, JsonObject me, Comparator<JsonObject> order) {
        JsonObject q = b.find("wendaQuestions", "id", req.var("id"));
        if (q == null) {
            return fail("问题不存在");
        }
        int pageNo = req.i("pageNo", 1);
        if (pageNo == 1) {
            q.addProperty("viewCount", l(q, "viewCount") + 1);
        }
        String id = s(q, "id");
        List<JsonObject> answers = byDate(answers(b, q));
        if (order != null) {
            answers.sort(order);
        }
        JsonObject question = Backend.pick(q, "id", "title", "bountyCoin", "detail", "anonymous", "viewCount",
                "vehicleId", "vehicleName", "agreeCount", "againstCount", "bestAnswerId");
        question.add("user", l(q, "anonymous") == 1 ? anonymous() : detailUser(b, l(q, "userId")));
        question.addProperty("createDateMsg", dateMsg(l(q, "createDate")));
        question.addProperty("focusCount", b.filter("wendaFollows", f -> "question".equals(s(f, "type")) && id.equals(s(f, "targetId"))).size());
        question.addProperty("answerCount", answers.size());
        if (!answers.isEmpty()) {
            JsonObject last = new JsonObject();
            last.addProperty("createDateMsg", dateMsg(l(byDate(new ArrayList<>(answers)).get(0), "createDate")));
            question.add("lastAnswer", last);
        }
        JsonObject vote = find(b, "wendaVotes", me, "question", id);
        question.addProperty("voteValue", vote == null ? 0 : l(vote, "value"));
        question.addProperty("isFocused", find(b, "wendaFollows", me, "question", id) == null ? 0 : 1);
        JsonArray topics = new JsonArray();
        for (JsonElement t : q.getAsJsonArray("topicIds")) {
            topics.add(Backend.pick(b.find("wendaTopics", "id", t.getAsString()), "id", "topicTitle"));
        }
        question.add("topics", topics);
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(answers, pageNo, PAGE)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = Backend.pick(a, "id", "agreeCount", "againstCount", "answerContent");
            row.add("user", detailUser(b, l(a, "userId")));
            row.addProperty("commentCount", b.filter("wendaComments", c -> s(c, "answerId").equals(s(a, "id"))).size());
            JsonObject answerVote = find(b, "wendaVotes", me, "answer", s(a, "id"));
            row.addProperty("voteValue", answerVote == null ? 0 : l(answerVote, "value"));
            row.addProperty("createDateMsg", dateMsg(l(a, "createDate")));
            rows.add(row);
        }
        boolean asker = l(q, "userId") == l(me, "id");
        JsonObject permissions = new JsonObject();
        permissions.addProperty("questionEdit", asker);
        permissions.addProperty("questionEditContent", asker ? "" : "只有提问者可以编辑话题");
        JsonObject data = new JsonObject();
        data.add("permissions", permissions);
        data.add("question", question);
        data.add("answers", rows);
        data.addProperty("hasNext", hasNext(answers, pageNo, PAGE));
        return ok(data);
    }

    static JsonObject anonymous() {
        JsonObject user = new JsonObject();
        user.addProperty("userName", "匿名用户");
        return user;
    }

    static JsonObject detailUser(Backend b, long id) {
        JsonObject u = b.find("wendaUsers", "id", id);
        JsonObject user = pickUser(u);
        user.addProperty("userId", l(u, "id"));
        return user;
    }

    static JsonObject pickUser(JsonObject u) {
        return Backend.pick(u, "userName", "image", "groupName");
    }

    static JsonObject commentUser(Backend b, String id) {
        JsonObject u = b.find("wendaUsers", "id", id);
        JsonObject user = Backend.pick(u, "userName", "image");
        user.addProperty("userId", l(u, "id"));
        return user;
    }

    /** The follow and unfollow routes (focus, unFocus) of one kind of thing. */
    static void follow(Backend b, String prefix, String type) {
        b.route(prefix + "focus.jhtml", req -> as(b, req, req.p("userId"), me -> {
            if (find(b, "wendaFollows", me, type, req.var("id")) != null) {
                return fail("已经关注过了");
            }
            b.list("wendaFollows").add(record(me, type, req.var("id")));
            return focused(1);
        }));
        b.route(prefix + "unFocus.jhtml", req -> as(b, req, req.p("userId"), me -> {
            JsonObject f = find(b, "wendaFollows", me, type, req.var("id"));
            if (f == null) {
                return fail("还没有关注");
            }
            b.remove("wendaFollows", f);
            return focused(0);
        }));
    }

    static JsonObject focused(int isFocusd) {
        JsonObject data = new JsonObject();
        data.addProperty("isFocusd", isFocusd);
        return ok(data);
    }

    static JsonObject record(JsonObject me, String type, String targetId) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", l(me, "id"));
        r.addProperty("type", type);
        r.addProperty("targetId", targetId);
        r.addProperty("createDate", System.currentTimeMillis());
        return r;
    }

    /** me's record of type on targetId in list (a vote or a follow), or null. */
    static JsonObject find(Backend b, String list, JsonObject me, String type, String targetId) {
        for (JsonObject r : b.filter(list, r -> l(r, "userId") == l(me, "id") && type.equals(s(r, "type"))
                && targetId.equals(s(r, "targetId")))) {
            return r;
        }
        return null;
    }

    static List<JsonObject> follows(Backend b, String userId, String type) {
        return b.filter("wendaFollows", f -> s(f, "userId").equals(userId) && type.equals(s(f, "type")));
    }

    /** u's questions; anonymous ones only for u. */
    static List<JsonObject> asked(Backend b, JsonObject u, JsonObject me) {
        return b.filter("wendaQuestions", q -> l(q, "userId") == l(u, "id") && (l(q, "anonymous") == 0 || u == me));
    }

    static JsonObject invite(Backend b, String questionId, String userId) {
        for (JsonObject i : b.filter("wendaInvites", i -> s(i, "questionId").equals(questionId) && s(i, "userId").equals(userId))) {
            return i;
        }
        return null;
    }

    static List<JsonObject> goodAt(Backend b, String userId) {
        return b.filter("wendaGoodAt", g -> s(g, "userId").equals(userId));
    }

    static boolean isGoodAt(Backend b, String userId, String topicId) {
        return !b.filter("wendaGoodAt", g -> s(g, "userId").equals(userId) && s(g, "topicId").equals(topicId)).isEmpty();
    }

    static String goodAtMsg(Backend b, JsonObject u) {
        StringBuilder titles = new StringBuilder();
        for (JsonObject g : goodAt(b, s(u, "id"))) {
            titles.append(titles.length() == 0 ? "" : "、").append(s(b.find("wendaTopics", "id", s(g, "topicId")), "topicTitle"));
        }
        return titles.length() == 0 ? "" : "擅长：<font color=\"#1E88E5\">" + titles + "</font>";
    }

    static List<JsonObject> questionsOfTopic(Backend b, String topicId) {
        return b.filter("wendaQuestions", q -> q.getAsJsonArray("topicIds").toString()
                .matches(".*[\\[,\"]" + topicId + "[\\],\"].*"));
    }

    static JsonObject topics(List<JsonObject> ts) {
        JsonArray topics = new JsonArray();
        for (JsonObject t : ts) {
            topics.add(Backend.pick(t, "id", "topicTitle", "topicDescription", "topicPic"));
        }
        return ok("topics", topics);
    }

    /** The ids of the topics JSON ({"topics":[{"id":"12"|"","topicTitle":"..."}]}); "" makes the topic. */
    static JsonArray topicIds(Backend b, String json) {
        JsonArray ids = new JsonArray();
        if (json == null) {
            return ids;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject topic = s(t, "id") == null || s(t, "id").isEmpty()
                    ? b.find("wendaTopics", "topicTitle", s(t, "topicTitle")) : b.find("wendaTopics", "id", s(t, "id"));
            if (topic == null && (s(t, "id") == null || s(t, "id").isEmpty())) {
                topic = new JsonObject();
                topic.addProperty("topicTitle", s(t, "topicTitle"));
                topic.addProperty("topicDescription", "");
                b.insert("wendaTopics", topic);
            }
            if (topic != null && !ids.contains(topic.get("id"))) {
                ids.add(topic.get("id"));
            }
        }
        return ids;
    }

    static String vehicleName(JsonObject make, JsonObject model) {
        return model == null ? s(make, "name") : s(make, "name") + " " + s(model, "name");
    }

    static JsonObject block(String type, String field, String value) {
        JsonObject block = new JsonObject();
        block.addProperty("type", type);
        block.addProperty(field, value);
        return block;
    }

    /** The plain text of a blocks JSON (a question's detail, an answer's content). */
    static String text(String blocks) {
        StringBuilder out = new StringBuilder();
        if (blocks != null && blocks.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(blocks).getAsJsonArray()) {
                if ("text".equals(s(e.getAsJsonObject(), "type"))) {
                    out.append(s(e.getAsJsonObject(), "content").replaceAll("<[^>]*>", "")
                            .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
                }
            }
        }
        return out.toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }

    static String dateMsg(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }
}
