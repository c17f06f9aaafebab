// Stands in for the app backend's account services (login, register, passwords, feedback, profile), which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/**
 * Accounts. One account per phone and role: table "users", rows
 * {id, tel, password, userType ("3" driver / "4" owner), invCode, invatiCode, walletBalance,
 * registerLatitude, registerLongitude, registerTime, cyz: driver record, fbz: owner record}.
 * The driver record ({@link #newDriverRecord}) and owner record ({@link #newOwnerRecord}) use the field
 * names of the app's AuthenticationDriverDb / OwnerUserInfoDb; AuthRoutes fills them on submission.
 * POST bodies carry userType (the app's interceptor adds it), so an account is looked up by tel + userType.
 */
public class AccountRoutes implements Backend.Routes {

    static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    static final String SMS_REGISTER = "register";
    static final String SMS_FORGET = "forget";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ssd-simpapi/register/vcode", this::registerCode);
        b.route("ssd-simpapi/register/register", this::register);
        b.route("ssd-simpapi/login/login", this::login);
        b.route("ssd-simpapi/login/forgetPassword/vcode", this::forgetCode);
        b.route("ssd-simpapi/login/resetPassword", this::resetPassword);
        b.route("ssd-simpapi/login/modifyPassword", this::modifyPassword);
        b.route("ssd-simpapi/feedBack/feedBack", this::feedback);
        b.route("ssd-simpapi/user/cyz/selectCyzInfo", this::driverInfo);
        b.route("ssd-simpapi/user/fbz/baseInfo", this::ownerInfo);
    }

    private static String role(Backend.Request r) {
        String t = r.str("userType");
        return "4".equals(t) ? "4" : "3".equals(t) ? "3" : "";
    }

    // POST {tel, userType} -> RegisterGetCodeResult {state, message}; a registered phone gets it too (the bank-card form
    // asks this code), registering refuses it
    private Object registerCode(Backend.Request r) {
        String tel = r.str("tel");
        if (!MOBILE.matcher(tel).matches()) return Backend.fail("请输入正确的手机号码");
        b.sendSms(SMS_REGISTER, tel);
        return Backend.ok("验证码已发送");
    }

    // POST UserRegisterBody {tel, password, vcode, invatiCode, userType, registerLatitude, ...} -> UserRegisterResult
    private Object register(Backend.Request r) {
        String tel = r.str("tel");
        String type = role(r).isEmpty() ? "3" : role(r);
        if (!MOBILE.matcher(tel).matches()) return Backend.fail("请输入正确的手机号码");
        if (r.str("password").length() < 6) return Backend.fail("密码不能少于6位");
        if (b.userByTel(tel, type) != null) return Backend.fail("该手机号已注册");
        String codeError = b.checkSms(SMS_REGISTER, tel, r.str("vcode"));
        if (codeError != null) return Backend.fail(codeError);

        JsonObject u = new JsonObject();
        String id = b.newId();
        u.addProperty("id", id);
        u.addProperty("tel", tel);
        u.addProperty("password", r.str("password"));
        u.addProperty("userType", type);
        u.addProperty("invCode", "YQ" + id);
        u.addProperty("invatiCode", r.str("invatiCode"));
        u.addProperty("walletBalance", 0.0);
        u.addProperty("registerLatitude", r.str("registerLatitude"));
        u.addProperty("registerLongitude", r.str("registerLongitude"));
        u.addProperty("registerTime", System.currentTimeMillis());
        if ("3".equals(type)) {
            u.add("cyz", newDriverRecord(id, tel));
        } else {
            u.add("fbz", newOwnerRecord(id, tel));
        }
        b.table("users").add(u);
        return Backend.ok("注册成功");
    }

    /** A driver not yet authenticated: state/carState 0, masterDriver 1 as the app defaults it (a sub-driver submission sets 0). */
    static JsonObject newDriverRecord(String id, String tel) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("tel", tel);
        for (String f : new String[]{"name", "idCard", "photoUrl", "driverLicenseImg", "dangerCertificationImg",
                "idImg", "idImgBackside", "carLicenseImg", "permitNumberImg", "license", "carType", "carId"}) {
            d.add(f, null);
        }
        d.addProperty("vlength", 0.0);
        d.addProperty("vwidth", 0.0);
        d.addProperty("vheight", 0.0);
        d.addProperty("carLoad", 0.0);
        d.addProperty("state", 0);
        d.addProperty("carState", 0);
        d.addProperty("masterDriver", 1);
        return d;
    }

    /** An owner not yet authenticated: state 0, no type (1 personal / 0 company, set by the submission). */
    static JsonObject newOwnerRecord(String id, String tel) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("tel", tel);
        for (String f : new String[]{"name", "idCard", "photoUrl", "dangerCertificationImg", "idImage",
                "idImgBackside", "businessImage", "trustInstrument", "businessName", "businessNumber",
                "province", "address", "district"}) {
            o.add(f, null);
        }
        o.addProperty("state", 0);
        o.add("type", null);
        return o;
    }

    // POST LoginBody {tel, password, userType} -> LoginDb {state, message, id, tel, userType}
    private Object login(Backend.Request r) {
        String tel = r.str("tel");
        JsonObject u = b.userByTel(tel, role(r));
        if (u == null) return Backend.fail("该手机号尚未注册");
        if (!Backend.text(u, "password").equals(r.str("password"))) return Backend.fail("密码错误");
        JsonObject o = Backend.ok("登录成功");
        o.addProperty("id", Backend.text(u, "id"));
        o.addProperty("tel", tel);
        o.addProperty("userType", Backend.text(u, "userType"));
        return o;
    }

    // POST {tel, userType} -> ResponseInfo
    private Object forgetCode(Backend.Request r) {
        String tel = r.str("tel");
        if (!MOBILE.matcher(tel).matches()) return Backend.fail("请输入正确的手机号码");
        JsonObject u = b.userByTel(tel, role(r));
        if (u == null) return Backend.fail("该手机号尚未注册");
        b.sendSms(SMS_FORGET + Backend.text(u, "userType"), tel);
        return Backend.ok("验证码已发送");
    }

    // POST ForgotBody {tel, password, validateCode} (+userType) -> ResponseInfo
    private Object resetPassword(Backend.Request r) {
        String tel = r.str("tel");
        JsonObject u = b.userByTel(tel, role(r));
        if (u == null) return Backend.fail("该手机号尚未注册");
        if (r.str("password").length() < 6) return Backend.fail("密码不能少于6位");
        String codeError = b.checkSms(SMS_FORGET + Backend.text(u, "userType"), tel, r.str("validateCode"));
        if (codeError != null) return Backend.fail(codeError);
        u.addProperty("password", r.str("password"));
        return Backend.ok("重置密码成功");
    }

    // POST PasswordUpdateBody {tel, newPassword, oldPassword} (+userType) -> ResponseInfo
    private Object modifyPassword(Backend.Request r) {
        JsonObject u = b.userByTel(r.str("tel"), role(r));
        if (u == null) return Backend.fail("用户不存在");
        if (!Backend.text(u, "password").equals(r.str("oldPassword"))) return Backend.fail("原密码错误");
        if (r.str("newPassword").isEmpty()) return Backend.fail("新密码不能为空");
        u.addProperty("password", r.str("newPassword"));
        return Backend.ok("修改成功");
    }

    // POST FeedbackBody {content, contact, userId} -> FeedbackResult {state, message}; kept in table "feedback"
    private Object feedback(Backend.Request r) {
        if (r.str("content").isEmpty()) return Backend.fail("反馈内容不能为空");
        if (b.user(r.str("userId")) == null) return Backend.fail("用户不存在");
        JsonObject f = new JsonObject();
        f.addProperty("id", b.newId());
        f.addProperty("userId", r.str("userId"));
        f.addProperty("contact", r.str("contact"));
        f.addProperty("content", r.str("content"));
        f.addProperty("createTime", System.currentTimeMillis());
        b.table("feedback").add(f);
        return Backend.ok("提交成功");
    }

    // GET ?cyzId= -> AuthenticationDriverModel {state, message, data: driver record + walletBalance, orderNum, insuranceMoney}
    private Object driverInfo(Backend.Request r) {
        JsonObject u = b.user(r.str("cyzId"));
        if (u == null || !u.has("cyz")) return Backend.fail("用户不存在");
        JsonObject o = Backend.ok("获取成功");
        JsonObject d = profile(b, u, "cyz", "cyzId");
        d.add("insuranceMoney", b.data().get("insuranceMoney"));
        o.add("data", d);
        return o;
    }

    // GET ?fbzId= -> OwnerUserInfoResponseModel {state, message, fbzInfo: owner record + walletBalance, orderNum}
    private Object ownerInfo(Backend.Request r) {
        JsonObject u = b.user(r.str("fbzId"));
        if (u == null || !u.has("fbz")) return Backend.fail("用户不存在");
        JsonObject o = Backend.ok("获取成功");
        o.add("fbzInfo", profile(b, u, "fbz", "fbzId"));
        return o;
    }

    /** The stored record plus the wallet balance and the number of the user's rows in table "orders". */
    static JsonObject profile(Backend b, JsonObject u, String record, String idField) {
        JsonObject p = u.getAsJsonObject(record).deepCopy();
        p.add("walletBalance", u.get("walletBalance"));
        p.addProperty("orderNum", b.findAll("orders", idField, Backend.text(u, "id")).size());
        return p;
    }
}
