/*
 * Registers request handlers on the Backend that read and change its JSON records in place, each
 * scoped to the caller by req.own or the caller's supplierId, with lists sorted newest first and
 * paged ten at a time. Shipping runs in order: genBarCodeInfo stores a label batch whose codes are
 * the order sn, "B", the batch id and a two-digit sequence; create.jhtml uses a matching unused
 * batch, marks the items deliveried under a new FH shipment sn, and sets the order deliveried once
 * no confirmed item remains. cancel and reGenBarCodeInfo act only while open() finds every shipped
 * item still deliveried. Filters use like(), a case-insensitive contains with % as a wildcard, and
 * inRange treats 0 as no bound.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static backend.Backend.b;
import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Orders: the supplier's orders and their items, shipping (logistics firms and shifts, barcode
 * labels, shipments), the old order-item list with its log, returns and rejects. State lives
 * under supplierOrders, orderItems, orderLogs, logisticsFirms, logisticsShifts, labelBatches,
 * shipOrders, returnOrders and rejectOrders; uploaded pictures under uploads.
 */
class OrderHandlers {

    static final int PAGE_SIZE = 10;
    static final Map<String, String> ITEM_STATUS = new LinkedHashMap<>();

    static {
        ITEM_STATUS.put("unconfirmed", "未确认");
        ITEM_STATUS.put("confirmed", "待发货");
        ITEM_STATUS.put("deliveried", "已发货");
        ITEM_STATUS.put("stockin", "已完成");
    }

