package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.l;
import static backend.Backend.ok;
import static backend.Backend.s;

/**
 * Finance: balances computed from the supplier's flows ("financeFlows", accountType goods or
 * recharge; a goods flow is withdrawable from its canoutDate on), bank cards and the withdrawal fee
 * ("financeAccounts"), withdrawals ("withdrawals"), the repair-coin ledger ("coinBills"), and the
 * SMS codes it sends and checks ("smsCodes").
 */
class FinanceHandlers {

    static final int PAGE = 10;
    static final String F = "/api/suppliers/finances/";

    static void register(Backend b) {
        b.route(F + "draw/apply/fee.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            return ok(fee(b, sid, Double.parseDouble(req.p("drawMoney", "0"))));
        });

        b.route("/api/tenCar/common/noToken.jhtml", req -> {
            JsonObject params = req.json().getAsJsonObject("params");
            String mobile = s(params, "Mobile");
            if ("/api/sms/v1/sendMessagesNew".equals(req.p("url"))) {
                JsonObject sms = new JsonObject();
                sms.addProperty("mobile", mobile);
                sms.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
                sms.addProperty("description", s(params, "description"));
                sms.addProperty("createDate", System.currentTimeMillis());
                b.insert("smsCodes", sms);
                return ok();
            }
            if ("/api/sms/v1/CheckVerifyCode".equals(req.p("url"))) {
                JsonObject sms = latest(b.filter("smsCodes", o -> mobile != null && mobile.equals(s(o, "mobile"))));
                boolean match = sms != null && !Backend.b(sms, "used") && s(sms, "code").equals(s(params, "VerifyCode"));
                if (match) {
                    sms.addProperty("used", true);
                    sms.addProperty("verified", true);
                }
                JsonObject data = new JsonObject();
                data.addProperty("success", match);
                data.addProperty("resultMsg", match ? "验证成功" : "验证码错误");
                return ok(data);
            }
            return fail("不支持的接口");
        });

        b.route(F + "draw/apply.jhtml", req -> {
            JsonObject user = req.user();
            long sid = l(user, "supplierId");
            double money = Double.parseDouble(req.p("drawMoney", "0"));
            JsonObject sms = latest(b.filter("smsCodes", o -> String.valueOf(req.p("mobile")).equals(s(o, "mobile"))));
            if (sms == null || !Backend.b(sms, "verified")) {
                return fail("请先验证手机验证码");
            }
            if (money <= 0 || money > d(balances(b, sid), "canoutBalance") + 0.001) {
                return fail("提现金额有误");
            }
            if (bank(b, sid, req.p("cardNo")) == null) {
                return fail("银行卡不存在");
            }
            sms.addProperty("verified", false);
            JsonObject draw = new JsonObject();
            draw.addProperty("supplierId", sid);
            draw.addProperty("applySn", "TX" + System.currentTimeMillis());
            draw.addProperty("createDate", System.currentTimeMillis());
            draw.addProperty("applyMoney", money);
            draw.addProperty("fee", fee(b, sid, money));
            draw.addProperty("state", 0);
            draw.addProperty("applyMan", s(user, "realName"));
            for (String f : new String[]{"cardName", "cardNo", "bank", "mobile"}) {
                draw.addProperty(f, req.p(f));
            }
            b.insert("withdrawals", draw);
            flow(b, sid, "goods", "提现", 0, money);
            return ok();
        });

