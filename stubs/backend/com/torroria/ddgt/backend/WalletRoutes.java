// Stands in for the app backend's wallet endpoints (balance, statement, pay password, bank cards, withdrawal), which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each user's wallet (the card list itself, findBankList, is served by PayRoutes from the same table): the balance is the user row's walletBalance, the pay password its payPassword,
 * the cards are rows of table "bankCards" {userId, accountNumber, bankName, tel, idCard, cardType, bankCardId},
 * the statement lines rows of table "walletBill" {userId, dealType, inOut, dealMoney, createTime}.
 * Success flags follow the app's models: WalletInfoModel/WalletDetailListModel/BindBankCardModel/
 * UnBindingResult/WithdrawResult state int 1, PayPasswordResult state int 0, ResponseInfo state "1".
 * A CPCN bind waits in table "cpcnBindings" {txSNBinding, userId, accountNumber, bankName, phoneNumber} until
 * its SMS code is checked, then becomes a row of PayRoutes' table "cpcnCards".
 */
public class WalletRoutes implements Backend.Routes {

    static final String SMS_RESET_PAY_PASSWORD = "resetPayPassword";
    static final String SMS_CPCN_BIND = "cpcnBind";

    private Backend b;

    @Override
    public void register(Backend b) {
        this.b = b;
        b.route("ssd-simpapi/wallet/checkWalletGetWalletInfo", this::walletInfo);
        b.route("ssd-simpapi/walletDetail/getWalletBill", this::walletBill);
        b.route("ssd-simpapi/wallet/checkPassword", this::checkPassword);
        b.route("ssd-simpapi/wallet/setPayPassword", this::setPayPassword);
        b.route("ssd-simpapi/wallet/bindBankCard", this::bindBankCard);
        b.route("ssd-simpapi/wallet/cancelBinding", this::cancelBinding);
        b.route("ssd-simpapi/wallet/up1CheckUserInfo", this::checkUserInfo);
        b.route("ssd-simpapi/wallet/up2CheckBankCardAndTel", this::resetCode);
        b.route("ssd-simpapi/wallet/up3CheckTelCode", this::checkResetCode);
        b.route("ssd-commsimp/wallet/withdrawForLianlian", this::withdraw);
        b.route("ssd-commsimp/cpcn/bankName", this::cpcnBanks);
        b.route("ssd-simpapi/wallet/b1validateBankInfo", this::validateBankInfo);
        b.route("ssd-commsimp/cpcn/cargo/bindingSendVerifier", this::cpcnBindCode);
        b.route("ssd-commsimp/cpcn/cargo/bindingCheckVerifier", this::cpcnBind);
    }

    private static JsonObject intState(int state, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        return o;
    }

    /** The user's driver or owner record (name, idCard), or null. */
    private static JsonObject person(JsonObject u) {
        return u.has("cyz") && u.get("cyz").isJsonObject() ? u.getAsJsonObject("cyz")
                : u.has("fbz") && u.get("fbz").isJsonObject() ? u.getAsJsonObject("fbz") : null;
    }

    /** Null when password is the user's pay password, else the refusal's message. */
    private static String payPasswordError(JsonObject u, String password) {
        String pay = Backend.text(u, "payPassword");
        if (pay.isEmpty()) return "请先设置钱包密码";
        return pay.equals(password) ? null : "支付密码错误";
    }

    /** Adds a statement line (dealType 1 withdrawal, 3 recharge, ...; inOut 1 = out). */
    public void addBill(String userId, int dealType, int inOut, double money) {
        JsonObject line = new JsonObject();
        line.addProperty("userId", userId);
        line.addProperty("dealType", dealType);
        line.addProperty("inOut", inOut);
        line.addProperty("dealMoney", money);
        line.addProperty("createTime", System.currentTimeMillis());
        b.table("walletBill").add(line);
    }

    // GET ?userId -> WalletInfoModel {state int 1, walletState (1 = pay password set), amount, rechargeText (the withdrawal notice)}
    private Object walletInfo(Backend.Request r) {
        JsonObject u = b.user(r.str("userId"));
        if (u == null) return intState(0, "用户不存在");
        JsonObject o = intState(1, "获取成功");
        o.addProperty("walletState", u.has("walletState") ? u.get("walletState").getAsInt()
                : Backend.text(u, "payPassword").isEmpty() ? 0 : 1);
        o.addProperty("amount", u.get("walletBalance").getAsDouble());
        o.add("rechargeText", b.data().get("withdrawNotice"));
        return o;
    }

    // POST {userId, pageNum, pageSize} -> WalletDetailListModel {state int 1, data:[{dealType, inOut, dealMoney, createTime}]}, newest first
    private Object walletBill(Backend.Request r) {
        if (b.user(r.str("userId")) == null) return intState(0, "用户不存在");
        List<JsonObject> all = new ArrayList<>(b.findAll("walletBill", "userId", r.str("userId")));
        java.util.Collections.reverse(all);
        JsonArray data = new JsonArray();
        for (JsonObject bill : Backend.page(all, r.pageParam("pageNum", 1), r.pageParam("pageSize", 20))) {
            JsonObject line = bill.deepCopy();
            line.remove("userId");
            data.add(line);
        }
        JsonObject o = intState(1, "获取成功");
        o.add("data", data);
        return o;
    }

