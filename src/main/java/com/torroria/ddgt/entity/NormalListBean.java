/*
 * Describes one row of a menu list (an icon resource, a label and an optional brief line) and
 * builds the fixed lists for several screens. The static factories read login state and the user
 * permission from LoginUserHelper each time they run, so a list reflects the state at build time
 * and has to be rebuilt after login, logout or a permission switch. createMineFragmentPageData
 * chooses between the owner and driver lists; the other factories are called directly.
 */
package com.torroria.ddgt.entity;

import com.torroria.ddgt.R;
import com.torroria.ddgt.db.AuthenticationDriverDb;
import com.torroria.ddgt.helper.LoginUserHelper;

import java.util.ArrayList;
import java.util.List;

public class NormalListBean {
    /**
     * Stays 0 when one of the text-only constructors is used.
     */
    private int imgResId;
    private String text;
    /**
     * Stays null unless the three-argument constructors or setBrief supply it.
     */
    private String brief;

    public NormalListBean(int imgResId, String text) {
        this.imgResId = imgResId;
        this.text = text;
    }

    public NormalListBean(String text) {
        this.text = text;
    }

    public NormalListBean(String text, String brief) {
        this.text = text;
        this.brief = brief;
    }

    public NormalListBean(int imgResId, String text, String brief) {
        this.imgResId = imgResId;
        this.text = text;
        this.brief = brief;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * Three fixed rows, then one pairing row only for an authenticated driver, then three more
     * fixed rows. Example: an authenticated main driver gets 7 rows with the sub-driver row
     * fourth; an unauthenticated driver, or no driver info at all, gives 6.
     */
    public static List<NormalListBean> createDriverData() {
        List<NormalListBean> list = new ArrayList<>();
        AuthenticationDriverDb authenticationDriverDb = LoginUserHelper.getDriverInfo();
        list.add(new NormalListBean(R.mipmap.ic_often_route, "常跑路线"));
        list.add(new NormalListBean(R.mipmap.ic_order_black, "我的保单"));
        list.add(new NormalListBean(R.mipmap.ic_comment_manage_black, "评价管理"));
        // The null check comes first, and isMainDriver is only consulted once the driver is
        // authenticated.
        if (authenticationDriverDb != null && authenticationDriverDb.isAuthentication()) {
            // Each role is offered the entry for the other role: a main driver sees the sub-driver
            // row, a sub driver the main-driver row.
            if (authenticationDriverDb.isMainDriver()) {
                list.add(new NormalListBean(R.mipmap.ic_auth_driver_sub, "我的副驾"));
            } else {
                list.add(new NormalListBean(R.mipmap.ic_auth_driver_main, "我的主驾"));
            }
        }
        list.add(new NormalListBean(R.mipmap.ic_message_center, "消息中心"));
        list.add(new NormalListBean(R.mipmap.ic_the_carrier, "承运申请"));
        list.add(new NormalListBean(R.mipmap.ic_loan_me, "我要贷款"));
        return list;
    }

    /**
     * Any permission other than GOODS_OWNER, including null, falls through to the driver list.
     */
    public static List<NormalListBean> createMineFragmentPageData() {
        String s = LoginUserHelper.getUserPermission();
        if (LoginUserHelper.GOODS_OWNER.equals(s)) {
            return createOwnerData();
        } else {
            return createDriverData();
        }
    }

    public static List<NormalListBean> createOwnerData() {
        List<NormalListBean> list = new ArrayList<>();
        list.add(new NormalListBean(R.mipmap.ic_order_black, "我的保单"));
        list.add(new NormalListBean(R.mipmap.ic_goods_source, "货源记录"));
        list.add(new NormalListBean(R.mipmap.ic_comment_manage_black, "评价管理"));
        list.add(new NormalListBean(R.mipmap.ic_message_center, "消息中心"));
        list.add(new NormalListBean(R.mipmap.ic_loan_me, "我要贷款"));
        return list;
    }

    /**
     * isLogin is checked at both ends, so with the same login state the password row at the top
     * and the logout row at the bottom appear together: 6 rows when logged in, 4 when not.
     */
    public static List<NormalListBean> createSettingData() {
        List<NormalListBean> list = new ArrayList<>();
        if (LoginUserHelper.isLogin()) {
            list.add(new NormalListBean(R.mipmap.ic_lock_black, "修改密码"));
        }
        list.add(new NormalListBean(R.mipmap.ic_comment_manage_black, "意见反馈"));
        list.add(new NormalListBean(R.mipmap.ic_about_us, "关于我们"));
        list.add(new NormalListBean(R.mipmap.ic_change_user_permission, "切换权限"));
        list.add(new NormalListBean(R.mipmap.ic_privacy_policy, "隐私政策"));
        if (LoginUserHelper.isLogin()) {
            list.add(new NormalListBean(R.mipmap.ic_login_out, "退出"));
        }
        return list;
    }

    /**
     * Returns two rows, each with icon, title and brief: the two owner types for GOODS_OWNER, the
     * two driver roles for any other permission.
     */
    public static List<NormalListBean> createAuthenticationTypeListData() {
        List<NormalListBean> list = new ArrayList<>();
        String userPermission = LoginUserHelper.getUserPermission();
        // The permission must be non-null here, since a switch on a String dereferences it.
        switch (userPermission) {
            case LoginUserHelper.GOODS_OWNER:
                list.add(new NormalListBean(R.mipmap.ic_auth_owner_personal, "个人货主", "我是个人，我有货"));
                list.add(new NormalListBean(R.mipmap.ic_auth_owner_compnay, "企业货主", "我是企业，我货源多"));
                break;
            default:
                list.add(new NormalListBean(R.mipmap.ic_auth_driver_main, "主驾认证", "我有车，我要认证"));
                list.add(new NormalListBean(R.mipmap.ic_auth_driver_sub, "副驾认证", "我没车，我要挂靠"));
                break;
        }
        return list;
    }

    /**
     * The detail row is always first; DRIVER adds one row, GOODS_OWNER another, and any other
     * permission leaves the list at one row. As above, the permission must be non-null for the
     * switch.
     */
    public static List<NormalListBean> createWalletData() {
        List<NormalListBean> list = new ArrayList<>();
        list.add(new NormalListBean("钱包明细"));
        String userPermission = LoginUserHelper.getUserPermission();
        switch (userPermission) {
            case LoginUserHelper.DRIVER:
                list.add(new NormalListBean("提现"));
                break;
            case LoginUserHelper.GOODS_OWNER:
                list.add(new NormalListBean("充值"));
                break;
        }
        return list;
    }
}
