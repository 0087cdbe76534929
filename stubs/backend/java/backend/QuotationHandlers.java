/*
 * Registers handlers under Q that page, create, edit, cancel and order quotation sheets, all
 * scoped to the caller's supplierId. Create and edit pass the request through edit() for header
 * fields and status, then through applyItems to merge add, update and delete lines; edit works on
 * a deep copy and writes the fields back only when applyItems gives no refusal. Ordering for a
 * garage needs status quoted, the orderForGarage flag and the modifyDate the client last read,
 * then builds a shopOrders record from the selected items and sets the sheet to ordered. Totals
 * count only selected items, and sns are "BJ" or "SP" with the record id padded to eight digits.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.b;
import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.message;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Quotation sheets ("quotations", each with its "items") a supplier makes for garage customers
 * (the users of "garages"), the garages' delivery addresses ("garageReceivers"), the logistics
 * levels ("logisticsLevels"), the shop order made on a garage's behalf ("shopOrders") and the
 * vehicle picker (makes, models, sub-models).
 */
class QuotationHandlers {

    static final int PAGE = 10;
    static final String Q = "/api/supplier/quotation/";
    static final String[][] STATUS = {{"created", "已创建"}, {"quoted", "已报价"}, {"unconfirmed", "待确认"},
            {"ordered", "已下单"}, {"canceled", "已作废"}};

    static void register(Backend b) {
        b.route(Q + "page.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            String status = req.p("quotationStatus", "");
            String key = req.p("keyword", "");
            List<JsonObject> found = b.filter("quotations", q -> l(q, "supplierId") == sid
                    && (status.isEmpty() || status.equals(s(q, "status")))
                    && (s(q, "sn") + " " + s(q, "garageName") + " " + s(q, "garageUserName") + " "
                    + s(q, "vehicleName")).contains(key));
            found.sort(Comparator.comparing(q -> -l(q, "id")));
            JsonArray rows = new JsonArray();
            for (JsonElement e : Backend.page(found, req.i("pageNo", 1), PAGE)) {
                rows.add(row(e.getAsJsonObject()));
            }
            return ok("quotations", rows);
        });

