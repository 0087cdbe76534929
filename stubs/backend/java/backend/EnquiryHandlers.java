package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.b;
import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.message;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Enquiries from garages ("enquiries", each with its "items") as one supplier sees them: its
 * claims ("enquiryClaims"), the customer info it paid repair coins for ("enquirySaws", the
 * payment a "coinBills" record), its bids ("enquiryBids", each also made into a quotation); the qualities
 * ("qualities") and own shop products ("shopProducts", with "brands" and "warrantyPolicies") a
 * bid names, part photos ("partImages"), assembly diagrams ("assemblyImages") and stored files
 * ("files", served under /files/).
 */
class EnquiryHandlers {

    static final int PAGE = 10;
    static final String E = "/api/supplier/enquiry/";

    static void register(Backend b) {
        b.route(E + "pageFront.jhtml", req -> {
            JsonObject user = req.user();
            long sid = l(user, "supplierId");
            String status = req.p("status", "");
            String key = req.p("searchKey", "");
            long from = req.l("startDate");
            long to = req.l("endDate");
            boolean openOnly = "false".equals(req.p("isExpired"));
            List<JsonObject> rows = new ArrayList<>();
            int[] counts = new int[3];
            List<JsonObject> enquiries = b.filter("enquiries", e -> true);
            enquiries.sort(Comparator.comparing(e -> -l(e, "createDate")));
            for (JsonObject enquiry : enquiries) {
                String state = state(b, enquiry, sid);
                boolean open = open(enquiry);
                if (open) {
                    counts["unClaim".equals(state) ? 0 : "unQuote".equals(state) ? 1 : 2]++;
                }
                if ((openOnly && !open) || (!status.isEmpty() && !status.equals(state))
                        || !s(enquiry, "sn").contains(key) || (from > 0 && l(enquiry, "createDate") < from)
                        || (to > 0 && l(enquiry, "createDate") > to)) {
                    continue;
                }
                JsonObject row = Backend.pick(enquiry, "id", "sn", "type", "typeText", "vehicleName",
                        "garageName", "contactUser");
                row.addProperty("itemCount", items(enquiry).size());
                row.addProperty("isShiledFlag", b(enquiry, "shiledFlag"));
                row.addProperty("notifyDate", l(enquiry, "createDate"));
                row.addProperty("isExpired", open ? 0 : 1);
                row.addProperty("expireSeconds", expireSeconds(enquiry));
                row.addProperty("isQuoted", "quoted".equals(state));
                row.addProperty("statusName", "unClaim".equals(state) ? "未认领" : "unQuote".equals(state) ? "未报价" : "已报价");
                row.addProperty("saw", saw(b, enquiry, sid));
                claimer(b, enquiry, sid, row);
                rows.add(row);
            }
            int page = req.i("pageNo", 1);
            JsonObject count = new JsonObject();
            count.addProperty("NotSeeCount", counts[0]);
            count.addProperty("notQuoteCount", counts[1]);
            count.addProperty("quotedCount", counts[2]);
            JsonObject data = new JsonObject();
            data.addProperty("totalNum", rows.size());
            data.add("enquiryList", Backend.page(rows, page, PAGE));
            data.add("enquiryCount", count);
            return ok(data);
        });

        b.route(E + "{id}/claim.jhtml", req -> {
            JsonObject user = req.user();
            long sid = l(user, "supplierId");
            JsonObject enquiry = b.find("enquiries", "id", req.var("id"));
            if (enquiry == null) {
                return fail("询货单不存在");
            }
            if (!open(enquiry)) {
                return fail("询货已结束");
            }
            JsonObject claim = claim(b, enquiry, sid);
            if (claim != null) {
                return fail("该询货单已被" + s(claim, "supplierUserName") + "认领");
            }
            claim = new JsonObject();
            claim.addProperty("enquiryId", l(enquiry, "id"));
            claim.addProperty("supplierId", sid);
            claim.addProperty("supplierUserId", l(user, "id"));
            claim.addProperty("supplierUserName", s(user, "realName"));
            b.insert("enquiryClaims", claim);
            return ok(Backend.pick(claim, "supplierUserId", "supplierUserName"));
        });

        b.route(E + "{id}/sawCustomerInfo.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            JsonObject enquiry = b.find("enquiries", "id", req.var("id"));
            if (enquiry == null) {
                return fail("询货单不存在");
            }
            if (saw(b, enquiry, sid)) {
                return ok();
            }
            long coins = 0;
            for (JsonObject bill : b.filter("coinBills", x -> l(x, "supplierId") == sid)) {
                coins += l(bill, "coinAmount");
            }
            if (coins < l(enquiry, "seeCoin")) {
                return fail("修车币余额不足，请先充值");
            }
            JsonObject bill = new JsonObject();
            bill.addProperty("supplierId", sid);
            bill.addProperty("actionText", "查看询价");
            bill.addProperty("coinAmount", -l(enquiry, "seeCoin"));
            bill.addProperty("billDate", System.currentTimeMillis());
            b.insert("coinBills", bill);
            JsonObject saw = new JsonObject();
            saw.addProperty("enquiryId", l(enquiry, "id"));
            saw.addProperty("supplierId", sid);
            saw.addProperty("sawDate", System.currentTimeMillis());
            b.insert("enquirySaws", saw);
            return message(ok(), "支付成功");
        });

