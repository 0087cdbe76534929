package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import static backend.Backend.b;
import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * The main screen and the "my" centre: the main info summed up from the supplier's data (today's
 * orders by their date, shipped ones deliveried, signed ones completed; today's enquiries;
 * products), the avatar, repair coins, the password reset by SMS code, news, feedback.
 */
class MainHandlers {

    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        b.route("/api/supplier/anas/mainInfo.jhtml", req -> {
            JsonObject user = req.user();
            JsonObject supplier = b.find("suppliers", "id", l(user, "supplierId"));
            JsonObject info = ok();
            info.addProperty("supplierName", s(supplier, "name"));
            info.addProperty("supplierUserName", s(user, "realName"));
            info.addProperty("userIcon", s(user, "userIcon"));
            info.addProperty("isBlockGarage", b(supplier, "blockGarage"));
            info.addProperty("shouldPayQaAmount", d(supplier, "shouldPayQaAmount"));
            info.addProperty("actualPayQaAmount", d(supplier, "actualPayQaAmount"));
            long sid = l(user, "supplierId");
            long today = FinanceHandlers.periodStart("today");
            List<JsonObject> orders = b.filter("supplierOrders", o -> l(o, "supplierId") == sid && l(o, "orderDate") >= today);
            double money = 0;
            for (JsonObject o : orders) {
                money += d(o, "actualPayAmount");
            }
            info.addProperty("todayOrderNum", orders.size());
            info.addProperty("todayMoney", money);
            info.addProperty("todayOut", orders.stream().filter(o -> "deliveried".equals(s(o, "status"))).count());
            info.addProperty("todayIn", orders.stream().filter(o -> "completed".equals(s(o, "status"))).count());
            info.addProperty("todayEnquiryNum", b.filter("enquiries", e -> l(e, "createDate") >= today).size());
            info.addProperty("totalPrdNum", b.filter("shopProducts", p -> l(p, "supplierId") == sid).size());
            FinanceHandlers.mainInfo(b, user, info);
            return info;
        });

        b.route("/api/supplier/user/modifyIcon.jhtml", req -> {
            req.user().addProperty("userIcon", req.p("userIcon"));
            return ok();
        });

        // Repair coins bought from the recharge account: the options under coinExchangeConfigs.
        b.route(FinanceHandlers.F + "coin/exchangeConfig.jhtml", req -> {
            req.user();
            return ok("configList", b.list("coinExchangeConfigs"));
        });

        b.route(FinanceHandlers.F + "coin/exchange.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            double amount = Double.parseDouble(req.p("minusAmount", "0"));
            if (amount > d(FinanceHandlers.balances(b, sid), "rechargeAccountBalance") + 0.001) {
                return fail("账户余额不足");
            }
            FinanceHandlers.flow(b, sid, "recharge", "购买修车币", 0, amount);
            JsonObject bill = new JsonObject();
            bill.addProperty("supplierId", sid);
            bill.addProperty("actionText", "购买修车币");
            bill.addProperty("coinAmount", req.l("actualCoinNum"));
            bill.addProperty("billDate", System.currentTimeMillis());
            b.insert("coinBills", bill);
            return ok();
        });

        // The code sent by SMS is kept under smsCodes until it is used.
        b.route("/api/supplier/user/requestCode.jhtml", req -> {
            if (b.find("users", "loginName", req.p("username", "")) == null) {
                return fail("该手机号未注册");
            }
            // No SMS goes out in this stub. The six-digit code is only stored under smsCodes, with
            // no expiry, until modifyPassword uses it.
            b.object("smsCodes").addProperty(req.p("username"), String.format("%06d", RANDOM.nextInt(1000000)));
            return ok();
        });

        b.route("/api/supplier/user/modifyPassword.jhtml", req -> {
            JsonObject user = b.find("users", "loginName", req.p("username", ""));
            JsonObject codes = b.object("smsCodes");
            if (user == null || !req.p("code", "").equals(s(codes, req.p("username")))) {
                return fail("验证码错误");
            }
            codes.remove(req.p("username"));
            user.addProperty("password", req.p("password"));
            user.addProperty("initPass", false);
            return ok();
        });

        // The supplier's purchase agent, assistant and manager: agents records by role.
        b.route("/api/supplier/anas/customServiceInfo.jhtml", req -> {
            long supplierId = l(req.user(), "supplierId");
            JsonObject info = new JsonObject();
            String[][] roles = {{"purchaseUserInfo", "purchase"}, {"purchaseAssistUserInfo", "assist"}, {"purchaseManagerInfo", "manager"}};
            for (String[] role : roles) {
                for (JsonObject agent : b.filter("agents", a -> l(a, "supplierId") == supplierId && role[1].equals(s(a, "role")))) {
                    info.add(role[0], Backend.pick(agent, "id", "name", "mobile", "image", "hornBizUsername"));
                }
            }
            return ok(info);
        });

        // The call statistics: each call the user started, in phoneLogs.
        b.route("/api/phoneLog/addLog.jhtml", req -> {
            JsonObject log = new JsonObject();
            for (String field : new String[]{"supplierUserId", "type", "userId", "phone", "name", "garageId", "garageName"}) {
                log.addProperty(field, req.p(field));
            }
            b.insert("phoneLogs", log);
            return ok();
        });

        b.route("/api/cms/articles.jhtml", req -> {
            List<JsonObject> articles = b.filter("articles", a -> req.p("category", "").equals(s(a, "category")));
            return ok(Backend.paged("articles", articles, req.i("pageNo", 1), 10));
        });

        b.route("/api/app/faq/submitQuestion.jhtml", req -> {
            JsonObject feedback = new JsonObject();
            for (String field : new String[]{"createBy", "createName", "mobile", "type", "content"}) {
                feedback.addProperty(field, req.p(field));
            }
            b.insert("feedbacks", feedback);
            return ok();
        });
    }
}
