package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.b;
import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Shop goods: the supplier's products by sale state and filter, adding and editing them, quoting
 * and re-quoting them, and a product's mall detail; with the categories, brands, attributes,
 * units and warranty policies they use, and picture upload.
 * Data: shopProducts, goodsCategories, brands, goodsAttributes, goodsAttributeValues,
 * productUnits, warrantyPolicies.
 */
class GoodsHandlers {

    private static final String P = "/api/suppliers/products/";
    private static final int PAGE = 10;

    static void register(Backend b) {
        b.route(P + "findShopProductPage.jhtml", req -> {
            JsonObject user = req.user();
            String keyword = req.p("keyword", "");
            List<JsonObject> found = b.filter("shopProducts", p -> l(p, "supplierId") == l(user, "supplierId")
                    && String.valueOf(b(p, "isOnSale")).equals(req.p("isOnSale", "true"))
                    && (s(p, "name").contains(keyword) || s(p, "spProductNo").contains(keyword))
                    && treePath(b, p).startsWith(req.p("categoryPath", ""))
                    && matches(p, "brandId", req.p("brandId"))
                    && matches(p, "isReserve", req.p("isReserve"))
                    && matches(p, "status", req.p("status")));
            int pageNo = req.i("pageNo", 1);
            JsonArray rows = new JsonArray();
            for (JsonElement e : Backend.page(found, pageNo, PAGE)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("supplierItemId", s(p, "id"));
                JsonArray images = p.getAsJsonArray("images");
                row.addProperty("image", images == null || images.size() == 0 ? "" : image(b, images.get(0).getAsString()));
                row.addProperty("productName", s(p, "name"));
                row.addProperty("supplierProductSn", s(p, "spProductNo"));
                row.addProperty("price", d(p, "priceForXX"));
                row.addProperty("leftSupplyNum", l(p, "supplyNum"));
                row.addProperty("originalLocation", s(p, "originalLocation"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("hasNext", Backend.hasNext(found, pageNo, PAGE));
            data.add("productList", rows);
            return ok(data);
        });

        b.route(P + "supplierCategoryTree.jhtml", req -> {
            JsonArray level = new JsonArray();
            for (JsonObject c : b.filter("goodsCategories", c -> l(c, "parentId") == req.l("node"))) {
                level.add(Backend.pick(c, "id", "text", "treePath", "leaf"));
            }
            return ok(level);
        });

        b.route(P + "brandList.jhtml", req -> {
            JsonObject user = req.user();
            JsonArray brands = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : b.filter("shopProducts", p -> l(p, "supplierId") == l(user, "supplierId"))) {
                JsonObject brand = b.find("brands", "id", l(p, "brandId"));
                if (brand != null && !seen.contains(s(brand, "id"))) {
                    seen.add(s(brand, "id"));
                    JsonObject row = new JsonObject();
                    row.addProperty("brandId", s(brand, "id"));
                    row.addProperty("brandName", s(brand, "name"));
                    brands.add(row);
                }
            }
            return ok("brandList", brands);
        });

        b.route("/api/common/product/brand/listCombo.jhtml", req -> {
            String name = req.p("name", "");
            JsonArray brands = new JsonArray();
            for (JsonObject brand : b.filter("brands", o -> s(o, "name").contains(name) || s(o, "simpleName").contains(name))) {
                brands.add(Backend.pick(brand, "id", "name", "simpleName", "productFirmName", "quality", "qualityText"));
            }
            return ok("brandList", brands);
        });

        b.route(P + "listWarranty.jhtml", req -> ok("warrantyList", b.list("warrantyPolicies")));

        b.route(P + "unitList.jhtml", req -> ok("productUnits", b.list("productUnits")));

        b.route(P + "findAttributeValues.jhtml", req -> {
            JsonArray values = new JsonArray();
            for (JsonObject v : b.filter("goodsAttributeValues", v -> l(v, "attributeId") == req.l("attributeId")
                    && s(v, "name").contains(req.p("name", "")))) {
                values.add(Backend.pick(v, "id", "name"));
            }
            return ok("attributeValueList", values);
        });

        b.route(P + "createShopProduct.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject category = b.find("goodsCategories", "id", req.l("supplierItemCategoryId"));
            if (category == null || !b(category, "leaf")) {
                return fail("请选择商品分类");
            }
            if (req.p("name", "").trim().isEmpty() || req.p("spProductNo", "").trim().isEmpty()) {
                return fail("商品名称和商品编号不能为空");
            }
            if (b.find("warrantyPolicies", "id", req.l("threeGuaranteesId")) == null) {
                return fail("请选择三包");
            }
            if (!b.filter("shopProducts", p -> l(p, "supplierId") == l(user, "supplierId")
                    && s(p, "spProductNo").equals(req.p("spProductNo"))).isEmpty()) {
                return fail("商品编号已存在");
            }
            JsonObject p = new JsonObject();
            p.addProperty("supplierId", l(user, "supplierId"));
            p.addProperty("name", req.p("name"));
            p.addProperty("categoryId", l(category, "id"));
            JsonObject brand = b.find("brands", "id", req.l("brand.id"));
            p.addProperty("brandId", brand == null ? 0 : l(brand, "id"));
            p.addProperty("brandName", brand == null ? req.p("brandName") : s(brand, "name"));
            p.addProperty("warrantyId", req.l("threeGuaranteesId"));
            p.addProperty("spProductNo", req.p("spProductNo"));
            p.addProperty("fitVehicleInfo", req.p("fitmodes", ""));
            p.addProperty("oemInfo", req.p("partNo", ""));
            p.addProperty("pn", req.p("madeNo", ""));
            p.addProperty("weight", Math.round(Double.parseDouble(req.p("weightKg", "0")) * 1000));
            for (String f : new String[]{"length", "width", "height", "innerCount"}) {
                p.addProperty(f, req.l(f));
            }
            for (String f : new String[]{"unit", "innerUnit", "originalLocation", "remark1", "remark2", "remark3"}) {
                p.addProperty(f, req.p(f, ""));
            }
            p.add("images", images(req.params));
            p.addProperty("isOnSale", false);
            p.addProperty("isReserve", false);
            p.addProperty("status", "unaudit");
            p.addProperty("priceType", "normal");
            p.addProperty("bidStep", 0.1);
            b.insert("shopProducts", p);
            p.addProperty("sn", String.format("XX%06d", l(p, "id")));
            return ok();
        });

        Backend.Handler edit = req -> {
            JsonObject p = req.own("shopProducts", "id", req.p("supplierItemId"));
            if (p == null) {
                return fail("商品不存在");
            }
            JsonObject product = Backend.pick(p, "id", "priceType", "name", "oemInfo", "spProductNo", "fitVehicleInfo",
                    "originalLocation", "remark1", "remark2", "remark3", "pn", "innerUnit", "innerCount", "length",
                    "width", "height", "weight", "warrantyId");
            product.addProperty("productCategoryId", l(p, "categoryId"));
            product.addProperty("saleUnit", s(p, "unit"));
            JsonObject warranty = b.find("warrantyPolicies", "id", l(p, "warrantyId"));
            product.addProperty("warranty", warranty == null ? "" : s(warranty, "name"));
            product.add("productImageData", imageData(b, p, "source"));
            JsonObject sales = Backend.pick(p, "stockAlarmNum", "priceForXX", "priceForMarket", "minChannelQuantity",
                    "minGarageQuantity", "supplyNum", "isReserve");
            JsonArray attributes = new JsonArray();
            for (JsonObject a : b.filter("goodsAttributes", a -> l(a, "categoryId") == l(p, "categoryId"))) {
                JsonObject value = attribute(p, s(a, "id"));
                JsonObject row = new JsonObject();
                row.addProperty("attributeId", l(a, "id"));
                row.addProperty("attributeName", s(a, "name"));
                row.addProperty("attributeType", s(a, "type"));
                row.addProperty("isMustInput", b(a, "mustInput"));
                row.addProperty("attributeValue", value == null ? "" : s(value, "value"));
                row.addProperty("attributeValueId", value == null ? 0 : l(value, "valueId"));
                attributes.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("productDetail", product);
            data.add("salesDetail", sales);
            data.add("attributeList", attributes);
            return ok(data);
        };
        b.route(P + "preEdit.jhtml", edit);
        b.route(P + "detail.jhtml", edit);

        b.route(P + "updateProduct.jhtml", req -> {
            JsonObject p = req.own("shopProducts", "id", req.p("supplierItemId"));
            if (p == null) {
                return fail("商品不存在");
            }
            for (String f : new String[]{"spProductNo", "weight", "length", "width", "height"}) {
                if (req.p(f, "").isEmpty()) {
                    return fail("请填写完整的商品信息");
                }
            }
            if (b.find("warrantyPolicies", "id", req.l("warranty.id")) != null) {
                p.addProperty("warrantyId", req.l("warranty.id"));
            }
            for (String f : new String[]{"spProductNo", "pn", "unit", "innerUnit", "oemInfo", "fitVehicleInfo",
                    "originalLocation", "remark1", "remark2", "remark3"}) {
                p.addProperty(f, req.p(f, ""));
            }
            for (String f : new String[]{"stockAlarmNum", "innerCount", "weight", "length", "width", "height"}) {
                p.addProperty(f, req.l(f));
            }
            boolean completed = true;
            JsonObject attributes = new JsonObject();
            for (JsonObject a : b.filter("goodsAttributes", a -> l(a, "categoryId") == l(p, "categoryId"))) {
                String value = req.p("attribute_" + s(a, "id") + "_name", "");
                JsonObject v = new JsonObject();
                v.addProperty("valueId", req.l("attribute_" + s(a, "id") + "_id"));
                v.addProperty("value", value);
                attributes.add(s(a, "id"), v);
                completed &= !(b(a, "mustInput") && value.isEmpty());
            }
            p.add("attributes", attributes);
            p.addProperty("status", completed ? "completed" : "uncompleted");
            p.add("images", images(req.params));
            return ok();
        });

        b.route(P + "getQuoteInfo.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject p = req.own("shopProducts", "id", req.p("supplierItemId"));
            if (p == null) {
                return fail("商品不存在");
            }
            JsonObject data = Backend.pick(p, "isReserve", "reservePeriod", "supplyNum", "priceForXX", "accountPeriod",
                    "xiuxiuCoin", "minFittedQuantity", "priceForChannel", "minChannelQuantity", "priceForMarket",
                    "minGarageQuantity", "bidStep");
            data.addProperty("productName", s(p, "name"));
            data.addProperty("productSn", s(p, "sn"));
            data.addProperty("bidStepInfo", d(p, "bidStep") + "元");
            data.addProperty("lastQuoteDate", l(p, "lastQuoteDate"));
            JsonObject supplier = b.find("suppliers", "id", l(user, "supplierId"));
            data.addProperty("goodWill", supplier == null ? 0 : l(supplier, "goodWill"));
            return ok(data);
        });

        b.route(P + "saveThirdPartQuoteInfo.jhtml", req -> {
            JsonObject p = req.own("shopProducts", "id", req.p("supplierItemId"));
            if (p == null) {
                return fail("商品不存在");
            }
            String error = quote(p, req.p("isReserve"), req.params, "priceForXX");
            if (error != null) {
                return fail(error);
            }
            if (!req.p("productXiuxiuCoin", "").isEmpty()) {
                p.addProperty("xiuxiuCoin", req.l("productXiuxiuCoin"));
            }
            return ok();
        });

        b.route(P + "saveQuoteInfo.jhtml", req -> {
            JsonObject p = req.own("shopProducts", "id", req.p("supplierItemId"));
            if (p == null) {
                return fail("商品不存在");
            }
            String error = quote(p, req.p("isReserve"), req.params, "priceForXX", "priceForChannel", "priceForMarket");
            if (error != null) {
                return fail(error);
            }
            for (String f : new String[]{"minFittedQuantity", "minChannelQuantity", "minGarageQuantity"}) {
                p.addProperty(f, req.l(f));
            }
            return ok();
        });

        b.route("/api/products/simpleProductDetail.jhtml", req -> {
            JsonObject p = b.find("shopProducts", "id", req.l("productId"));
            if (p == null) {
                return fail("商品不存在");
            }
            JsonObject detail = Backend.pick(p, "name", "sales", "sn", "pn", "unit");
            detail.add("productImageData", imageData(b, p, "large"));
            JsonObject brand = b.find("brands", "id", l(p, "brandId"));
            detail.addProperty("brandName", brand == null ? s(p, "brandName") : s(brand, "name"));
            detail.addProperty("productFirmName", brand == null ? "" : s(brand, "productFirmName"));
            JsonObject warranty = b.find("warrantyPolicies", "id", l(p, "warrantyId"));
            detail.addProperty("warranty", warranty == null ? "" : s(warranty, "name"));
            detail.addProperty("packInfo", "每" + s(p, "unit") + l(p, "innerCount") + s(p, "innerUnit"));
            // Combo attributes are the product's specifications; the others are listed as facts.
            JsonObject facts = new JsonObject();
            JsonArray specifications = new JsonArray();
            for (JsonObject a : b.filter("goodsAttributes", a -> l(a, "categoryId") == l(p, "categoryId"))) {
                JsonObject value = attribute(p, s(a, "id"));
                if (!"combo".equals(s(a, "type"))) {
                    facts.addProperty(s(a, "name"), value == null ? "" : s(value, "value"));
                    continue;
                }
                JsonArray values = new JsonArray();
                for (JsonObject v : b.filter("goodsAttributeValues", v -> l(v, "attributeId") == l(a, "id"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty(s(v, "id"), s(v, "name"));
                    values.add(entry);
                }
                JsonObject specification = new JsonObject();
                specification.addProperty("attributeName", s(a, "name"));
                specification.add("attributeValList", values);
                specification.addProperty("selectId", value == null ? 0 : l(value, "valueId"));
                specifications.add(specification);
            }
            JsonArray attributeInfo = new JsonArray();
            attributeInfo.add(facts);
            detail.add("attributeInfo", attributeInfo);
            JsonObject data = new JsonObject();
            data.add("productDetail", detail);
            data.add("specifications", specifications);
            return ok(data);
        });
    }

    private static String treePath(Backend b, JsonObject product) {
        JsonObject category = b.find("goodsCategories", "id", l(product, "categoryId"));
        return category == null ? "" : s(category, "treePath");
    }

    /** Whether the record's field has the value; an absent or empty value matches all. */
    private static boolean matches(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || value.equals(s(o, field));
    }

    private static JsonObject attribute(JsonObject product, String attributeId) {
        JsonObject attributes = product.getAsJsonObject("attributes");
        return attributes == null || !attributes.has(attributeId) ? null : attributes.getAsJsonObject(attributeId);
    }

    /** A stored picture's address: paths in the data file are served by the backend. */
    private static String image(Backend b, String url) {
        return url.startsWith("/") ? b.url() + url : url;
    }

    /** The product's pictures, each as a record holding its address under key. */
    private static JsonArray imageData(Backend b, JsonObject product, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : product.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.addProperty(key, image(b, e.getAsString()));
            out.add(image);
        }
        return out;
    }

    private static JsonArray images(Map<String, String> params) {
        JsonArray images = new JsonArray();
        for (int i = 0; params.containsKey("productImages[" + i + "].source"); i++) {
            images.add(params.get("productImages[" + i + "].source"));
        }
        return images;
    }

    /**
     * Saves a quote: the supply (a quantity in stock, or days to deliver a reservation) and the
     * prices, each above 0 and a whole multiple of the product's bid step. Returns the refusal, or
     * null once saved.
     */
    private static String quote(JsonObject p, String isReserve, Map<String, String> params, String... prices) {
        boolean reserve = "true".equals(isReserve);
        if (reserve ? num(params, "reservePeriod") <= 0 : num(params, "supplyNum") <= 0) {
            return reserve ? "请输入预定天数" : "请输入供货数量";
        }
        double step = d(p, "bidStep");
        for (String price : prices) {
            double v = num(params, price);
            if (v <= 0) {
                return "价格必须大于0";
            }
            if (step > 0 && Math.abs(v / step - Math.round(v / step)) > 1e-6) {
                return "价格必须为报价调幅的整数倍";
            }
        }
        p.addProperty("isReserve", reserve);
        p.addProperty("supplyNum", (long) num(params, "supplyNum"));
        p.addProperty("reservePeriod", (long) num(params, "reservePeriod"));
        p.addProperty("accountPeriod", (long) num(params, "accountPeriod"));
        for (String price : prices) {
            p.addProperty(price, num(params, price));
        }
        p.addProperty("lastQuoteDate", System.currentTimeMillis());
        return null;
    }

    private static double num(Map<String, String> params, String name) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
    }
}