        b.route(F + "goodsAmount/transfer.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            double amount = Double.parseDouble(req.p("amount", "0"));
            if (amount <= 0) {
                return fail("转入金额必须大于0");
            }
            if (amount > d(balances(b, sid), "canoutBalance") + 0.001) {
                return fail("转入金额不能大于可提现金额");
            }
            flow(b, sid, "goods", "货款转充值", 0, amount);
            flow(b, sid, "recharge", "货款转充值", amount, 0);
            return ok();
        });

        b.route(F + "goodsAccount/group/page.jhtml", req -> flowPage(b, req,
                f -> "goods".equals(s(f, "accountType")) && l(f, "canoutDate") <= System.currentTimeMillis()));
        b.route(F + "rechargeAccount/group/page.jhtml", req -> flowPage(b, req, f -> "recharge".equals(s(f, "accountType"))));
        b.route(F + "unexpired/page.jhtml", req -> flowPage(b, req,
                f -> "goods".equals(s(f, "accountType")) && l(f, "canoutDate") > System.currentTimeMillis()));

        b.route(F + "coin/list.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            List<JsonObject> bills = b.filter("coinBills", o -> l(o, "supplierId") == sid);
            bills.sort(Comparator.comparingLong(o -> l(o, "billDate")));
            List<JsonObject> rows = new ArrayList<>();
            long balance = 0;
            for (JsonObject bill : bills) {
                balance += l(bill, "coinAmount");
                JsonObject row = Backend.pick(bill, "actionText", "coinAmount", "billDate");
                row.addProperty("balance", balance);
                rows.add(0, row);
            }
            JsonObject data = page(req, rows, "rows");
            JsonObject list = new JsonObject();
            list.add("rows", data.remove("rows"));
            data.add("coinDetailList", list);
            return ok(data);
        });

        b.route(F + "drawMoney/page.jhtml", req -> drawPage(b, req, o -> true));
        b.route(F + "draw/list.jhtml", req -> {
            boolean done = "complete".equals(req.p("status"));
            return drawPage(b, req, o -> (l(o, "state") >= 2) == done);
        });

        b.route(F + "draw/info.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            JsonObject draw = b.find("withdrawals", "id", req.l("applyId"));
            if (draw == null || l(draw, "supplierId") != sid) {
                return fail("提现记录不存在");
            }
            return ok(draw(draw));
        });

        b.route(F + "checkFinancePage.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            String sn = req.p("sn");
            boolean in = "in".equals(req.p("type"));
            List<JsonObject> flows = flows(b, sid, f -> sn != null && sn.equals(s(f, "settleSn")));
            double cin = 0;
            double cout = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : flows) {
                cin += d(f, "cinAmount");
                cout += d(f, "coutAmount");
                if (d(f, in ? "cinAmount" : "coutAmount") > 0) {
                    JsonObject row = Backend.pick(f, "id", "subjectName", "canoutDate");
                    row.addProperty("businessSn", s(f, "account"));
                    row.addProperty("inOutType", in ? 1 : 2);
                    row.addProperty(in ? "cin" : "cout", d(f, in ? "cinAmount" : "coutAmount"));
                    rows.add(row);
                }
            }
            JsonObject data = page(req, rows, "flowList");
            data.addProperty("cinSum", round(cin));
            data.addProperty("coutSum", round(cout));
            data.addProperty("drawMoneyAmount", round(cin - cout));
            return ok(data);
        });

        b.route(F + "list.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            String type = req.p("type", "all");
            long from = periodStart(req.p("date", "all"));
            long to = "yesterday".equals(req.p("date")) ? periodStart("today") : Long.MAX_VALUE;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : flows(b, sid, f -> l(f, "financeDate") >= from && l(f, "financeDate") < to)) {
                double amount = d(f, "cinAmount") - d(f, "coutAmount");
                if ("in".equals(type) && amount <= 0 || "out".equals(type) && amount >= 0) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("fcDate", l(f, "financeDate"));
                row.addProperty("canoutDate", day(l(f, "canoutDate")));
                row.addProperty("financeId", l(f, "id"));
                row.addProperty("subjectName", s(f, "subjectName"));
                row.addProperty("amount", round(amount));
                row.addProperty("isCanout", "goods".equals(s(f, "accountType")) && l(f, "canoutDate") <= System.currentTimeMillis());
                row.addProperty("cinStatus", s(f, "cinStatus"));
                rows.add(row);
            }
            return ok(page(req, rows, "fcList"));
        });

        // after the named pages above, which this pattern would match too
        b.route(F + "{id}.jhtml", req -> {
            long sid = l(req.user(), "supplierId");
            JsonObject f = b.find("financeFlows", "id", req.var("id"));
            if (f == null || l(f, "supplierId") != sid) {
                return fail("交易记录不存在");
            }
            JsonObject data = Backend.pick(f, "id", "subjectName", "summary", "tradeSn", "canoutDate");
            data.addProperty("cin", d(f, "cinAmount"));
            data.addProperty("cout", d(f, "coutAmount"));
            data.addProperty("createDate", l(f, "financeDate"));
            JsonObject extend = new JsonObject();
            extend.addProperty("isDisplayCanoutDate", "goods".equals(s(f, "accountType")));
            extend.addProperty("canoutDate", String.valueOf(l(f, "canoutDate")));
            extend.addProperty("isDisplayMoneyReceivedSn", s(f, "settleSn") != null);
            extend.addProperty("moneyReceivedSn", s(f, "settleSn"));
            extend.addProperty("cinStatus", s(f, "cinStatus"));
            data.add("extend", extend);
            return ok(data);
        });
    }

    /**
     * Adds the finance part of the main info (MainHandlers) to its answer: balances, bank cards,
     * frozen amount, the master user's mobile.
     */
    static void mainInfo(Backend b, JsonObject user, JsonObject answer) {
        long sid = l(user, "supplierId");
        JsonObject info = balances(b, sid);
        JsonObject account = b.find("financeAccounts", "supplierId", sid);
        JsonArray banks = account != null && account.has("banks") ? account.getAsJsonArray("banks") : new JsonArray();
        info.addProperty("supplierSn", account == null ? null : s(account, "supplierSn"));
        if (banks.size() > 0) {
            info.add("bankInfo", banks.get(0));
        }
        answer.add("financeInfo", info);
        answer.add("drawBankList", banks);
        answer.addProperty("canoutAmount", d(info, "canoutBalance"));
        answer.addProperty("unexpireAmount", d(info, "unexpireBalance"));
        double frozen = 0;
        for (JsonObject draw : b.filter("withdrawals", o -> l(o, "supplierId") == sid && l(o, "state") < 2)) {
            frozen += d(draw, "applyMoney");
        }
        answer.addProperty("frozenAmount", Math.round(frozen));
        for (JsonObject u : b.filter("users", o -> l(o, "supplierId") == sid && Backend.b(o, "master"))) {
            answer.addProperty("masterUserMobile", s(u, "mobile"));
        }
    }

    /** The supplier's balances as FinanceInfoBean fields. */
    static JsonObject balances(Backend b, long sid) {
        long now = System.currentTimeMillis();
        double canout = 0;
        double unexpire = 0;
        double recharge = 0;
        for (JsonObject f : b.filter("financeFlows", o -> l(o, "supplierId") == sid)) {
            double amount = d(f, "cinAmount") - d(f, "coutAmount");
            if ("recharge".equals(s(f, "accountType"))) {
                recharge += amount;
            } else if (l(f, "canoutDate") > now) {
                unexpire += amount;
            } else {
                canout += amount;
            }
        }
        long coins = 0;
        for (JsonObject bill : b.filter("coinBills", o -> l(o, "supplierId") == sid)) {
            coins += l(bill, "coinAmount");
        }
        JsonObject info = new JsonObject();
        info.addProperty("canoutBalance", round(canout));
        info.addProperty("unexpireBalance", round(unexpire));
        info.addProperty("goodsAccountBalance", round(canout + unexpire));
        info.addProperty("rechargeAccountBalance", round(recharge));
        info.addProperty("totalAccountBalance", round(canout + unexpire + recharge));
        info.addProperty("coinBalance", coins);
        return info;
    }

    /** The fee for withdrawing money: the supplier's rate, at least its minimum. */
    static double fee(Backend b, long sid, double money) {
        JsonObject account = b.find("financeAccounts", "supplierId", sid);
        if (account == null || money <= 0) {
            return 0;
        }
        return round(Math.max(d(account, "drawFeeMin"), money * d(account, "drawFeeRate")));
    }

    static JsonObject bank(Backend b, long sid, String cardNo) {
        JsonObject account = b.find("financeAccounts", "supplierId", sid);
        if (account != null && account.has("banks")) {
            for (JsonElement e : account.getAsJsonArray("banks")) {
                if (s(e.getAsJsonObject(), "bankAccount").equals(cardNo)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Appends a flow dated now to one of the supplier's accounts. */
    static void flow(Backend b, long sid, String accountType, String subject, double cin, double cout) {
        JsonObject f = new JsonObject();
        long now = System.currentTimeMillis();
        f.addProperty("supplierId", sid);
        f.addProperty("accountType", accountType);
        f.addProperty("subjectName", subject);
        f.addProperty("summary", subject);
        f.addProperty("cinAmount", cin);
        f.addProperty("coutAmount", cout);
        f.addProperty("financeDate", now);
        f.addProperty("orderDate", now);
        f.addProperty("canoutDate", now);
        f.addProperty("tradeSn", "LS" + now);
        b.insert("financeFlows", f);
    }

    /** The supplier's flows that pass test, newest first. */
    static List<JsonObject> flows(Backend b, long sid, Predicate<JsonObject> test) {
        List<JsonObject> out = b.filter("financeFlows", o -> l(o, "supplierId") == sid && test.test(o));
        out.sort(Comparator.comparingLong((JsonObject o) -> l(o, "financeDate")).thenComparingLong(o -> l(o, "id")).reversed());
        return out;
    }

    /** A page of flows as CanoutListVO / WeidaozhangVTwoVO rows. */
    static JsonObject flowPage(Backend b, Backend.Req req, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : flows(b, l(req.user(), "supplierId"), test)) {
            JsonObject row = f.deepCopy();
            row.addProperty("financeDay", day(l(f, "financeDate")));
            row.addProperty("canoutDate", day(l(f, "canoutDate")));
            rows.add(row);
        }
        JsonObject data = page(req, rows, "list");
        data.addProperty("totalPage", (rows.size() + PAGE - 1) / PAGE);
        return ok(data);
    }

    /** A page of the supplier's withdrawals that pass test, newest first. */
    static JsonObject drawPage(Backend b, Backend.Req req, Predicate<JsonObject> test) {
        long sid = l(req.user(), "supplierId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : b.filter("withdrawals", o -> l(o, "supplierId") == sid && test.test(o))) {
            rows.add(0, draw(o));
        }
        return ok(page(req, rows, "list"));
    }

    /** The page the request asks for ("pageNumber", from 1) of rows, under name, with hasNext. */
    static JsonObject page(Backend.Req req, List<JsonObject> rows, String name) {
        return Backend.paged(name, rows, req.i("pageNumber", 1), PAGE);
    }

    static JsonObject draw(JsonObject o) {
        return Backend.pick(o, "id", "applySn", "createDate", "auditDate", "payDate", "state", "applyMoney", "fee",
                "applyMan", "payVoucher", "auditOpinion", "remark", "payRemark", "pic1");
    }

    static JsonObject latest(List<JsonObject> records) {
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    /** The start of a period code of FinanceListUtil: today, yesterday, week, month; 0 for all. */
    static long periodStart(String date) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (date) {
            case "today":
                return c.getTimeInMillis();
            case "yesterday":
                c.add(Calendar.DAY_OF_MONTH, -1);
                return c.getTimeInMillis();
            case "week":
                return System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            case "month":
                return System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
            default:
                return 0;
        }
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
