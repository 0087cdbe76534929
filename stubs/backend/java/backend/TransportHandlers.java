package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Backend.b;
import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.message;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Transport orders to garages (with their stations, garage members and addresses, logistics
 * levels, pay types and goods names), bulk-purchase aggregations with this supplier's quotes,
 * and promotions.
 */
class TransportHandlers {

    private static final String T = "/api/supplier/transportOrder/";
    private static final String BULK = "/api/suppliers/bulkOrder/";
    private static final int PAGE = 10;

    static void register(Backend b) {
        registerTransport(b);
        registerBulk(b);
        registerPromotions(b);
    }

    // ---- transport orders

    private static void registerTransport(Backend b) {
        b.route(T + "list.jhtml", req -> {
            long supplierId = l(req.user(), "supplierId");
            List<JsonObject> orders = b.filter("transportOrders", o -> l(o, "supplierId") == supplierId);
            orders.sort((x, y) -> Long.compare(l(y, "createDate"), l(x, "createDate")));
            int page = req.i("pageNumber", 1);
            JsonArray rows = new JsonArray();
            for (JsonElement e : Backend.page(orders, page, PAGE)) {
                rows.add(listRow(b, e.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("hasNext", Backend.hasNext(orders, page, PAGE));
            data.add("orderList", rows);
            return ok(data);
        });

        b.route(T + "info.jhtml", req -> {
            JsonObject order = req.own("transportOrders", "id", req.p("transportOrderId"));
            return order == null ? fail("运输单不存在") : ok(details(b, order));
        });

        b.route(T + "delete.jhtml", req -> {
            JsonObject order = req.own("transportOrders", "id", req.p("id"));
            if (order == null) {
                return fail("运输单不存在");
            }
            if (!"created".equals(s(order, "status"))) {
                return fail("只能删除未发货的运输单");
            }
            b.remove("transportOrders", order);
            return ok();
        });

        b.route(T + "getSupplierInfo.jhtml", req -> {
            req.user();
            JsonObject defaults = b.find("transportDefaults", "userId", req.l("userId"));
            JsonObject station = defaults == null ? first(b, "transportStations")
                    : b.find("transportStations", "id", s(defaults, "startStation"));
            JsonObject level = defaults == null ? first(b, "transportLevels")
                    : b.find("transportLevels", "logisticsLevel", s(defaults, "logisticsLevel"));
            JsonObject payType = defaults == null ? first(b, "transportPayTypes")
                    : b.find("transportPayTypes", "payType", s(defaults, "payType"));
            if (station == null || level == null || payType == null) {
                return fail("没有默认的运输信息");
            }
            JsonObject data = new JsonObject();
            data.addProperty("startStation", s(station, "id"));
            data.addProperty("startStationName", s(station, "name"));
            data.addProperty("logisticsLevel", s(level, "logisticsLevel"));
            data.addProperty("logisticsLevelName", s(level, "name"));
            data.addProperty("logisticsLevelIcon", s(level, "icon"));
            data.addProperty("payType", s(payType, "payType"));
            data.addProperty("payTypeName", s(payType, "name"));
            return ok(data);
        });

        b.route(T + "listStartStation.jhtml", req -> ok(b.list("transportStations")));
        b.route(T + "listLogisticsLevel.jhtml", req -> ok(b.list("transportLevels")));
        b.route(T + "listPayType.jhtml", req -> ok(b.list("transportPayTypes")));

        b.route(T + "getReceiversCmp.jhtml", req -> {
            req.user();
            return ok(receivers(b, req.l("memberId")));
        });

        b.route(T + "listExpressProduct.jhtml", req -> {
            req.user();
            String name = req.p("name", "");
            JsonArray out = new JsonArray();
            for (JsonObject p : b.filter("expressProducts", p -> s(p, "name").contains(name)
                    && (!p.has("userId") || l(p, "userId") == req.l("userId")))) {
                out.add(Backend.pick(p, "name"));
            }
            return ok(out);
        });

        b.route(T + "listMembers.jhtml", req -> {
            req.user();
            String keyword = req.p("keyword", "");
            JsonArray out = new JsonArray();
            for (JsonObject m : b.filter("garageMembers", m -> !keyword.isEmpty() && s(m, "phone").contains(keyword))) {
                out.add(member(b, m));
            }
            return out.size() == 0 ? message(ok(out), "没有查询到相关客户") : ok(out);
        });

        b.route(T + "addMember.jhtml", req -> {
            req.user();
            String phone = req.p("username", "");
            if (req.p("shortName", "").isEmpty() || req.p("legalName", "").isEmpty() || req.p("address", "").isEmpty()) {
                return fail("请填写完整的客户信息");
            }
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式有误");
            }
            if (b.find("garageMembers", "phone", phone) != null) {
                return fail("该手机号已注册");
            }
            JsonObject area = b.find("areas", "id", req.p("area.id"));
            if (area == null) {
                return fail("请选择区域");
            }
            JsonObject m = new JsonObject();
            m.addProperty("name", req.p("shortName"));
            m.addProperty("legalName", req.p("legalName"));
            m.addProperty("phone", phone);
            m.addProperty("areaId", l(area, "id"));
            m.addProperty("supplierUserId", req.l("supplierUserid"));
            b.insert("garageMembers", m);
            JsonObject r = new JsonObject();
            r.addProperty("memberId", l(m, "id"));
            String place = "";
            for (JsonObject a = area; a != null; a = b.find("areas", "id", l(a, "parentId"))) {
                place = s(a, "name") + place;
            }
            r.addProperty("address", place + req.p("address"));
            b.insert("garageReceivers", r);
            return ok(member(b, m));
        });

        // The area picker (baojiadan.SelectAddressDialog) a new garage's area comes from. The
        // quotation sheets' handlers on the enquiry branch answer the same path from the same
        // "areas": keep one of the two when both are on main.
        b.route("/api/common/area/list.jhtml", req -> {
            long parent = req.l("cityCode");
            List<JsonObject> areas = b.filter("areas", a -> l(a, "parentId") == (parent < 0 ? 0 : parent));
            boolean next = false;
            JsonArray list = new JsonArray();
            for (JsonObject area : areas) {
                next |= b.find("areas", "parentId", l(area, "id")) != null;
                list.add(Backend.pick(area, "id", "name"));
            }
            JsonObject data = new JsonObject();
            data.add("areaList", list);
            data.addProperty("hasNextLevel", next);
            return ok(data);
        });

        b.route(T + "saveOrUpdate.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject station = b.find("transportStations", "id", req.p("startStationId"));
            JsonObject member = b.find("garageMembers", "id", req.p("memberId"));
            JsonObject receiver = b.find("garageReceivers", "id", req.p("receiverId"));
            if (station == null) {
                return fail("请选择起运站");
            }
            if (member == null || receiver == null || l(receiver, "memberId") != l(member, "id")) {
                return fail("请选择收货人及收货地址");
            }
            if (b.find("transportLevels", "logisticsLevel", req.p("logisticsLevel")) == null) {
                return fail("请选择物流级别");
            }
            if (b.find("transportPayTypes", "payType", req.p("payType")) == null) {
                return fail("请选择运费支付方式");
            }
            boolean collection = Boolean.parseBoolean(req.p("isCollection"));
            double amount = collection ? Double.parseDouble(req.p("amount", "0")) : 0;
            if (collection && amount <= 0) {
                return fail("请填写代收金额");
            }
            JsonArray items = new JsonArray();
            for (int i = 0; req.p("transportOrderItemList[" + i + "].expressProductName") != null; i++) {
                String prefix = "transportOrderItemList[" + i + "].";
                int quantity = req.i(prefix + "quantity", 0);
                if (req.p(prefix + "expressProductName").trim().isEmpty() || quantity < 1) {
                    return fail("请填写商品名称和数量");
                }
                JsonObject item = new JsonObject();
                item.addProperty("name", req.p(prefix + "expressProductName"));
                item.addProperty("quantity", quantity);
                item.addProperty("pack", req.p(prefix + "pack", ""));
                items.add(item);
            }
            if (items.size() == 0) {
                return fail("请添加商品");
            }
            JsonObject order;
            if (req.p("id", "").isEmpty()) {
                order = new JsonObject();
                order.addProperty("supplierId", l(user, "supplierId"));
                order.addProperty("status", "created");
                order.addProperty("createDate", System.currentTimeMillis());
                order.addProperty("freight", 0);
                b.insert("transportOrders", order);
                order.addProperty("sn", "TY" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                        + String.format("%04d", l(order, "id")));
            } else {
                order = req.own("transportOrders", "id", req.p("id"));
                if (order == null) {
                    return fail("运输单不存在");
                }
                if (!"created".equals(s(order, "status"))) {
                    return fail("只能修改未发货的运输单");
                }
            }
            order.addProperty("supplierUserId", l(user, "id"));
            order.addProperty("delivererName", req.p("delivererName"));
            order.addProperty("delivererPhone", req.p("delivererPhone"));
            order.addProperty("startStationId", l(station, "id"));
            order.addProperty("memberId", l(member, "id"));
            order.addProperty("receiverId", l(receiver, "id"));
            order.addProperty("consigneeName", req.p("consigneeName"));
            order.addProperty("consigneePhone", req.p("consigneePhone"));
            order.addProperty("consigneeAddress", s(receiver, "address"));
            order.addProperty("payType", req.p("payType"));
            order.addProperty("logisticsLevel", req.p("logisticsLevel"));
            order.addProperty("isCollection", collection);
            order.addProperty("amount", amount);
            order.addProperty("remark", req.p("remark", ""));
            order.add("items", items);
            return ok();
        });
    }

    private static JsonObject first(Backend b, String list) {
        return b.list(list).size() == 0 ? null : b.list(list).get(0).getAsJsonObject();
    }

    private static String statusName(JsonObject order) {
        return "completed".equals(s(order, "status")) ? "交易完成" : "已创建";
    }

    private static JsonObject listRow(Backend b, JsonObject order) {
        JsonObject member = b.find("garageMembers", "id", l(order, "memberId"));
        JsonObject payType = b.find("transportPayTypes", "payType", s(order, "payType"));
        JsonObject row = Backend.pick(order, "id", "sn", "status", "createDate", "supplierId");
        row.addProperty("statusName", statusName(order));
        row.addProperty("itemQuantity", String.valueOf(Backend.sum(order.getAsJsonArray("items"), "quantity")));
        row.addProperty("totalFreight", d(order, "freight"));
        row.addProperty("totalAmount", d(order, "amount"));
        row.addProperty("garageName", member == null ? "" : s(member, "name"));
        row.addProperty("consignee", s(order, "consigneeName"));
        row.addProperty("garageAddress", s(order, "consigneeAddress"));
        row.addProperty("freightPayType", s(order, "payType"));
        row.addProperty("freightPayTypeName", s(payType, "name"));
        row.addProperty("freightPayTypeInfo", "运费" + s(payType, "name"));
        row.addProperty("isCollectMoney", b(order, "isCollection"));
        return row;
    }

    private static JsonObject details(Backend b, JsonObject order) {
        JsonObject supplier = b.find("suppliers", "id", l(order, "supplierId"));
        JsonObject station = b.find("transportStations", "id", l(order, "startStationId"));
        JsonObject member = b.find("garageMembers", "id", l(order, "memberId"));
        JsonObject level = b.find("transportLevels", "logisticsLevel", s(order, "logisticsLevel"));
        JsonObject payType = b.find("transportPayTypes", "payType", s(order, "payType"));
        JsonObject d = Backend.pick(order, "id", "sn", "delivererName", "delivererPhone", "memberId", "receiverId", "remark");
        d.addProperty("statusName", statusName(order));
        d.addProperty("orderDate", l(order, "createDate"));
        d.addProperty("itemQuantity", String.valueOf(Backend.sum(order.getAsJsonArray("items"), "quantity")));
        d.addProperty("delivererSupplierName", s(supplier, "name"));
        d.addProperty("startStationId", s(station, "id"));
        d.addProperty("startStationName", s(station, "name"));
        d.addProperty("receiverName", s(member, "name"));
        d.addProperty("receiverConsignee", s(order, "consigneeName"));
        d.addProperty("receiverMobileNo", s(order, "consigneePhone"));
        d.addProperty("address", s(order, "consigneeAddress"));
        d.addProperty("totalFreightStr", String.format("¥%.2f", d(order, "freight")));
        d.addProperty("totalAmount", String.format("%.2f", d(order, "amount")));
        d.addProperty("totalAmountStr", String.format("¥%.2f", d(order, "amount")));
        d.addProperty("isCollection", b(order, "isCollection"));
        d.addProperty("freightPayType", s(order, "payType"));
        d.addProperty("freightPayTypeName", s(payType, "name"));
        d.addProperty("transferMoneyInfo", b(order, "isCollection")
                ? String.format("代收货款¥%.2f，收款后转入账户", d(order, "amount")) : "无");
        d.addProperty("logisticsLevel", s(order, "logisticsLevel"));
        d.addProperty("logisticsLevelName", s(level, "name"));
        d.addProperty("logisticsLevelIcon", s(level, "icon"));
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = Backend.pick(e.getAsJsonObject(), "name", "quantity");
            item.addProperty("remark", s(e.getAsJsonObject(), "pack"));
            item.addProperty("statusName", statusName(order));
            items.add(item);
        }
        d.add("itemList", items);
        return d;
    }