        b.route(Q + "create.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject garageUser = garageUser(b, req.l("garageUserId"));
            if (garageUser == null) {
                return fail("请选择客户");
            }
            if (req.l("validDays") <= 0) {
                return fail("请输入报价有效期");
            }
            JsonObject quotation = newQuotation(b, user, garageUser);
            quotation.addProperty("source", req.p("source", "other"));
            quotation.addProperty("orderForGarage", "true".equals(req.p("orderForGarage")));
            edit(quotation, req);
            String error = applyItems(quotation, JsonParser.parseString(req.p("itemList", "[]")).getAsJsonArray());
            if (error != null) {
                return fail(error);
            }
            insert(b, quotation);
            return message(ok(), "quoted".equals(s(quotation, "status")) ? "报价单已发送给客户" : "报价单已保存");
        });

        b.route(Q + "edit.jhtml", req -> {
            JsonObject quotation = req.own("quotations", "id", req.p("id"));
            if (quotation == null) {
                return fail("报价单不存在");
            }
            if ("ordered".equals(s(quotation, "status")) || "canceled".equals(s(quotation, "status"))) {
                return fail("报价单已下单或已作废，不能修改");
            }
            if (req.l("validDays") <= 0) {
                return fail("请输入报价有效期");
            }
            JsonObject edited = quotation.deepCopy();
            edit(edited, req);
            String error = applyItems(edited, JsonParser.parseString(req.p("itemList", "[]")).getAsJsonArray());
            if (error != null) {
                return fail(error);
            }
            for (Map.Entry<String, JsonElement> e : edited.entrySet()) {
                quotation.add(e.getKey(), e.getValue());
            }
            return message(ok(), "报价单已修改");
        });

        b.route(Q + "{id}/cancel.jhtml", req -> {
            JsonObject quotation = req.own("quotations", "id", req.var("id"));
            if (quotation == null) {
                return fail("报价单不存在");
            }
            if ("ordered".equals(s(quotation, "status")) || "canceled".equals(s(quotation, "status"))) {
                return fail("报价单已下单或已作废");
            }
            quotation.addProperty("status", "canceled");
            quotation.addProperty("modifyDate", String.valueOf(System.currentTimeMillis()));
            return message(ok(), "报价单已作废");
        });

        b.route(Q + "forGarege/order/{id}.jhtml", req -> {
            JsonObject quotation = req.own("quotations", "id", req.var("id"));
            if (quotation == null) {
                return fail("报价单不存在");
            }
            if (!canOrderForGarage(quotation)) {
                return fail("该报价单不能替客户下单");
            }
            if (!s(quotation, "modifyDate").equals(req.p("modifyDateTime"))) {
                return fail("报价单已被修改，请刷新后重试");
            }
            JsonObject level = b.find("logisticsLevels", "name", req.p("logisticsLevel"));
            if (level == null) {
                return fail("请选择快运时效");
            }
            JsonObject receiver = b.find("garageReceivers", "id", req.p("receiverId", "-1"));
            if (receiver == null || l(receiver, "garageId") != l(quotation, "garageId")) {
                return fail("请选择收货地址");
            }
            boolean collect = "true".equals(req.p("isCollectMoney"));
            JsonObject order = Backend.pick(quotation, "supplierId", "garageId", "garageName");
            order.addProperty("createDate", System.currentTimeMillis());
            order.addProperty("status", "unpaid");
            order.addProperty("consignee", s(quotation, "garageUserName"));
            order.addProperty("receiverPhone", s(quotation, "garageTel"));
            order.addProperty("address", s(receiver, "address"));
            order.addProperty("paymentMethodName", collect ? "货到付款" : "在线支付");
            order.addProperty("logisticsLevelName", s(level, "text"));
            order.addProperty("isCollectMoney", collect);
            order.addProperty("isValetOrder", true);
            order.addProperty("hornImBizUsername", s(quotation, "garageHornUsername"));
            order.addProperty("quotationId", l(quotation, "id"));
            JsonArray items = new JsonArray();
            for (JsonElement e : quotation.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (b(item, "selected")) {
                    JsonObject line = new JsonObject();
                    line.addProperty("orderItemId", items.size() + 1);
                    line.addProperty("orderItemName", s(item, "productName"));
                    line.addProperty("prdSn", s(item, "productSn"));
                    line.addProperty("price", d(item, "quotationPrice"));
                    line.addProperty("quantity", l(item, "quantity"));
                    items.add(line);
                }
            }
            order.add("items", items);
            b.insert("shopOrders", order);
            order.addProperty("sn", String.format("SP%08d", l(order, "id")));
            quotation.addProperty("status", "ordered");
            quotation.addProperty("saleOrderId", l(order, "id"));
            quotation.addProperty("saleOrderSn", s(order, "sn"));
            quotation.addProperty("modifyDate", String.valueOf(System.currentTimeMillis()));
            return message(ok(), "下单成功");
        });

        // the detail: after the named pages above, which this pattern would match too
        b.route(Q + "{id}.jhtml", req -> {
            JsonObject quotation = req.own("quotations", "id", req.var("id"));
            if (quotation == null) {
                return fail("报价单不存在");
            }
            JsonObject detail = quotation.deepCopy();
            detail.addProperty("statusText", Backend.name(STATUS, s(quotation, "status")));
            detail.addProperty("sourceText", "enquiry".equals(s(quotation, "source")) ? "询货单" : "其他");
            detail.addProperty("canOrderForGarage", canOrderForGarage(quotation));
            totals(quotation, detail);
            JsonArray receivers = new JsonArray();
            for (JsonObject r : b.filter("garageReceivers", r -> l(r, "garageId") == l(quotation, "garageId"))) {
                receivers.add(Backend.pick(r, "id", "address"));
            }
            JsonObject data = new JsonObject();
            data.add("quotation", detail);
            data.add("receivers", receivers);
            return ok(data);
        });

        b.route("/api/common/logistics//logisticsLevelList.jhtml", req -> {
            req.user();
            return ok("logisticsLevelList", b.list("logisticsLevels"));
        });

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

    /** A new quotation of the user's supplier for the garage customer (a user of "garages" or an enquiry's garage fields). */
    static JsonObject newQuotation(Backend b, JsonObject user, JsonObject garage) {
        JsonObject q = Backend.pick(garage, "garageId", "garageName", "garageUserId", "garageUserName", "garageTel",
                "garageHornUsername");
        long now = System.currentTimeMillis();
        q.addProperty("supplierId", l(user, "supplierId"));
        q.addProperty("supplierUserId", l(user, "id"));
        q.addProperty("quoteUserName", s(user, "realName"));
        q.addProperty("createDate", now);
        q.addProperty("modifyDate", String.valueOf(now));
        q.add("items", new JsonArray());
        return q;
    }

    static void insert(Backend b, JsonObject quotation) {
        b.insert("quotations", quotation);
        quotation.addProperty("sn", String.format("BJ%08d", l(quotation, "id")));
    }

    /** The quotation as the lists show it. */
    static JsonObject row(JsonObject q) {
        JsonObject row = Backend.pick(q, "id", "sn", "garageName", "vehicleName", "createDate");
        row.addProperty("statusText", Backend.name(STATUS, s(q, "status")));
        totals(q, row);
        return row;
    }

    /** Applies the sent items: "add" appends, "update" replaces, "delete" removes; null or the refusal. */
    static String applyItems(JsonObject quotation, JsonArray lines) {
        JsonArray items = quotation.getAsJsonArray("items");
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        long max = 0;
        for (JsonElement e : items) {
            byId.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            max = Math.max(max, l(e.getAsJsonObject(), "id"));
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String action = line.has("action") ? s(line, "action") : "add";
            if ("delete".equals(action)) {
                byId.remove(s(line, "id"));
                continue;
            }
            if (d(line, "quotationPrice") <= 0 || l(line, "quantity") < 1) {
                return "价格和数量必须大于0";
            }
            JsonObject item = Backend.pick(line, "productId", "productName", "productSn", "supplierProductSn",
                    "productImage", "originalLocation", "warrantyId", "warrantyName", "remark", "reserve", "selected",
                    "quantity", "brandId", "brandName", "quality", "qualityText", "supplyNum");
            item.addProperty("quotationPrice", String.format("%.2f", d(line, "quotationPrice")));
            item.addProperty("subTotalPrice", String.format("%.2f", d(line, "quotationPrice") * l(line, "quantity")));
            item.addProperty("selectedText", b(line, "selected") ? "已选" : "未选");
            if ("update".equals(action) && byId.containsKey(s(line, "id"))) {
                item.addProperty("id", l(line, "id"));
            } else {
                item.addProperty("id", ++max);
            }
            byId.put(s(item, "id"), item);
        }
        JsonArray out = new JsonArray();
        for (JsonObject item : byId.values()) {
            out.add(item);
        }
        quotation.add("items", out);
        return out.size() == 0 ? "请添加报价的配件" : null;
    }

    /** Takes the sheet's fields from a create or edit request; quoteAfter sends it to the customer. */
    private static void edit(JsonObject q, Backend.Req req) {
        for (String f : new String[]{"vin", "plateNumber", "description", "enquirySn"}) {
            if (req.p(f) != null) {
                q.addProperty(f, req.p(f));
            }
        }
        if (req.p("vehicleMakeId") != null) {
            for (String f : new String[]{"vehicleMakeId", "vehicleModelId", "vehicleSubmodelId"}) {
                q.addProperty(f, req.l(f));
            }
            for (String f : new String[]{"makeName", "modelName", "vehicleName"}) {
                q.addProperty(f, req.p(f));
            }
        }
        long now = System.currentTimeMillis();
        q.addProperty("validDays", req.l("validDays"));
        q.addProperty("modifyDate", String.valueOf(now));
        if ("true".equals(req.p("quoteAfter"))) {
            q.addProperty("status", "quoted");
            q.addProperty("quoteDate", now);
            q.addProperty("expireDate", now + req.l("validDays") * 86400000L);
        } else if (!q.has("status")) {
            q.addProperty("status", "created");
        }
    }

    /** The garage user with that id as quotation fields (garageId, garageName, garageUserId...), or null. */
    private static JsonObject garageUser(Backend b, long userId) {
        for (JsonElement g : b.list("garages")) {
            JsonObject garage = g.getAsJsonObject();
            for (JsonElement u : garage.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                if (l(user, "id") == userId) {
                    JsonObject out = new JsonObject();
                    out.addProperty("garageId", l(garage, "id"));
                    out.addProperty("garageName", s(garage, "garageName"));
                    out.addProperty("garageUserId", userId);
                    out.addProperty("garageUserName", s(user, "name"));
                    out.addProperty("garageTel", s(user, "mobile"));
                    out.addProperty("garageHornUsername", s(user, "imUserName"));
                    return out;
                }
            }
        }
        return null;
    }

    private static boolean canOrderForGarage(JsonObject q) {
        return "quoted".equals(s(q, "status")) && b(q, "orderForGarage");
    }

    /** Adds totalPrice, itemCount and totalQuantity of the selected items to out. */
    private static void totals(JsonObject q, JsonObject out) {
        double total = 0;
        int count = 0;
        long quantity = 0;
        for (JsonElement e : q.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (b(item, "selected")) {
                total += d(item, "quotationPrice") * l(item, "quantity");
                count++;
                quantity += l(item, "quantity");
            }
        }
        out.addProperty("totalPrice", String.format("%.2f", total));
        out.addProperty("itemCount", count);
        out.addProperty("totalQuantity", quantity);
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