    // POST {userId, password, pwType, appType} -> PayPasswordResult {state int 0 = right}
    private Object checkPassword(Backend.Request r) {
        JsonObject u = b.user(r.str("userId"));
        if (u == null) return intState(1, "用户不存在");
        String error = payPasswordError(u, r.str("password"));
        return error == null ? intState(0, "验证成功") : intState(1, error);
    }

    // POST SetPayPassBody {password, userId, apptype} -> ResponseInfo "1"
    private Object setPayPassword(Backend.Request r) {
        JsonObject u = b.user(r.str("userId"));
        if (u == null) return Backend.fail("用户不存在");
        if (r.str("password").length() < 6) return Backend.fail("密码不能少于6位");
        u.addProperty("payPassword", r.str("password"));
        return Backend.ok("设置成功");
    }

    // POST {userId, userName, tel, bankNo, vcode, appType, userType} -> ResponseInfo "1"; the code is the one sent by register/vcode
    private Object bindBankCard(Backend.Request r) {
        String userId = r.str("userId"), bankNo = r.str("bankNo").replace(" ", ""), tel = r.str("tel");
        if (b.user(userId) == null) return Backend.fail("用户不存在");
        if (!bankNo.matches("\\d{12,19}")) return Backend.fail("银行卡号不正确");
        for (JsonObject card : b.findAll("bankCards", "userId", userId)) {
            if (bankNo.equals(Backend.text(card, "accountNumber"))) return Backend.fail("该银行卡已绑定");
        }
        String codeError = b.checkSms(AccountRoutes.SMS_REGISTER, tel, r.str("vcode"));
        if (codeError != null) return Backend.fail(codeError);
        JsonObject card = new JsonObject();
        card.addProperty("userId", userId);
        card.addProperty("accountNumber", bankNo);
        card.addProperty("bankName", bankName(bankNo));
        card.addProperty("tel", tel);
        card.addProperty("idCard", r.str("idCard"));
        card.addProperty("cardType", 1);
        card.addProperty("bankCardId", b.newId());
        b.table("bankCards").add(card);
        return Backend.ok("绑定成功");
    }

    /** The issuing bank of a card number, from its first digits (data.json "cardBins"), else 银行卡. */
    private String bankName(String bankNo) {
        JsonObject bins = b.data().has("cardBins") ? b.data().getAsJsonObject("cardBins") : new JsonObject();
        for (String bin : bins.keySet()) {
            if (bankNo.startsWith(bin)) return bins.get(bin).getAsString();
        }
        return "银行卡";
    }

    // POST UnBindingBody {bankNo, password, userId, appType} -> UnBindingResult {state int 1}
    private Object cancelBinding(Backend.Request r) {
        JsonObject u = b.user(r.str("userId"));
        if (u == null) return intState(0, "用户不存在");
        String error = payPasswordError(u, r.str("password"));
        if (error != null) return intState(0, error);
        JsonObject card = card(r.str("userId"), r.str("bankNo"));
        if (card == null) return intState(0, "银行卡不存在");
        b.table("bankCards").remove(card);
        return intState(1, "解除绑定成功");
    }

    private JsonObject card(String userId, String accountNumber) {
        for (JsonObject card : b.findAll("bankCards", "userId", userId)) {
            if (Backend.text(card, "accountNumber").equals(accountNumber)) return card;
        }
        return null;
    }

    // POST AuthCheckBody {idCard, userName, userId} -> ResponseInfo "1" when they are the user's authenticated name and ID
    private Object checkUserInfo(Backend.Request r) {
        JsonObject u = b.user(r.str("userId"));
        JsonObject p = u == null ? null : person(u);
        if (p == null || Backend.text(p, "idCard").isEmpty()) return Backend.fail("请先完成实名认证");
        if (!Backend.text(p, "name").equals(r.str("userName"))
                || !Backend.text(p, "idCard").equalsIgnoreCase(r.str("idCard"))) {
            return Backend.fail("姓名或身份证号不正确");
        }
        return Backend.ok("验证成功");
    }

    // POST PayResetCodeBody {bankNo, tel, userId} -> {state "1"}: the card must be the user's, bound with that phone; sends the code
    private Object resetCode(Backend.Request r) {
        JsonObject card = card(r.str("userId"), r.str("bankNo").replace(" ", ""));
        if (card == null || !Backend.text(card, "tel").equals(r.str("tel"))) {
            return Backend.fail("银行卡号或预留手机号不正确");
        }
        b.sendSms(SMS_RESET_PAY_PASSWORD, r.str("tel"));
        return Backend.ok("验证码已发送");
    }