    static void register(Backend b) {
        // ---- picture upload (the shipping photos): the part "image" is kept, its path answered
        // ---- supplier orders
        b.route("/api/suppliers/orders/findSupplierOrderList.jhtml", req -> {
            long supplierId = l(req.user(), "supplierId");
            String status = req.p("status", "all");
            String key = req.p("searchKey", "");
            String vehicle = req.p("vehicleSearch", "");
            String pay = req.p("paymentMethod", "");
            long start = req.l("startDate");
            long end = req.l("endDate");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : b.filter("supplierOrders", o -> l(o, "supplierId") == supplierId)) {
                List<JsonObject> items = b.filter("orderItems", i -> l(i, "supplierOrderId") == l(o, "id"));
                boolean vehicleMatch = vehicle.isEmpty();
                for (JsonObject i : items) {
                    vehicleMatch |= like(s(i, "vin"), vehicle) || like(s(i, "vehicleName"), vehicle);
                }
                if (("all".equals(status) || status.equals(s(o, "status"))) && like(s(o, "sn"), key) && vehicleMatch
                        && (pay.isEmpty() || pay.equals(s(o, "paymentMethod"))) && inRange(l(o, "orderDate"), start, end)) {
                    JsonObject row = Backend.pick(o, "sn", "memberName", "orderUserName", "orderDate", "paymentMethod",
                            "paymentMethodName", "actualPayAmount", "balanceDiscount");
                    row.addProperty("supplierOrderId", l(o, "id"));
                    row.addProperty("spOrderStatus", s(o, "status"));
                    row.addProperty("orderItemNum", items.size());
                    found.add(row);
                }
            }
            found.sort((x, y) -> Long.compare(l(y, "orderDate"), l(x, "orderDate")));
            JsonObject data = Backend.paged("orderList", found, req.i("pageNumber", 1), PAGE_SIZE);
            data.addProperty("totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            return ok(data);
        });

        b.route("/api/suppliers/orders/supplierOrderDetail.jhtml", req -> {
            JsonObject order = req.own("supplierOrders", "id", req.p("supplierOrderId"));
            if (order == null) {
                return fail("订单不存在");
            }
            JsonObject data = order.deepCopy();
            JsonArray items = new JsonArray();
            int total = 0;
            for (JsonObject i : b.filter("orderItems", i -> l(i, "supplierOrderId") == l(order, "id"))) {
                JsonObject item = i.deepCopy();
                item.addProperty("statusName", ITEM_STATUS.get(s(i, "orderItemStatus")));
                item.addProperty("isCanDelivery", "confirmed".equals(s(i, "orderItemStatus")) && s(i, "packageOrderSn") == null);
                JsonObject orderInfo = new JsonObject();
                orderInfo.addProperty("paymentMethod", s(order, "paymentMethod"));
                item.add("orderInfo", orderInfo);
                items.add(item);
                total += l(i, "quantity");
            }
            data.add("orderItemList", items);
            data.addProperty("totalPrdNum", total);
            return ok(data);
        });

        // ---- shipping
        b.route("/api/suppliers/orders/delivery/logisticsList.jhtml", req -> {
            if (req.own("supplierOrders", "id", req.p("supplierOrderId")) == null) {
                return fail("订单不存在");
            }
            String key = req.p("searchKey", "");
            JsonArray list = new JsonArray();
            for (JsonObject f : b.filter("logisticsFirms", f -> like(s(f, "name"), key))) {
                JsonObject row = new JsonObject();
                row.addProperty("ID", l(f, "id"));
                row.addProperty("TEXT", s(f, "name"));
                row.addProperty("isXiuxiuLogistics", b(f, "isXiuxiuLogistics"));
                list.add(row);
            }
            return ok("logisticsList", list);
        });

        b.route("/api/common/logistics/vehicle/schedules.jhtml", req -> {
            String firm = req.p("logisticsFirmId", "");
            JsonArray list = new JsonArray();
            for (JsonObject sh : b.filter("logisticsShifts", sh -> firm.equals(s(sh, "logisticsFirmId")))) {
                list.add(Backend.pick(sh, "flag", "fullName", "sn"));
            }
            return ok("retList", list);
        });

        b.route("/api/suppliers/orders/shipping/genBarCodeInfo.jhtml", req -> {
            JsonObject order = req.own("supplierOrders", "id", req.p("supplierOrderId"));
            if (order == null) {
                return fail("订单不存在");
            }
            List<JsonObject> items = items(b, order, req.p("orderItemIds", ""));
            int size = req.i("barSize", 0);
            if (items == null || size < 1 || size > Backend.sum(items, "quantity")) {
                return fail("包裹数不能大于商品数量");
            }
            JsonObject batch = new JsonObject();
            batch.addProperty("supplierOrderId", l(order, "id"));
            batch.addProperty("orderItemIds", req.p("orderItemIds"));
            b.insert("labelBatches", batch);
            String batchId = String.valueOf(l(batch, "id"));
            batch.addProperty("batchId", l(batch, "id"));
            JsonArray codes = new JsonArray();
            for (int i = 1; i <= size; i++) {
                codes.add(s(order, "sn") + "B" + batchId + String.format("%02d", i));
            }
            batch.add("barCodeArray", codes);
            JsonObject info = new JsonObject();
            info.addProperty("batchId", batchId);
            info.add("barCodeArray", codes);
            info.addProperty("barCodeSize", size);
            info.addProperty("supplierOrderSn", s(order, "sn"));
            info.addProperty("memberName", s(order, "memberName"));
            info.addProperty("quantity", Backend.sum(items, "quantity"));
            return ok("labelInfo", info);
        });

        b.route("/api/suppliers/orders/shipping/shipOrder/create.jhtml", req -> {
            JsonObject order = req.own("supplierOrders", "id", req.p("supplierOrderId"));
            if (order == null || !"confirmed".equals(s(order, "status"))) {
                return fail("订单不是待发货状态");
            }
            List<JsonObject> items = items(b, order, req.p("orderItemIds", ""));
            if (items == null) {
                return fail("请选择可发货的商品");
            }
            for (JsonObject i : items) {
                if (!"confirmed".equals(s(i, "orderItemStatus")) || s(i, "packageOrderSn") != null) {
                    return fail("商品" + s(i, "name") + "不能发货");
                }
            }
            JsonObject firm = b.find("logisticsFirms", "id", req.p("logisticsFirmId", "-"));
            String firmName = firm != null ? s(firm, "name") : req.p("logisticsFirmName", "");
            if (firmName.isEmpty()) {
                return fail("请选择物流");
            }
            if (req.p("logisticsNoImg", "").isEmpty()) {
                return fail("请上传物流单号图片");
            }
            JsonArray labels = labels(req);
            JsonObject batch = batch(b, order, req.p("batchId", ""), labels);
            if (!req.p("batchId", "").isEmpty() && batch == null) {
                return fail("包裹标签无效，请重新生成");
            }
            if (firm != null && b(firm, "isXiuxiuLogistics")
                    && (batch == null || Backend.sum(labels, "prdNum") != Backend.sum(items, "quantity"))) {
                return fail("包裹所含配件数量合计错误，请重新填写！");
            }
            JsonObject ship = new JsonObject();
            ship.addProperty("supplierId", l(order, "supplierId"));
            ship.addProperty("supplierOrderId", l(order, "id"));
            b.insert("shipOrders", ship);
            String sn = "FH" + s(order, "sn") + l(ship, "id");
            JsonObject shift = b.find("logisticsShifts", "sn", req.p("vehicleScheduleSn", "-"));
            double collect = 0;
            for (JsonObject i : items) {
                collect += "CashOnDelivery".equals(s(order, "paymentMethod")) ? d(i, "actualPayAmount") : 0;
            }
            ship.addProperty("sn", sn);
            ship.addProperty("createDate", System.currentTimeMillis());
            ship.addProperty("logisticsFirmName", firmName);
            ship.addProperty("isXiuxiuLogistics", firm != null && b(firm, "isXiuxiuLogistics"));
            ship.addProperty("logisticsNo", req.p("logisticsNo", ""));
            ship.addProperty("logisticsNoImg", req.p("logisticsNoImg"));
            ship.addProperty("logisticsDate", req.l("logisticsDate"));
            ship.addProperty("vehicleScheduleInfo", shift == null ? "" : s(shift, "fullName"));
            ship.add("goodsImgs", images(req.p("goodsImg", "")));
            ship.addProperty("orderItemIds", req.p("orderItemIds"));
            ship.addProperty("totalPrdNum", Backend.sum(items, "quantity"));
            ship.addProperty("packageNum", labels.size() == 0 ? 1 : labels.size());
            ship.addProperty("collectAmount", collect);
            ship.add("labelGroupList", new JsonArray());
            if (batch != null) {
                addLabelGroup(ship, batch, labels);
            }
            JsonObject logistics = new JsonObject();
            logistics.addProperty("soleLogisticsName", firmName);
            logistics.addProperty("logisticsNo", req.p("logisticsNo", ""));
            for (JsonObject i : items) {
                i.addProperty("orderItemStatus", "deliveried");
                i.addProperty("packageOrderSn", sn);
                i.add("shipLogisticsInfo", logistics);
                log(b, req, i, "已发货");
            }
            if (b.filter("orderItems", i -> l(i, "supplierOrderId") == l(order, "id")
                    && "confirmed".equals(s(i, "orderItemStatus"))).isEmpty()) {
                order.addProperty("status", "deliveried");
            }
            return ok();
        });

        b.route("/api/suppliers/orders/shipping/shipOrderInfo.jhtml", req -> {
            JsonObject ship = req.own("shipOrders", "sn", req.p("shipOrderSn"));
            if (ship == null) {
                return fail("发货单不存在");
            }
            JsonObject info = ship.deepCopy();
            boolean open = open(b, ship);
            info.addProperty("isCanRePrint", open ? 1 : 0);
            for (JsonElement g : info.getAsJsonArray("labelGroupList")) {
                g.getAsJsonObject().addProperty("isCanCancel", open && !"cancelled".equals(s(g.getAsJsonObject(), "status")));
            }
            return ok("shipOrderInfo", info);
        });

        b.route("/api/suppliers/orders/shipping/logistics/images.jhtml", req -> {
            JsonObject ship = req.own("shipOrders", "sn", req.p("shipOrderSn"));
            if (ship == null) {
                return fail("发货单不存在");
            }
            String no = req.p("logisticsNo", "");
            String noImg = req.p("logisticsNoImg", "");
            String goods = req.p("goodsImg", "");
            if (no.isEmpty() && noImg.isEmpty() && goods.isEmpty()) {
                return fail("请加入补充数据");
            }
            if (!no.isEmpty()) {
                ship.addProperty("logisticsNo", no);
            }
            if (!noImg.isEmpty()) {
                ship.addProperty("logisticsNoImg", noImg);
            }
            if (!goods.isEmpty()) {
                ship.add("goodsImgs", images(goods));
            }
            return ok();
        });

        b.route("/api/suppliers/orders/shipping/shipOrder/cancel.jhtml", req -> {
            String batchId = req.p("batchId", "");
            for (JsonObject ship : b.filter("shipOrders", x -> l(x, "supplierId") == l(req.user(), "supplierId"))) {
                for (JsonElement g : ship.getAsJsonArray("labelGroupList")) {
                    if (batchId.equals(s(g.getAsJsonObject(), "batchId"))) {
                        if ("cancelled".equals(s(g.getAsJsonObject(), "status")) || !open(b, ship)) {
                            return fail("该标签不能删除");
                        }
                        g.getAsJsonObject().addProperty("status", "cancelled");
                        return ok();
                    }
                }
            }
            return fail("标签不存在");
        });

        b.route("/api/suppliers/orders/shipping/reGenBarCodeInfo.jhtml", req -> {
            JsonObject ship = req.own("shipOrders", "sn", req.p("shipOrderSn"));
            if (ship == null || !open(b, ship)) {
                return fail("该发货单不能重新生成标签");
            }
            JsonObject order = b.find("supplierOrders", "id", l(ship, "supplierOrderId"));
            JsonArray labels = labels(req);
            JsonObject batch = batch(b, order, req.p("batchId", ""), labels);
            if (batch == null || Backend.sum(labels, "prdNum") != l(ship, "totalPrdNum")) {
                return fail("包裹所含配件数量合计错误，请重新填写！");
            }
            for (JsonElement g : ship.getAsJsonArray("labelGroupList")) {
                g.getAsJsonObject().addProperty("status", "cancelled");
            }
            addLabelGroup(ship, batch, labels);
            ship.addProperty("packageNum", labels.size());
            return ok();
        });

        // ---- old order-item list and its log
        b.route("/api/suppliers/orders/list.jhtml", req -> {
            long supplierId = l(req.user(), "supplierId");
            String status = req.p("status", "");
            long start = req.l("startDate");
            long end = req.l("endDate");
            if (start == 0 && end == 0 && !"all".equals(req.p("date", "all"))) {
                Calendar day = Calendar.getInstance();
                day.set(Calendar.HOUR_OF_DAY, 0);
                day.set(Calendar.MINUTE, 0);
                day.set(Calendar.SECOND, 0);
                day.set(Calendar.MILLISECOND, 0);
                if ("yesterday".equals(req.p("date"))) {
                    day.add(Calendar.DATE, -1);
                }
                start = day.getTimeInMillis();
                end = start + 24 * 3600 * 1000L - 1;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject i : b.filter("orderItems", x -> true)) {
                JsonObject order = b.find("supplierOrders", "id", l(i, "supplierOrderId"));
                if (order != null && l(order, "supplierId") == supplierId
                        && (status.isEmpty() || status.equals(s(i, "orderItemStatus")))
                        && inRange(l(order, "orderDate"), start, end)) {
                    found.add(itemInfo(order, i));
                }
            }
            found.sort((x, y) -> Long.compare(l(y, "orderItemDate"), l(x, "orderItemDate")));
            return ok(Backend.paged("list", found, req.i("pageNumber", 1), PAGE_SIZE));
        });

        b.route("/api/suppliers/orders/orderlogs.jhtml", req -> {
            JsonObject item = item(b, req, req.p("orderItemId"));
            if (item == null) {
                return fail("订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("orderInfo", itemInfo(b.find("supplierOrders", "id", l(item, "supplierOrderId")), item));
            JsonArray logs = new JsonArray();
            for (JsonObject log : b.filter("orderLogs", x -> l(x, "orderItemId") == l(item, "id"))) {
                logs.add(Backend.pick(log, "operate_type", "operator", "createDate"));
            }
            data.add("logs", logs);
            return ok(data);
        });

        b.route("/api/suppliers/orders/completeOrder.jhtml", req -> {
            JsonObject item = item(b, req, req.p("orderItemId"));
            if (item == null || !"deliveried".equals(s(item, "orderItemStatus"))) {
                return fail("该订单不能手工完成");
            }
            item.addProperty("orderItemStatus", "stockin");
            log(b, req, item, "订单完成");
            long orderId = l(item, "supplierOrderId");
            if (b.filter("orderItems", i -> l(i, "supplierOrderId") == orderId
                    && !"stockin".equals(s(i, "orderItemStatus"))).isEmpty()) {
                b.find("supplierOrders", "id", orderId).addProperty("status", "completed");
            }
            return ok();
        });

        // ---- returns and rejects
        b.route("/api/suppliers/orders/returnOrderList.jhtml", req -> {
            JsonObject data = new JsonObject();
            data.add("list", afterSales(b, req, "returnOrders", r -> {
                JsonObject row = Backend.pick(r, "id", "memberName", "memberUser", "sn", "paymentMethod",
                        "returnQuantity", "returnAmount", "status", "vehicleName");
                row.add("create", r.get("returnCreate"));
                return row;
            }));
            return ok(data);
        });

        b.route("/api/suppliers/orders/rejectOrderList.jhtml", req -> {
            JsonObject data = new JsonObject();
            data.add("list", afterSales(b, req, "rejectOrders", r -> {
                JsonObject row = Backend.pick(r, "id");
                row.add("extend", Backend.pick(r, "memberName"));
                JsonObject order = new JsonObject();
                order.add("memberUserName", r.get("memberUser"));
                order.add("paymentMethodName", r.get("paymentMethod"));
                row.add("order", order);
                row.add("orderSn", r.get("sn"));
                row.add("createDate", r.get("returnCreate"));
                row.add("rejectQuantity", r.get("returnQuantity"));
                row.add("rejectAmount", r.get("returnAmount"));
                row.add("resolveStatus", r.get("status"));
                return row;
            }));
            return ok(data);
        });

        for (String[] kind : new String[][]{{"return", "退货单不存在"}, {"reject", "拒收单不存在"}}) {
            b.route("/api/suppliers/orders/" + kind[0] + "OrderDetailList.jhtml", req -> {
                JsonObject r = b.find(kind[0] + "Orders", "id", req.p("id", "-"));
                return r == null || l(r, "supplierId") != l(req.user(), "supplierId") ? fail(kind[1]) : ok(r);
            });
        }
    }

    /** One page of the caller's returns or rejects matching status, sn, vehicle and dates. */
    private static JsonArray afterSales(Backend b, Backend.Req req, String list,
                                        java.util.function.Function<JsonObject, JsonObject> row) {
        long supplierId = l(req.user(), "supplierId");
        String status = req.p("status", "all");
        String key = req.p("searchKey", "");
        String vehicle = req.p("vehicleSearch", "");
        long start = req.l("startDate");
        long end = req.l("endDate");
        List<JsonObject> found = b.filter(list, r -> l(r, "supplierId") == supplierId
                && ("all".equals(status) || status.equals(s(r, "status"))) && like(s(r, "sn"), key)
                && (like(s(r, "vehicleName"), vehicle) || like(s(r, "vin"), vehicle))
                && inRange(l(r, "returnCreate"), start, end));
        found.sort((x, y) -> Long.compare(l(y, "returnCreate"), l(x, "returnCreate")));
        JsonArray out = new JsonArray();
        for (JsonElement r : Backend.page(found, req.i("pageNumber", 1), PAGE_SIZE)) {
            out.add(row.apply(r.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject item(Backend b, Backend.Req req, String id) {
        JsonObject i = b.find("orderItems", "id", id);
        return i == null || req.own("supplierOrders", "id", s(i, "supplierOrderId")) == null ? null : i;
    }

    /** The order's items named by comma-joined ids, or null if one is not the order's. */
    private static List<JsonObject> items(Backend b, JsonObject order, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject i = b.find("orderItems", "id", id.trim());
            if (i == null || l(i, "supplierOrderId") != l(order, "id")) {
                return null;
            }
            out.add(i);
        }
        return out;
    }

    /** A shipment can still change its labels while none of its items is signed for. */
    private static boolean open(Backend b, JsonObject ship) {
        for (JsonObject i : b.filter("orderItems", i -> s(ship, "sn").equals(s(i, "packageOrderSn")))) {
            if (!"deliveried".equals(s(i, "orderItemStatus"))) {
                return false;
            }
        }
        return true;
    }

    /** The request's barCodeList ([{sn, seq, prdNum}]). */
    private static JsonArray labels(Backend.Req req) {
        JsonElement list = req.json().get("barCodeList");
        if (list == null && req.p("barCodeList") != null) {
            list = JsonParser.parseString(req.p("barCodeList"));
        }
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /** The unused label batch of the order whose barcodes are exactly the labels sent, or null. */
    private static JsonObject batch(Backend b, JsonObject order, String batchId, JsonArray labels) {
        JsonObject batch = b.find("labelBatches", "batchId", batchId);
        if (batch == null || order == null || l(batch, "supplierOrderId") != l(order, "id") || b(batch, "used")
                || labels.size() != batch.getAsJsonArray("barCodeArray").size()) {
            return null;
        }
        for (JsonElement e : labels) {
            if (!batch.getAsJsonArray("barCodeArray").contains(e.getAsJsonObject().get("sn"))
                    || l(e.getAsJsonObject(), "prdNum") < 1) {
                return null;
            }
        }
        return batch;
    }

    private static void addLabelGroup(JsonObject ship, JsonObject batch, JsonArray labels) {
        batch.addProperty("used", true);
        JsonObject group = new JsonObject();
        group.add("batchId", batch.get("batchId"));
        group.addProperty("printTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        group.addProperty("labelSize", labels.size());
        group.addProperty("status", "normal");
        JsonArray printed = new JsonArray();
        for (JsonElement e : labels) {
            JsonObject label = new JsonObject();
            label.add("sn", e.getAsJsonObject().get("sn"));
            label.add("barSeq", e.getAsJsonObject().get("seq"));
            label.addProperty("labelPrdnum", l(e.getAsJsonObject(), "prdNum"));
            printed.add(label);
        }
        group.add("spoPrintLabels", printed);
        ship.getAsJsonArray("labelGroupList").add(group);
    }

    private static JsonArray images(String joined) {
        JsonArray out = new JsonArray();
        for (String url : joined.split(",")) {
            if (!url.trim().isEmpty()) {
                out.add(url.trim());
            }
        }
        return out;
    }

    private static void log(Backend b, Backend.Req req, JsonObject item, String what) {
        JsonObject log = new JsonObject();
        log.addProperty("orderItemId", l(item, "id"));
        log.addProperty("operate_type", what);
        log.addProperty("operator", s(req.user(), "realName"));
        log.addProperty("createDate", System.currentTimeMillis());
        b.insert("orderLogs", log);
    }

    /** An order item as the old list and the item detail show it. */
    private static JsonObject itemInfo(JsonObject order, JsonObject item) {
        JsonObject info = Backend.pick(item, "id", "price", "quantity", "imageUrl");
        info.addProperty("sn", s(order, "sn"));
        info.addProperty("orderItemName", s(item, "name"));
        info.addProperty("orderItemStatus", s(item, "orderItemStatus"));
        info.addProperty("orderItemStatusName", ITEM_STATUS.get(s(item, "orderItemStatus")));
        info.add("orderItemDate", order.get("orderDate"));
        info.addProperty("totalAmount", d(item, "price") * l(item, "quantity"));
        info.addProperty("memberName", s(order, "memberName"));
        info.addProperty("receiverInfo", s(order, "garageConsignee") + " " + s(order, "garagePhone"));
        info.addProperty("receiverAddress", s(order, "garageAreaName") + " " + s(order, "garageAddress"));
        info.add("receiverPhone", order.get("garagePhone"));
        info.add("paymentMethodName", order.get("paymentMethodName"));
        JsonObject logistics = item.getAsJsonObject("shipLogisticsInfo");
        info.addProperty("logisticsName", logistics == null ? "" : s(logistics, "soleLogisticsName"));
        info.addProperty("orderMemo", s(order, "memo") == null ? "" : s(order, "memo"));
        info.addProperty("isCanManualComplete", "deliveried".equals(s(item, "orderItemStatus")));
        return info;
    }

    private static boolean inRange(long time, long start, long end) {
        return (start == 0 || time >= start) && (end == 0 || time <= end);
    }

    /** SQL LIKE '%pattern%' (case-insensitive, % in the pattern matches anything). */
    static boolean like(String value, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            return true;
        }
        StringBuilder regex = new StringBuilder(".*");
        for (String part : pattern.split("%", -1)) {
            regex.append(Pattern.quote(part)).append(".*");
        }
        return value != null && Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL)
                .matcher(value).matches();
    }
}