    private static JsonArray receivers(Backend b, long memberId) {
        JsonArray out = new JsonArray();
        for (JsonObject r : b.filter("garageReceivers", r -> l(r, "memberId") == memberId)) {
            out.add(Backend.pick(r, "id", "address"));
        }
        return out;
    }

    /** A garage member as the pickers read it, with its first address as the default. */
    private static JsonObject member(Backend b, JsonObject m) {
        JsonArray receivers = receivers(b, l(m, "id"));
        JsonObject first = receivers.size() == 0 ? new JsonObject() : receivers.get(0).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("memberId", s(m, "id"));
        out.addProperty("memberName", s(m, "name"));
        out.addProperty("legalName", s(m, "legalName"));
        out.addProperty("legalPhone", s(m, "phone"));
        out.addProperty("name", s(m, "legalName"));
        out.addProperty("phone", s(m, "phone"));
        out.addProperty("receiverId", s(first, "id"));
        out.addProperty("receiverAddress", s(first, "address"));
        out.add("receivers", receivers);
        return out;
    }

    // ---- bulk purchases

    private static void registerBulk(Backend b) {
        b.route(BULK + "categories.jhtml", req -> ok(b.list("bulkCategories")));

        b.route(BULK + "aggregation/page.jhtml", req -> {
            long supplierId = l(req.user(), "supplierId");
            boolean history = "history".equals(req.p("queryType"));
            List<JsonObject> all = b.filter("bulkAggregations", a -> b(a, "expired") == history);
            String search = req.p("productSearch", "");
            String category = req.p("categoryType", "");
            String quoteStatus = req.p("quoteStatus", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : all) {
                JsonObject quote = quote(b, supplierId, l(a, "id"));
                String status = quote == null ? "bidding" : s(quote, "status");
                if ((s(a, "productName").contains(search) || s(a, "productSn").contains(search))
                        && (category.isEmpty() || category.equals(s(a, "saleCategoryType")))
                        && (quoteStatus.isEmpty() || quoteStatus.equals(status))) {
                    JsonObject row = Backend.pick(a, "id", "batchNo", "productName", "productSn", "productImage",
                            "saleCategoryType", "saleCategoryName", "bulkQuantity", "partShopPrice", "channelPrice",
                            "garagePrice", "expired");
                    row.addProperty("quoteStatus", status);
                    row.addProperty("quoteStatusText", statusText(status));
                    row.addProperty("basePrice", quote == null ? 0 : d(quote, "basePrice"));
                    rows.add(row);
                }
            }
            int page = req.i("pageNumber", 1);
            JsonObject summary = new JsonObject();
            int products = 0;
            for (JsonObject a : all) {
                products += (int) l(a, "bulkQuantity");
            }
            summary.addProperty("batchNo", all.isEmpty() ? null : s(all.get(0), "batchNo"));
            summary.addProperty("itemNum", all.size());
            summary.addProperty("productNum", products);
            JsonObject data = Backend.paged("bulkOrderAggregationList", rows, page, PAGE);
            data.add("aggregationSummaryInfo", summary);
            return ok(data);
        });

        b.route(BULK + "aggregation/info.jhtml", req -> {
            long supplierId = l(req.user(), "supplierId");
            JsonObject a = b.find("bulkAggregations", "id", req.p("aggregationId"));
            if (a == null) {
                return fail("批采商品不存在");
            }
            JsonObject quote = quote(b, supplierId, l(a, "id"));
            String status = quote == null ? "bidding" : s(quote, "status");
            JsonObject d = Backend.pick(a, "productName", "productSn", "partShopPrice", "channelPrice", "garagePrice",
                    "minQuantityPartShop", "minQuantityChannelShop", "minQuantityGarage", "bulkQuantity", "dealProductNum");
            JsonArray images = new JsonArray();
            if (a.has("images")) {
                for (JsonElement e : a.getAsJsonArray("images")) {
                    JsonObject image = new JsonObject();
                    image.add("source", e);
                    images.add(image);
                }
            }
            d.add("imageList", images);
            d.addProperty("status", status);
            d.addProperty("statusName", statusText(status));
            d.addProperty("isCanQuote", !b(a, "expired") && quote == null);
            d.addProperty("quotePrice", quote == null ? 0 : d(quote, "basePrice"));
            d.addProperty("remarks", quote == null ? s(a, "remarks") : s(quote, "remarks"));
            return ok(d);
        });

        b.route(BULK + "aggregation/preQuote.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject refused = checkOpen(b, user, req.p("aggregationId"));
            if (refused != null) {
                return refused;
            }
            double price = Double.parseDouble(req.p("basePrice", "0"));
            if (price <= 0) {
                return fail("报价必须大于0");
            }
            JsonObject quote = newQuote(user, req.l("aggregationId"), "quoted");
            quote.addProperty("basePrice", price);
            quote.addProperty("remarks", req.p("remarks", ""));
            b.insert("bulkQuotes", quote);
            return ok();
        });