    // POST PayFromResetPasswordRequestBody {tel, vcode} -> ResponseInfo "1"
    private Object checkResetCode(Backend.Request r) {
        String codeError = b.checkSms(SMS_RESET_PAY_PASSWORD, r.str("tel"), r.str("vcode"));
        return codeError == null ? Backend.ok("验证成功") : Backend.fail(codeError);
    }

    // POST WithDrawalRequestBody {userId, bankCardId (the card's number), amount, password} -> WithdrawResult {state int 1}
    private Object withdraw(Backend.Request r) {
        JsonObject u = b.user(r.str("userId"));
        if (u == null) return intState(0, "用户不存在");
        String error = payPasswordError(u, r.str("password"));
        if (error != null) return intState(0, error);
        if (card(r.str("userId"), r.str("bankCardId")) == null) return intState(0, "请选择银行卡");
        double amount;
        try {
            amount = Double.parseDouble(r.str("amount"));
        } catch (NumberFormatException e) {
            return intState(0, "请输入正确的金额");
        }
        if (amount <= 0) return intState(0, "请输入正确的金额");
        synchronized (b) {
            double balance = u.get("walletBalance").getAsDouble();
            if (amount > balance) return intState(0, "余额不足");
            u.addProperty("walletBalance", Math.round((balance - amount) * 100) / 100.0);
        }
        addBill(r.str("userId"), 1, 1, amount);
        return intState(1, "提现成功");
    }

    /** The CPCN bank list of data.json: [{bankName, bankId}]. */
    private JsonArray cpcnBankList() {
        return b.data().has("cpcnBanks") ? b.data().getAsJsonArray("cpcnBanks") : new JsonArray();
    }

    // POST {userId} -> BindBankCardZhongJinModel {state int 0, cpcnBankList:[{bankName, bankId}]}
    private Object cpcnBanks(Backend.Request r) {
        if (b.user(r.str("userId")) == null) return intState(1, "用户不存在");
        JsonObject o = intState(0, "获取成功");
        o.add("cpcnBankList", cpcnBankList());
        return o;
    }

    // POST ValidateBankInfoBody {bankNo, tel, userId, userName} -> ValidateBankInfoResult {state int 1, bankId of the issuing bank}
    private Object validateBankInfo(Backend.Request r) {
        JsonObject u = b.user(r.str("userId"));
        JsonObject p = u == null ? null : person(u);
        if (p == null || !Backend.text(p, "name").equals(r.str("userName"))) return intState(0, "持卡人与认证姓名不一致");
        String bankName = bankName(r.str("bankNo").replace(" ", ""));
        for (com.google.gson.JsonElement e : cpcnBankList()) {
            if (bankName.equals(Backend.text(e.getAsJsonObject(), "bankName"))) {
                JsonObject o = intState(1, "验证成功");
                o.addProperty("bankId", Backend.text(e.getAsJsonObject(), "bankId"));
                return o;
            }
        }
        return intState(0, "暂不支持该银行卡");
    }

    // POST CheckVerifyCodeBindBankCardRequestModel -> {verificationState 1, TxSNBinding, message}; sends the code to phoneNumber
    private Object cpcnBindCode(Backend.Request r) {
        JsonObject o = new JsonObject();
        if (b.user(r.str("userId")) == null || r.str("accountNumber").isEmpty() || r.str("phoneNumber").isEmpty()) {
            o.addProperty("verificationState", 0);
            o.addProperty("message", "绑卡信息不完整");
            return o;
        }
        JsonObject pending = new JsonObject();
        String tx = "TX" + b.newId();
        pending.addProperty("txSNBinding", tx);
        for (String f : new String[]{"userId", "accountNumber", "bankName", "phoneNumber"}) pending.addProperty(f, r.str(f));
        b.table("cpcnBindings").add(pending);
        b.sendSms(SMS_CPCN_BIND, r.str("phoneNumber"));
        o.addProperty("verificationState", 1);
        o.addProperty("message", "验证码已发送");
        o.addProperty("TxSNBinding", tx);
        return o;
    }

    // POST {userId, SMSValidationCode, txSNBinding} -> {state, verificationState 1 = bound, message}
    private Object cpcnBind(Backend.Request r) {
        JsonObject pending = b.find("cpcnBindings", "txSNBinding", r.str("txSNBinding"));
        String why = pending == null || !r.str("userId").equals(Backend.text(pending, "userId")) ? "绑卡订单不存在"
                : b.checkSms(SMS_CPCN_BIND, Backend.text(pending, "phoneNumber"), r.str("SMSValidationCode"));
        JsonObject o = intState(why == null ? 1 : 0, why == null ? "绑定成功" : why);
        o.addProperty("verificationState", why == null ? 1 : 0);
        if (why != null) return o;
        b.table("cpcnBindings").remove(pending);
        JsonObject card = new JsonObject();
        for (String f : new String[]{"userId", "accountNumber", "bankName", "phoneNumber"}) card.add(f, pending.get(f));
        card.addProperty("txSnBinding", r.str("txSNBinding"));
        b.table("cpcnCards").add(card);
        return o;
    }
}
