package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.message;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Customers and shop orders: garages with their contacts ("garages", each with "users"), the
 * supplier's customers ("clients": a garage, its interest-free term, whether it favours the
 * supplier), the terms on offer ("interestFreeCombos"), notes ("clientComments"), what a customer
 * bought (the supplierOrders whose memberId is its garage, with their orderItems), and the shop's
 * sale orders with their items ("shopOrders").
 */
class CustomerHandlers {

    static final int PAGE = 10;
    static final String C = "/api/suppliers/client/";
    static final String[][] SHOP_STATUS = {{"unpaid", "待付款"}, {"confirmed", "未发货"}, {"shipped", "已发货"},
            {"completed", "已完成"}, {"cancelled", "已取消"}, {"rejected", "已拒收"}};

    static void register(Backend b) {
        b.route(C + "list.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            String key = req.p("searchKey", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject client : clients(b, sid)) {
                JsonObject row = client(b, client);
                if (key.isEmpty() || String.valueOf(s(row, "garageName")).contains(key)
                        || String.valueOf(s(row, "businessManager")).contains(key)
                        || String.valueOf(s(row, "businessManagerPhone")).contains(key)) {
                    rows.add(row);
                }
            }
            return ok(FinanceHandlers.page(req, rows, "clientList"));
        });

        b.route("/api/supplier/customers/searchGarage.jhtml", req -> {
            req.user();
            String phone = req.p("telephone", "");
            JsonArray customers = new JsonArray();
            for (JsonElement e : b.list("garages")) {
                JsonObject garage = e.getAsJsonObject();
                for (JsonObject user : users(garage)) {
                    if (phone.equals(s(user, "mobile"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("garageId", l(garage, "id"));
                        row.addProperty("garageName", s(garage, "garageName"));
                        row.addProperty("city", s(garage, "cityName"));
                        row.addProperty("userId", l(user, "id"));
                        row.addProperty("userName", s(user, "name"));
                        row.addProperty("telephone", s(user, "mobile"));
                        row.addProperty("userType", s(user, "userType"));
                        customers.add(row);
                    }
                }
            }
            JsonObject answer = ok("customers", customers);
            return customers.size() == 0 ? message(answer, "没有查询到相关客户") : answer;
        });

        // a new garage with its owner as its user; the app then links it to the supplier (addExist.jhtml)
        b.route(C + "add.jhtml", req -> {
            req.user();
            String mobile = req.p("mobileNo", "");
            for (JsonElement e : b.list("garages")) {
                for (JsonObject user : users(e.getAsJsonObject())) {
                    if (mobile.equals(s(user, "mobile"))) {
                        return fail("该手机号已注册");
                    }
                }
            }
            List<String> names = new ArrayList<>();
            for (JsonObject a = b.find("areas", "id", req.p("areaId")); a != null; a = b.find("areas", "id", l(a, "parentId"))) {
                names.add(0, s(a, "name"));
            }
            JsonObject garage = new JsonObject();
            garage.addProperty("garageName", req.p("garageName"));
            garage.addProperty("areaFullName", String.join("", names));
            garage.addProperty("cityName", names.isEmpty() ? "" : names.get(Math.min(1, names.size() - 1)));
            garage.addProperty("address", req.p("address"));
            b.insert("garages", garage);
            garage.addProperty("garageSn", String.format("G%06d", l(garage, "id")));
            JsonObject user = new JsonObject();
            user.addProperty("id", nextUserId(b));
            user.addProperty("name", req.p("legalName"));
            user.addProperty("mobile", mobile);
            user.addProperty("userType", "老板");
            JsonArray users = new JsonArray();
            users.add(user);
            garage.add("users", users);
            JsonObject data = new JsonObject();
            data.addProperty("userId", l(user, "id"));
            data.addProperty("garageId", l(garage, "id"));
            return ok(data);
        });

        b.route(C + "addExist.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            long garageId = req.l("garageId");
            if (b.find("garages", "id", garageId) == null) {
                return fail("汽修站不存在");
            }
            if (client(b, sid, garageId) != null) {
                return fail("该汽修站已是您的客户");
            }
            JsonObject client = new JsonObject();
            client.addProperty("supplierId", sid);
            client.addProperty("garageId", garageId);
            client.addProperty("createDate", System.currentTimeMillis());
            b.insert("clients", client);
            return ok();
        });

        b.route("/api/common/commission/interestFreeCombo.jhtml", req -> ok("comboList", b.list("interestFreeCombos")));

        b.route(C + "setInterestFree.jhtml", req -> {
            JsonObject client = client(b, l(req.user(), "supplierId"), req.l("garageId"));
            if (client == null) {
                return fail("客户不存在");
            }
            if (b.find("interestFreeCombos", "value", req.p("interest")) == null) {
                return fail("免息期选项不存在");
            }
            client.addProperty("interest", req.p("interest"));
            return ok();
        });

        b.route(C + "comment/add.jhtml", req -> {
            JsonObject user = req.user();
            if (client(b, l(user, "supplierId"), req.l("garageId")) == null) {
                return fail("客户不存在");
            }
            if (req.p("content", "").trim().isEmpty()) {
                return fail("备注内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("supplierId", l(user, "supplierId"));
            comment.addProperty("garageId", req.l("garageId"));
            comment.addProperty("commentUserName", s(user, "realName"));
            comment.addProperty("content", req.p("content"));
            comment.addProperty("createDate", System.currentTimeMillis());
            b.insert("clientComments", comment);
            return ok();
        });

        b.route(C + "comment/list.jhtml", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject comment : comments(b, l(req.user(), "supplierId"), req.l("garageId"))) {
                list.add(Backend.pick(comment, "commentUserName", "content", "createDate"));
            }
            return ok("commentList", list);
        });

        b.route("/api/suppliers/orders/shopOrderList.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            String status = req.p("status", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : b.filter("shopOrders", o -> l(o, "supplierId") == sid
                    && (status.isEmpty() || "null".equals(status) || status.equals(s(o, "status"))))) {
                JsonObject row = Backend.pick(order, "id", "sn", "createDate", "consignee", "receiverPhone");
                row.addProperty("memberName", s(order, "garageName"));
                row.addProperty("productNum", (long) totals(order)[1]);
                row.addProperty("totalPrice", totals(order)[0]);
                row.addProperty("orderStatus", Backend.name(SHOP_STATUS, s(order, "status")));
                rows.add(0, row);
            }
            return ok(FinanceHandlers.page(req, rows, "orderList"));
        });

        b.route("/api/suppliers/orders/shopOrderInfo.jhtml", req -> {
            JsonObject order = req.own("shopOrders", "id", req.l("orderId"));
            if (order == null) {
                return fail("订单不存在");
            }
            JsonObject data = Backend.pick(order, "garageId", "garageName", "consignee", "paymentMethodName",
                    "logisticsLevelName", "hornImBizUsername", "isValetOrder", "isCollectMoney");
            data.addProperty("orderSn", s(order, "sn"));
            data.addProperty("orderDate", l(order, "createDate"));
            data.addProperty("mobileNo", s(order, "receiverPhone"));
            data.addProperty("orderStatus", Backend.name(SHOP_STATUS, s(order, "status")));
            data.addProperty("isBarginable", "unpaid".equals(s(order, "status")));
            data.addProperty("totalAmount", totals(order)[0]);
            data.addProperty("totalQuantity", (int) totals(order)[1]);
            data.addProperty("orderItemNum", order.getAsJsonArray("items").size());
            data.add("orderItemList", order.getAsJsonArray("items"));
            return ok(data);
        });

        b.route("/api/suppliers/orders/bargain.jhtml", req -> {
            JsonObject order = req.own("shopOrders", "id", req.l("orderId"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (!"unpaid".equals(s(order, "status"))) {
                return fail("该订单不能改价");
            }
            JsonObject[] items = new Gson().fromJson(req.p("json"), JsonObject[].class);
            for (JsonObject item : items) {
                if (item(order, l(item, "orderItemId")) == null) {
                    return fail("订单商品不存在");
                }
                if (d(item, "spPrice") <= 0 || l(item, "quantity") < 1) {
                    return fail("价格和数量必须大于0");
                }
            }
            for (JsonObject item : items) {
                JsonObject stored = item(order, l(item, "orderItemId"));
                stored.addProperty("price", d(item, "spPrice"));
                stored.addProperty("quantity", l(item, "quantity"));
            }
            return message(ok(), "改价成功");
        });

        b.route(C + "orderItemList.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            long memberId = req.l("memberId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : purchases(b, sid, memberId)) {
                for (JsonObject item : b.filter("orderItems", i -> l(i, "supplierOrderId") == l(order, "id"))) {
                    JsonObject row = Backend.pick(item, "id", "quantity", "price");
                    row.addProperty("sn", s(order, "sn"));
                    row.addProperty("status", OrderHandlers.ITEM_STATUS.get(s(item, "orderItemStatus")));
                    row.addProperty("productName", s(item, "name"));
                    row.addProperty("subTotal", d(item, "price") * l(item, "quantity"));
                    row.addProperty("createDate", l(order, "orderDate"));
                    rows.add(0, row);
                }
            }
            return ok(Backend.page(rows, req.i("pageNumber", 1), PAGE));
        });

        // after the named pages above, which this pattern would match too
        b.route(C + "{id}.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            JsonObject client = b.find("clients", "id", req.var("id"));
            if (client == null || l(client, "supplierId") != sid) {
                return fail("客户不存在");
            }
            JsonObject row = client(b, client);
            JsonObject data = Backend.pick(row, "garageId", "garageSn", "garageName", "businessManagerPhone",
                    "orderNum", "orderAmount");
            data.addProperty("businessManagerName", s(row, "businessManager"));
            data.addProperty("areaName", s(row, "areaFullName"));
            data.addProperty("isFavoriteMe", l(row, "isFavorite") == 1);
            JsonObject combo = b.find("interestFreeCombos", "value", s(client, "interest"));
            data.addProperty("interestInfo", combo == null ? "" : s(combo, "text"));
            data.addProperty("commentNum", comments(b, sid, l(client, "garageId")).size());
            JsonArray users = new JsonArray();
            for (JsonObject user : users(b.find("garages", "id", l(client, "garageId")))) {
                users.add(Backend.pick(user, "name", "userType", "mobile", "imUserName"));
            }
            data.add("userList", users);
            return ok(data);
        });
    }

    /** The supplier's customers, newest first. */
    static List<JsonObject> clients(Backend b, long sid) {
        List<JsonObject> out = b.filter("clients", o -> l(o, "supplierId") == sid);
        out.sort(Comparator.comparingLong((JsonObject o) -> l(o, "id")).reversed());
        return out;
    }

    static JsonObject client(Backend b, long sid, long garageId) {
        for (JsonObject c : b.filter("clients", o -> l(o, "supplierId") == sid && l(o, "garageId") == garageId)) {
            return c;
        }
        return null;
    }

    /** A customer as a BoutiqueListVO row: its garage, first contact and what it bought. */
    static JsonObject client(Backend b, JsonObject client) {
        JsonObject garage = b.find("garages", "id", l(client, "garageId"));
        JsonObject row = Backend.pick(garage, "garageSn", "garageName", "areaFullName", "cityName");
        row.addProperty("clientId", l(client, "id"));
        row.addProperty("garageId", l(client, "garageId"));
        row.addProperty("isFavorite", Backend.b(client, "isFavorite") ? 1 : 0);
        row.addProperty("interest", l(client, "interest"));
        List<JsonObject> users = users(garage);
        if (!users.isEmpty()) {
            row.addProperty("masterUserId", l(users.get(0), "id"));
            row.addProperty("businessManager", s(users.get(0), "name"));
            row.addProperty("businessManagerPhone", s(users.get(0), "mobile"));
        }
        double amount = 0;
        List<JsonObject> orders = purchases(b, l(client, "supplierId"), l(client, "garageId"));
        for (JsonObject order : orders) {
            amount += d(order, "totalAmount");
        }
        row.addProperty("orderNum", orders.size());
        row.addProperty("orderAmount", amount);
        return row;
    }

    /** The supplier's orders (OrderHandlers' supplierOrders) that a garage placed, oldest first. */
    static List<JsonObject> purchases(Backend b, long sid, long garageId) {
        return b.filter("supplierOrders", o -> l(o, "supplierId") == sid && l(o, "memberId") == garageId);
    }

    static List<JsonObject> users(JsonObject garage) {
        List<JsonObject> out = new ArrayList<>();
        if (garage != null && garage.has("users")) {
            for (JsonElement e : garage.getAsJsonArray("users")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static long nextUserId(Backend b) {
        long max = 0;
        for (JsonElement e : b.list("users")) {
            max = Math.max(max, l(e.getAsJsonObject(), "id"));
        }
        for (JsonElement e : b.list("garages")) {
            for (JsonObject user : users(e.getAsJsonObject())) {
                max = Math.max(max, l(user, "id"));
            }
        }
        return max + 1;
    }

    /** The notes on a customer, newest first. */
    static List<JsonObject> comments(Backend b, long sid, long garageId) {
        List<JsonObject> out = b.filter("clientComments", o -> l(o, "supplierId") == sid && l(o, "garageId") == garageId);
        out.sort(Comparator.comparingLong((JsonObject o) -> l(o, "createDate")).thenComparingLong(o -> l(o, "id")).reversed());
        return out;
    }

    static JsonObject item(JsonObject order, long orderItemId) {
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (l(e.getAsJsonObject(), "orderItemId") == orderItemId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An order's total price and quantity from its items. */
    static double[] totals(JsonObject order) {
        double price = 0;
        long quantity = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            price += d(e.getAsJsonObject(), "price") * l(e.getAsJsonObject(), "quantity");
            quantity += l(e.getAsJsonObject(), "quantity");
        }
        return new double[]{FinanceHandlers.round(price), quantity};
    }
}