        b.route(BULK + "aggregation/applyOutStock.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject refused = checkOpen(b, user, req.p("aggregationId"));
            if (refused != null) {
                return refused;
            }
            b.insert("bulkQuotes", newQuote(user, req.l("aggregationId"), "outStock"));
            return ok();
        });
    }

    /** This supplier's quote (or out-of-stock mark) on an aggregation, or null. */
    private static JsonObject quote(Backend b, long supplierId, long aggregationId) {
        List<JsonObject> quotes = b.filter("bulkQuotes",
                q -> l(q, "supplierId") == supplierId && l(q, "aggregationId") == aggregationId);
        return quotes.isEmpty() ? null : quotes.get(0);
    }

    /** A refusal if the aggregation is missing, ended or already answered by this supplier. */
    private static JsonObject checkOpen(Backend b, JsonObject user, String aggregationId) {
        JsonObject a = b.find("bulkAggregations", "id", aggregationId);
        if (a == null) {
            return fail("批采商品不存在");
        }
        if (b(a, "expired")) {
            return fail("该批采已结束");
        }
        if (quote(b, l(user, "supplierId"), l(a, "id")) != null) {
            return fail("已报价或已标记无货");
        }
        return null;
    }

    private static JsonObject newQuote(JsonObject user, long aggregationId, String status) {
        JsonObject quote = new JsonObject();
        quote.addProperty("aggregationId", aggregationId);
        quote.addProperty("supplierId", l(user, "supplierId"));
        quote.addProperty("supplierUserId", l(user, "id"));
        quote.addProperty("status", status);
        quote.addProperty("quoteDate", System.currentTimeMillis());
        return quote;
    }

    private static String statusText(String status) {
        return "quoted".equals(status) ? "已报价" : "outStock".equals(status) ? "已标记无货" : "待报价";
    }

    // ---- promotions

    private static void registerPromotions(Backend b) {
        b.route("/api/supplier/promotion/list.jhtml", req -> {
            long supplierId = l(req.user(), "supplierId");
            List<JsonObject> list = b.filter("promotions", p -> l(p, "supplierId") == supplierId);
            list.sort((x, y) -> Long.compare(l(y, "createDate"), l(x, "createDate")));
            JsonArray out = new JsonArray();
            for (JsonObject p : list) {
                out.add(Backend.pick(p, "id", "title", "name", "createDate"));
            }
            return ok(out);
        });

        b.route("/api/supplier/promotion/detail.jhtml", req -> {
            JsonObject p = req.own("promotions", "id", req.p("promotionId"));
            if (p == null) {
                return fail("促销不存在");
            }
            JsonObject data = new JsonObject();
            data.add("promotionInfo", Backend.pick(p, "id", "name", "title", "minQuantity", "maxQuantity",
                    "startDate", "endDate", "introduction"));
            data.add("productList", p.has("products") ? p.get("products") : new JsonArray());
            return ok(data);
        });

        b.route("/api/supplier/promotion/update.jhtml", req -> {
            JsonObject p = req.own("promotions", "id", req.p("promotionId"));
            if (p == null) {
                return fail("促销不存在");
            }
            for (String field : new String[]{"name", "title"}) {
                if (req.p(field) != null && req.p(field).trim().isEmpty()) {
                    return fail("内容不能为空");
                }
            }
            long min = req.p("minQuantity") == null ? l(p, "minQuantity") : req.l("minQuantity");
            long max = req.p("maxQuantity") == null ? l(p, "maxQuantity") : req.l("maxQuantity");
            if (min < 1 || max < 1) {
                return fail("购买量不能小于1");
            }
            if (min > max) {
                return fail("最小购买量不能大于最大购买量");
            }
            for (String field : new String[]{"name", "title"}) {
                if (req.p(field) != null) {
                    p.addProperty(field, req.p(field).trim());
                }
            }
            p.addProperty("minQuantity", min);
            p.addProperty("maxQuantity", max);
            return ok();
        });
    }
}