        b.route(E + "{id}/quotations.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            JsonArray rows = new JsonArray();
            for (JsonObject q : b.filter("quotations", q -> l(q, "supplierId") == sid
                    && String.valueOf(l(q, "enquiryId")).equals(req.var("id")))) {
                rows.add(QuotationHandlers.row(q));
            }
            return ok("quotations", rows);
        });

        b.route(E + "saveBidInfo.jhtml", req -> {
            JsonObject user = req.user();
            long sid = l(user, "supplierId");
            JsonObject body = req.json();
            JsonObject enquiry = b.find("enquiries", "id", l(body, "enquiryId"));
            if (enquiry == null) {
                return fail("询货单不存在");
            }
            if (!open(enquiry)) {
                return fail("询货已结束，不能报价");
            }
            if (!saw(b, enquiry, sid)) {
                return fail("请先查看客户信息");
            }
            JsonArray items = body.has("items") ? body.getAsJsonArray("items") : new JsonArray();
            if (items.size() == 0) {
                return fail("请先报价");
            }
            long now = System.currentTimeMillis();
            JsonObject quotation = QuotationHandlers.newQuotation(b, user, enquiry);
            quotation.addProperty("source", "enquiry");
            quotation.addProperty("enquiryId", l(enquiry, "id"));
            quotation.addProperty("enquirySn", s(enquiry, "sn"));
            quotation.addProperty("status", "quoted");
            quotation.addProperty("quoteDate", now);
            long validDays = 1;
            JsonArray lines = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                validDays = Math.max(validDays, l(item, "quoteValidDays"));
                JsonObject product = b.find("shopProducts", "id", l(item, "productId"));
                JsonObject bid = Backend.pick(item, "productId", "brandName", "originalLocation", "warrantyName",
                        "qualityText", "remark");
                bid.addProperty("enquiryId", l(enquiry, "id"));
                bid.addProperty("enquiryItemId", l(body, "enquiryItemId"));
                bid.addProperty("supplierId", sid);
                bid.addProperty("status", "quoted");
                bid.addProperty("name", s(item, "productName"));
                bid.addProperty("productSn", product == null ? null : s(product, "sn"));
                bid.addProperty("originalPartNoDesc", product == null ? null : s(product, "oemInfo"));
                bid.addProperty("price", d(item, "quotationPrice"));
                bid.addProperty("isReserve", b(item, "reserve"));
                bid.addProperty("supplyInfo", String.valueOf(l(item, "supplyNum")));
                bid.addProperty("expireDate", now + l(item, "quoteValidDays") * 86400000L);
                bid.addProperty("isImmediatelyQuote", false);
                b.insert("enquiryBids", bid);
                JsonObject line = Backend.pick(item, "productId", "productName", "supplierProductSn", "warrantyId",
                        "warrantyName", "originalLocation", "brandId", "brandName", "quality", "qualityText",
                        "reserve", "supplyNum", "quantity", "remark");
                line.addProperty("productSn", s(bid, "productSn"));
                line.addProperty("quotationPrice", s(item, "quotationPrice"));
                line.addProperty("selected", true);
                lines.add(line);
            }
            quotation.addProperty("validDays", validDays);
            QuotationHandlers.applyItems(quotation, lines);
            QuotationHandlers.insert(b, quotation);
            return message(ok(), "报价成功");
        });

        // the detail: after the named pages above, which this pattern would match too
        b.route(E + "{id}.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            JsonObject stored = b.find("enquiries", "id", req.var("id"));
            if (stored == null) {
                return fail("询货单不存在");
            }
            boolean saw = saw(b, stored, sid);
            JsonObject enquiry = stored.deepCopy();
            enquiry.remove("outStockItemNames");
            enquiry.addProperty("saw", saw);
            enquiry.addProperty("status", open(stored) ? "bidding" : "closed");
            enquiry.addProperty("expireSeconds", expireSeconds(stored));
            enquiry.addProperty("quotedCount", b.filter("quotations", q -> l(q, "supplierId") == sid
                    && l(q, "enquiryId") == l(stored, "id")).size());
            if (!saw) {
                enquiry.addProperty("garageTel", "");
                enquiry.addProperty("garageHornUsername", "");
            }
            claimer(b, stored, sid, enquiry);
            for (JsonElement e : enquiry.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonArray bids = new JsonArray();
                for (JsonObject bid : b.filter("enquiryBids", x -> l(x, "supplierId") == sid
                        && l(x, "enquiryItemId") == l(item, "id"))) {
                    bids.add(bid);
                }
                item.add("bidList", bids);
            }
            JsonObject data = new JsonObject();
            data.add("enquiry", enquiry);
            data.add("outStockItemNames", stored.has("outStockItemNames") ? stored.get("outStockItemNames") : new JsonArray());
            return ok(data);
        });

        b.route("/api/enquiry/qualities.jhtml", req -> ok(b.list("qualities")));

        b.route("/api/supplier/quotation/products.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            String key = req.p("keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : b.filter("shopProducts", p -> l(p, "supplierId") == sid)) {
                JsonObject row = quoteProduct(b, p);
                if ((s(row, "productName") + " " + s(row, "productSn") + " " + s(row, "supplierProductSn") + " "
                        + s(row, "originalPartNoDesc") + " " + s(row, "brandName")).contains(key)) {
                    rows.add(row);
                }
            }
            return ok(Backend.page(rows, req.i("pageNo", 1), PAGE));
        });

        b.route("/api/suppliers/products/quickCreateShopProduct.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            JsonArray created = new JsonArray();
            for (JsonElement e : JsonParser.parseString(req.p("productJson", "[]")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                if (s(in, "productName") == null || s(in, "brandName") == null || d(in, "price") <= 0) {
                    return fail("请填写商品名称、品牌和价格");
                }
                JsonObject product = Backend.pick(in, "brandId", "brandName", "quality", "warrantyId",
                        "originalLocation", "fitVehicleInfo");
                product.addProperty("supplierId", sid);
                product.addProperty("name", s(in, "productName"));
                product.addProperty("spProductNo", s(in, "supplierProductSn"));
                product.addProperty("oemInfo", s(in, "originalPartNo"));
                product.addProperty("priceForXX", d(in, "price"));
                product.addProperty("supplyNum", l(in, "supplyNum"));
                product.addProperty("isReserve", b(in, "supplyWay"));
                product.addProperty("unit", "件");
                product.add("images", new JsonArray());
                product.addProperty("isOnSale", true);
                product.addProperty("status", "completed");
                b.insert("shopProducts", product);
                product.addProperty("sn", String.format("XX%06d", l(product, "id")));
                JsonObject row = quoteProduct(b, product);
                JsonObject out = Backend.pick(row, "productName", "supplierProductSn", "productSn", "unit",
                        "warrantyName", "warrantyId", "brandId", "brandName", "quality", "qualityText",
                        "originalLocation");
                out.addProperty("productId", l(product, "id"));
                out.addProperty("productPrice", d(product, "priceForXX"));
                out.addProperty("supplyNum", s(in, "supplyNum"));
                out.addProperty("supplyWay", b(in, "supplyWay"));
                out.addProperty("originalPartNo", s(in, "originalPartNo"));
                created.add(out);
            }
            return message(ok(created), "商品创建成功");
        });

        b.route("/api/epc/part/realImage.jhtml", req -> {
            JsonArray found = new JsonArray();
            for (JsonObject image : b.filter("partImages", x -> s(x, "partNumber").equals(req.p("partNumber"))
                    && s(x, "facNumber").equals(req.p("facNumber")))) {
                found.add(Backend.pick(image, "imageUrl"));
            }
            return ok(found);
        });

        b.route("/api/epc/part/assemblyImage.jhtml", req -> {
            for (JsonObject image : b.filter("assemblyImages", x -> s(x, "facNumber").equals(req.p("facNumber"))
                    && s(x, "imageNumber").equals(req.p("imageNumber")) && s(x, "potsNumber").equals(req.p("potsNumber")))) {
                return ok(image);
            }
            return fail("暂无装配图");
        });

        b.route("/files/{name}", req -> {
            JsonObject file = b.find("files", "name", req.var("name"));
            return file == null ? new Backend.Resp(404, "") : s(file, "content");
        });
    }

    /** A shop product as a quote names it (SelectQuoteProductVO's fields). */
    static JsonObject quoteProduct(Backend b, JsonObject p) {
        JsonObject brand = b.find("brands", "id", l(p, "brandId"));
        JsonObject warranty = b.find("warrantyPolicies", "id", l(p, "warrantyId"));
        String quality = p.has("quality") ? s(p, "quality") : brand == null ? null : s(brand, "quality");
        JsonObject qualityRecord = b.find("qualities", "name", quality);
        JsonObject row = Backend.pick(p, "id", "supplyNum", "unit", "warrantyId", "brandId", "originalLocation");
        row.addProperty("productName", s(p, "name"));
        row.addProperty("supplierProductSn", s(p, "spProductNo"));
        row.addProperty("productSn", s(p, "sn"));
        row.addProperty("supplierItemId", s(p, "id"));
        row.addProperty("price", d(p, "priceForXX"));
        row.addProperty("reserve", b(p, "isReserve"));
        row.addProperty("warrantyName", warranty == null ? null : s(warranty, "name"));
        row.addProperty("brandName", brand == null ? s(p, "brandName") : s(brand, "simpleName"));
        row.addProperty("quality", quality);
        row.addProperty("qualityText", qualityRecord == null ? null : s(qualityRecord, "text"));
        row.addProperty("brandQuality", s(row, "brandName") + " " + s(row, "qualityText"));
        row.addProperty("originalPartNoDesc", s(p, "oemInfo"));
        JsonArray images = p.getAsJsonArray("images");
        row.addProperty("image", images == null || images.size() == 0 ? null : images.get(0).getAsString());
        return row;
    }

    /** The items not cancelled by the garage. */
    static List<JsonObject> items(JsonObject enquiry) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : enquiry.getAsJsonArray("items")) {
            if (!"cancelled".equals(s(e.getAsJsonObject(), "enquiryItemstatus"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static boolean open(JsonObject enquiry) {
        return "bidding".equals(s(enquiry, "status")) && l(enquiry, "expireDate") > System.currentTimeMillis();
    }

    static long expireSeconds(JsonObject enquiry) {
        return open(enquiry) ? (l(enquiry, "expireDate") - System.currentTimeMillis()) / 1000 : 0;
    }

    static JsonObject claim(Backend b, JsonObject enquiry, long sid) {
        List<JsonObject> claims = b.filter("enquiryClaims", c -> l(c, "enquiryId") == l(enquiry, "id")
                && l(c, "supplierId") == sid);
        return claims.isEmpty() ? null : claims.get(0);
    }

    static boolean saw(Backend b, JsonObject enquiry, long sid) {
        return !b.filter("enquirySaws", x -> l(x, "enquiryId") == l(enquiry, "id") && l(x, "supplierId") == sid).isEmpty();
    }

    /** unClaim, unQuote (claimed, no bid yet) or quoted, for this supplier. */
    static String state(Backend b, JsonObject enquiry, long sid) {
        if (!b.filter("enquiryBids", x -> l(x, "enquiryId") == l(enquiry, "id") && l(x, "supplierId") == sid).isEmpty()) {
            return "quoted";
        }
        return claim(b, enquiry, sid) == null ? "unClaim" : "unQuote";
    }

    /** Adds the claiming supplier user (quoteAdminId, quotedPerson) to out, if there is one. */
    static void claimer(Backend b, JsonObject enquiry, long sid, JsonObject out) {
        JsonObject claim = claim(b, enquiry, sid);
        out.addProperty("quoteAdminId", claim == null ? null : l(claim, "supplierUserId"));
        out.addProperty("quotedPerson", claim == null ? null : s(claim, "supplierUserName"));
    }
}
