// Stands in for the app backend's authentication services (driver/owner identity, car, car binding), which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Authentication. A submission fills the user's driver record ("cyz") or owner record ("fbz", see
 * AccountRoutes) and puts it under review (state 2; 3 = passed and 4 = refused are set by the reviewers,
 * i.e. by a test through {@link Backend#user(String)}). Profile loads then answer with the stored record.
 * Car-binding applications: table "bindings" {id, masterCyzId, copilotCyzId, applyState (1 applied,
 * 2 bound, 3 refused), license, carType, createTime}.
 */
public class AuthRoutes implements Backend.Routes {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("ssd-simpapi/user/cyz/selectAuthenticationInfo", this::driverAuthInfo);
        b.route("ssd-simpapi/user/cyz/saveMasterAuthentication", r -> driverSubmit(r, false));
        b.route("ssd-simpapi/user/cyz/updateMasterAuthentication", r -> driverSubmit(r, true));
        b.route("ssd-simpapi/system/model/carModels", this::carModels);
        b.route("ssd-simpapi/user/cyz/deputyApplyInfos", this::bindList);
        b.route("ssd-simpapi/user/cyz/copilotApplyMaster", this::applyBind);
        b.route("ssd-simpapi/user/fbz/modifyBaseInfoNew", this::ownerSubmit);
    }

    private JsonObject driver(String id) {
        JsonObject u = b.user(id);
        return u == null ? null : u.getAsJsonObject("cyz");
    }

    // POST {authenType, cyzId} -> AuthenticationDriverModel {state, message, data}; data null until a first submission
    private Object driverAuthInfo(Backend.Request r) {
        JsonObject u = b.user(r.str("cyzId"));
        if (u == null || !u.has("cyz")) return Backend.fail("用户不存在");
        JsonObject o = Backend.ok("获取成功");
        boolean submitted = !"0".equals(Backend.text(u.getAsJsonObject("cyz"), "state"));
        o.add("data", submitted ? AccountRoutes.profile(b, u, "cyz", "cyzId") : null);
        return o;
    }

    /**
     * POST AuthenticationRequestBean {name, idCard, avatarUrl, drivingLicenseUrl, dangerCertificationUrl,
     * idCardFrontUrl, idCardReverseUrl, vehicleLicenseUrl, transportLicenseUrl, vlength, vwidth, vheight,
     * carLoad, license, carType, cyzId, authenType ("1" main driver with car, "0" sub driver), carId}
     * -> ResponseInfo. The update needs an earlier submission.
     */
    private Object driverSubmit(Backend.Request r, boolean update) {
        String cyzId = r.str("cyzId");
        JsonObject d = driver(cyzId);
        if (d == null) return Backend.fail("用户不存在");
        if (update && Backend.text(d, "state").equals("0")) return Backend.fail("尚未提交认证资料");
        String name = r.str("name"), idCard = r.str("idCard");
        if (name.isEmpty() || idCard.isEmpty()) return Backend.fail("请填写姓名和身份证号");
        if (!idCard.matches("^\\d{17}[\\dXx]$")) return Backend.fail("身份证号格式不正确");
        boolean main = "1".equals(r.str("authenType"));
        double[] sizes = new double[4];
        String license = r.str("license").toUpperCase();
        if (main) {
            if (license.isEmpty() || r.str("carType").isEmpty()) return Backend.fail("请填写车辆信息");
            String[] keys = {"vlength", "vwidth", "vheight", "carLoad"};
            for (int i = 0; i < keys.length; i++) {
                try {
                    sizes[i] = Double.parseDouble(r.str(keys[i]));
                } catch (NumberFormatException e) {
                    return Backend.fail("车辆尺寸和载重请填写数字");
                }
            }
            for (JsonObject u : b.table("users")) {
                JsonObject other = u.getAsJsonObject("cyz");
                if (other != null && other != d && "1".equals(Backend.text(other, "masterDriver"))
                        && license.equalsIgnoreCase(Backend.text(other, "license"))) {
                    return Backend.fail("该车牌号已被其他司机认证");
                }
            }
        }
        d.addProperty("name", name);
        d.addProperty("idCard", idCard);
        d.addProperty("photoUrl", r.str("avatarUrl"));
        d.addProperty("driverLicenseImg", r.str("drivingLicenseUrl"));
        d.addProperty("dangerCertificationImg", r.str("dangerCertificationUrl"));
        d.addProperty("idImg", r.str("idCardFrontUrl"));
        d.addProperty("idImgBackside", r.str("idCardReverseUrl"));
        d.addProperty("masterDriver", main ? 1 : 0);
        d.addProperty("state", 2);
        if (main) {
            d.addProperty("carLicenseImg", r.str("vehicleLicenseUrl"));
            d.addProperty("permitNumberImg", r.str("transportLicenseUrl"));
            d.addProperty("vlength", sizes[0]);
            d.addProperty("vwidth", sizes[1]);
            d.addProperty("vheight", sizes[2]);
            d.addProperty("carLoad", sizes[3]);
            d.addProperty("license", license);
            d.addProperty("carType", r.str("carType"));
            if (Backend.text(d, "carId").isEmpty()) d.addProperty("carId", b.newId());
            d.addProperty("carState", 2);
        }
        return Backend.ok(update ? "资料更新成功，请耐心等待审核结果" : "提交成功，请耐心等待审核结果");
    }

    // GET -> CarTypeModel {state, message, data: [{id, pName}]} from data.json "carTypes"
    private Object carModels(Backend.Request r) {
        JsonObject o = Backend.ok("获取成功");
        o.add("data", b.dataArray("carTypes"));
        return o;
    }

    // GET ?authenType=&cyzId= -> DriverListModel {state, message, data: [binding rows]}
    private Object bindList(Backend.Request r) {
        String cyzId = r.str("cyzId");
        JsonObject d = driver(cyzId);
        if (d == null) return Backend.fail("用户不存在");
        String type = r.str("authenType");
        if (type.isEmpty()) type = Backend.text(d, "masterDriver");
        JsonArray data = new JsonArray();
        for (JsonObject bind : b.table("bindings")) {
            boolean mine = "1".equals(type) ? cyzId.equals(Backend.text(bind, "masterCyzId"))
                    : "0".equals(type) ? cyzId.equals(Backend.text(bind, "copilotCyzId"))
                    : cyzId.equals(Backend.text(bind, "masterCyzId")) || cyzId.equals(Backend.text(bind, "copilotCyzId"));
            if (mine) data.add(bindRow(bind));
        }
        JsonObject o = Backend.ok("获取成功");
        o.add("data", data);
        return o;
    }

    /** A binding as DriverListModel.DataBean: the binding plus both drivers' names, phones and portraits. */
    private JsonObject bindRow(JsonObject bind) {
        JsonObject master = driver(Backend.text(bind, "masterCyzId"));
        JsonObject deputy = driver(Backend.text(bind, "copilotCyzId"));
        JsonObject row = bind.deepCopy();
        row.addProperty("carOwner", Backend.text(master, "name"));
        row.addProperty("tel", Backend.text(master, "tel"));
        row.addProperty("masterHeadPortrait", Backend.text(master, "photoUrl"));
        row.addProperty("deputyName", Backend.text(deputy, "name"));
        row.addProperty("deputyTel", Backend.text(deputy, "tel"));
        row.addProperty("deputyHeadPortrait", Backend.text(deputy, "photoUrl"));
        row.addProperty("carStateDes", carStateDes(master));
        return row;
    }

    static String carStateDes(JsonObject driver) {
        switch (Backend.text(driver, "carState")) {
            case "2":
                return "审核中";
            case "3":
                return "已认证";
            case "4":
                return "认证未通过";
            default:
                return "未认证";
        }
    }

    // POST {cyzId, license} -> ResponseInfo; the car is found by the plate a main driver authenticated
    private Object applyBind(Backend.Request r) {
        String cyzId = r.str("cyzId");
        if (driver(cyzId) == null) return Backend.fail("用户不存在");
        String license = r.str("license");
        if (license.isEmpty()) return Backend.fail("请输入车牌号");
        String masterId = null;
        JsonObject master = null;
        for (JsonObject u : b.table("users")) {
            JsonObject d = u.getAsJsonObject("cyz");
            if (d != null && "1".equals(Backend.text(d, "masterDriver")) && license.equalsIgnoreCase(Backend.text(d, "license"))) {
                masterId = Backend.text(u, "id");
                master = d;
            }
        }
        if (master == null) return Backend.fail("未找到该车牌号的车辆");
        if (masterId.equals(cyzId)) return Backend.fail("不能绑定自己的车辆");
        for (JsonObject bind : b.findAll("bindings", "copilotCyzId", cyzId)) {
            if (masterId.equals(Backend.text(bind, "masterCyzId"))) {
                String st = Backend.text(bind, "applyState");
                if ("1".equals(st)) return Backend.fail("已申请，请等待车主处理");
                if ("2".equals(st)) return Backend.fail("已绑定该车辆");
            }
        }
        JsonObject bind = new JsonObject();
        bind.addProperty("id", b.newId());
        bind.addProperty("masterCyzId", masterId);
        bind.addProperty("copilotCyzId", cyzId);
        bind.addProperty("applyState", 1);
        bind.addProperty("license", Backend.text(master, "license"));
        bind.addProperty("carType", Backend.text(master, "carType"));
        bind.addProperty("createTime", System.currentTimeMillis());
        b.table("bindings").add(bind);
        return Backend.ok("申请成功");
    }

    /**
     * POST, personal (fbzType "1"): {fbzName, fbzId, IdNO, fbzType, city, district, province, iconImg, danImg,
     * idImg1, IdImg2}; company (fbzType "2"): {businessName, fbzName (legal person), fbzId, fbzType, city,
     * district, province, iconImg, idImg1, IdImg2, businessNumber, authorizeImg, licenseImg, IdNO} -> ResponseInfo.
     * The owner record's type becomes 1 (personal) or 0 (company), as the app reads it.
     */
    private Object ownerSubmit(Backend.Request r) {
        JsonObject u = b.user(r.str("fbzId"));
        JsonObject o = u == null ? null : u.getAsJsonObject("fbz");
        if (o == null) return Backend.fail("用户不存在");
        String fbzType = r.str("fbzType");
        boolean company = "2".equals(fbzType);
        if (!company && !"1".equals(fbzType)) return Backend.fail("认证类型错误");
        if (r.str("fbzName").isEmpty() || r.str("IdNO").isEmpty()) return Backend.fail("请填写姓名和身份证号");
        if (company && (r.str("businessName").isEmpty() || r.str("businessNumber").isEmpty())) {
            return Backend.fail("请填写企业名称和营业执照号");
        }
        o.addProperty("name", r.str("fbzName"));
        o.addProperty("idCard", r.str("IdNO"));
        o.addProperty("province", r.str("province"));
        o.addProperty("address", r.str("city"));
        o.addProperty("district", r.str("district"));
        o.addProperty("photoUrl", r.str("iconImg"));
        o.addProperty("idImage", r.str("idImg1"));
        o.addProperty("idImgBackside", r.str("IdImg2"));
        if (company) {
            o.addProperty("businessName", r.str("businessName"));
            o.addProperty("businessNumber", r.str("businessNumber"));
            o.addProperty("trustInstrument", r.str("authorizeImg"));
            o.addProperty("businessImage", r.str("licenseImg"));
        } else {
            o.addProperty("dangerCertificationImg", r.str("danImg"));
        }
        o.addProperty("type", company ? 0 : 1);
        o.addProperty("state", 2);
        return Backend.ok("提交成功，请耐心等待审核结果");
    }
}
