// Stands in for the app backend's pay services (freight by pocket money or LianLian card, CPCN SMS pay), which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;

/**
 * Pay. Freight of an order (table "orders", waiting for payment in state 1 or 7) is paid from the owner's
 * walletBalance with the pay password (user field payPassword): the money moves to the driver and the order
 * goes to state 2. A LianLian card payment (fastPay / recharge) only opens a row of table "payments"
 * (no_order, money_order, payScene 1 freight / 0 recharge); the SDK's paid answer synced back
 * (lianPaySyncResult, ret_code 0000 or 2008) settles it once. Bank cards (the app sends accountNumber as bankCardId) are rows of table "bankCards"
 * {userId, accountNumber, bankName, cardType, bankCardId}; CPCN cards of table "cpcnCards" {userId,
 * accountNumber, bankName, phoneNumber, txSnBinding}. An oil order (table "oilOrders", see OilRoutes) or a mall
 * order (table "mallOrders", see MallRoutes) is paid by CPCN card in two steps: a code is sent to the card's phone
 * (paymentNo), then the code confirms it.
 */
public class PayRoutes implements Backend.Routes {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ssd-simpapi/wallet/findBankList", this::bankList);
        b.route("ssd-commsimp/cpcn/bindingBankMessage", this::cpcnCards);
        b.route("ssd-commsimp/wallet/payFreightSimp", this::payFreight);
        b.route("ssd-commsimp/wallet/fastPay", r -> lianLianOrder(r, 1));
        b.route("ssd-commsimp/wallet/recharge", r -> lianLianOrder(r, 0));
        b.route("ssd-commsimp/wallet/lianPaySyncResult", this::lianLianSync);
        b.route("ylhmall/cpcn/oilCard/authenticationCode", this::oilPayCode);
        b.route("ylhmall/cpcn/cargoAndCargo/sendAuthenticationCode", this::oilPayConfirm);
    }

    // GET ?userId -> BindBankCardModel {state int 1, bankListVo}
    private Object bankList(Backend.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("message", "获取成功");
        o.add("bankListVo", rows("bankCards", r.str("userId")));
        return o;
    }

    // POST {userId} -> BindBankCardModel {state int 1, cpcnBankMessage}
    private Object cpcnCards(Backend.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("message", "获取成功");
        o.add("cpcnBankMessage", rows("cpcnCards", r.str("userId")));
        return o;
    }

    private JsonArray rows(String table, String userId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : b.findAll(table, "userId", userId)) a.add(c);
        return a;
    }

    /** Why the user cannot pay with this pay password, or null. */
    private String checkPassword(JsonObject u, String password) {
        if (u == null) return "用户不存在";
        if (!u.has("payPassword")) return "请先设置支付密码";
        return Backend.text(u, "payPassword").equals(password) ? null : "支付密码错误";
    }

    // POST {userId, orderId, password} -> ResponseInfo, state "0" paid, "-1" refused
    private Object payFreight(Backend.Request r) {
        JsonObject u = b.user(r.str("userId"));
        String why = checkPassword(u, r.str("password"));
        JsonObject order = b.find("orders", "bidId", r.str("orderId"));
        if (why == null) why = payable(order, r.str("userId"));
        double total = order == null ? 0 : order.get("payTotal").getAsDouble();
        if (why == null && u.get("walletBalance").getAsDouble() < total) why = "零钱余额不足";
        JsonObject o = new JsonObject();
        o.addProperty("state", why == null ? "0" : "-1");
        o.addProperty("message", why == null ? "支付成功" : why);
        if (why == null) settleFreight(order);
        return o;
    }

    private String payable(JsonObject order, String fbzId) {
        if (order == null || !fbzId.equals(Backend.text(order, "fbzId"))) return "订单不存在";
        int s = order.get("orderState").getAsInt();
        return s == 1 || s == 7 ? null : "该订单无需支付";
    }

    /** The owner's money goes to the driver; the order is paid. */
    private void settleFreight(JsonObject order) {
        double total = order.get("payTotal").getAsDouble();
        JsonObject owner = b.user(Backend.text(order, "fbzId"));
        JsonObject driver = b.user(Backend.text(order, "cyzId"));
        if (owner != null) owner.addProperty("walletBalance", owner.get("walletBalance").getAsDouble() - total);
        if (driver != null) driver.addProperty("walletBalance", driver.get("walletBalance").getAsDouble() + total);
        order.addProperty("orderState", 2);
    }

    // POST PayFreightRequestBody / PayRechargeRequestBody -> PayResult {state int 1, data {gateway_url, ret_msg}}
    private Object lianLianOrder(Backend.Request r, int payScene) throws Exception {
        String userId = r.str("userId");
        double money;
        String why = null;
        if (payScene == 1) {
            JsonObject order = b.find("orders", "bidId", r.str("orderId"));
            why = payable(order, userId);
            money = order == null ? 0 : order.get("payTotal").getAsDouble();
        } else {
            money = r.str("amount").isEmpty() ? 0 : Double.parseDouble(r.str("amount"));
            if (money <= 0) why = "充值金额有误";
        }
        if (why == null && b.find("bankCards", "accountNumber", r.str("bankCardId")) == null) why = "请选择银行卡";
        JsonObject o = new JsonObject();
        JsonObject data = new JsonObject();
        if (why != null) {
            o.addProperty("state", 0);
            o.addProperty("message", why);
            data.addProperty("ret_msg", why);
            o.add("data", data);
            return o;
        }
        JsonObject p = new JsonObject();
        String noOrder = "LL" + b.newId();
        p.addProperty("no_order", noOrder);
        p.addProperty("userId", userId);
        p.addProperty("orderId", r.str("orderId"));
        p.addProperty("money_order", String.format("%.2f", money));
        p.addProperty("payScene", payScene);
        p.addProperty("paid", false);
        b.table("payments").add(p);
        o.addProperty("state", 1);
        o.addProperty("message", "下单成功");
        data.addProperty("gateway_url", b.url() + "lianlian/gateway?no_order=" + URLEncoder.encode(noOrder, "UTF-8")
                + "&money_order=" + p.get("money_order").getAsString());
        data.addProperty("ret_msg", "下单成功");
        o.add("data", data);
        return o;
    }

    // POST PocketChargeAsyReq -> ApiModel {state "1"}
    private Object lianLianSync(Backend.Request r) {
        JsonObject p = b.find("payments", "no_order", r.str("no_order"));
        String code = r.str("ret_code");
        if (p == null) return Backend.fail("支付单不存在");
        if (!"0000".equals(code) && !"2008".equals(code)) return Backend.fail("支付未完成");
        if (!p.get("paid").getAsBoolean()) {
            p.addProperty("paid", true);
            if (p.get("payScene").getAsInt() == 1) {
                JsonObject order = b.find("orders", "bidId", Backend.text(p, "orderId"));
                if (order != null) order.addProperty("orderState", 2);
            } else {
                JsonObject u = b.user(Backend.text(p, "userId"));
                u.addProperty("walletBalance", u.get("walletBalance").getAsDouble() + Double.parseDouble(Backend.text(p, "money_order")));
            }
        }
        return Backend.ok("支付成功");
    }

    /** The order a CPCN card pays: an oil recharge, else a mall order. */
    private JsonObject cardPayOrder(String orderNo) {
        JsonObject order = b.find("oilOrders", "orderNo", orderNo);
        return order != null ? order : b.find("mallOrders", "orderNo", orderNo);
    }

    // POST PayFromOilOrderGetCodeRequestBody -> {sendMessageState 1, message, paymentNo}
    private Object oilPayCode(Backend.Request r) {
        JsonObject o = new JsonObject();
        String why = checkPassword(b.user(r.str("userId")), r.str("password"));
        JsonObject order = cardPayOrder(r.str("orderId"));
        JsonObject card = b.find("cpcnCards", "txSnBinding", r.str("txSNBinding"));
        if (why == null && (order == null || !r.str("userId").equals(Backend.text(order, "userId")))) why = "订单不存在";
        if (why == null && ("true".equals(Backend.text(order, "paid")) || "1".equals(Backend.text(order, "payState")))) why = "该订单已支付";
        if (why == null && (card == null || !r.str("userId").equals(Backend.text(card, "userId")))) why = "请选择银行卡";
        if (why != null) {
            o.addProperty("sendMessageState", 0);
            o.addProperty("message", why);
            return o;
        }
        String paymentNo = "CP" + b.newId();
        order.addProperty("paymentNo", paymentNo);
        order.addProperty("tel", Backend.text(card, "phoneNumber"));
        b.sendSms("cpcnPay", Backend.text(card, "phoneNumber"));
        o.addProperty("sendMessageState", 1);
        o.addProperty("message", "验证码已发送");
        o.addProperty("paymentNo", paymentNo);
        return o;
    }

    // POST CardPaymentConfirmPayOrderBody -> {verificationMessageState 1, message}
    private Object oilPayConfirm(Backend.Request r) {
        JsonObject o = new JsonObject();
        JsonObject order = cardPayOrder(r.str("orderId"));
        String why = order == null || !r.str("paymentNo").equals(Backend.text(order, "paymentNo")) ? "支付单不存在" : null;
        if (why == null) why = b.checkSms("cpcnPay", Backend.text(order, "tel"), r.str("SMSValidationCode"));
        if (why != null) {
            o.addProperty("verificationMessageState", 0);
            o.addProperty("message", why);
            return o;
        }
        if (order.has("payState")) MallRoutes.settle(b, order);
        else OilRoutes.settle(b, order);
        o.addProperty("verificationMessageState", 1);
        o.addProperty("message", "支付成功");
        return o;
    }
}
