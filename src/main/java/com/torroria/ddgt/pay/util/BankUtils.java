/*
 * Maps a bank name to a bank icon by checking whether the name contains any of a fixed set of
 * Chinese substrings, tested in a fixed order so that the first match wins. getBankIcon resolves
 * the icon to a Drawable through ContextCompat, while getBankIconResId returns only the drawable
 * resource id, which the presenter stores on list items. Both methods hold the same table and must
 * be edited together, or a card's icon would depend on which method was called.
 */
package com.torroria.ddgt.pay.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.torroria.ddgt.R;

/**
 * Stateless helper; both methods are static.
 */
public class BankUtils {

    /**
     * Requires a non-null bankName, since contains is called on it directly; a name that matches
     * none of the keys falls through to the generic ic_bank_ssd drawable.
     */
    public static Drawable getBankIcon(Context context, String bankName) {
        // Keys are tested top to bottom, so a name that contains two keys gets the icon of the
        // earlier one.
        if (bankName.contains("建设银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_js);
        } else if (bankName.contains("渤海银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_bh);
        } else if (bankName.contains("工商银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_gs);
        } else if (bankName.contains("光大银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_gd);
        } else if (bankName.contains("广发银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_gf);
        } else if (bankName.contains("广州银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_gz);
        } else if (bankName.contains("交通银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_jt);
        } else if (bankName.contains("农业银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_ny);
        } else if (bankName.contains("平安银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_pa);
        } else if (bankName.contains("浦发银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_pf);
        } else if (bankName.contains("三峡银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_sx);
        } else if (bankName.contains("厦门银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_xm);
        } else if (bankName.contains("兴业银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_xy);
        } else if (bankName.contains("邮储银行") || bankName.contains("邮政")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_yz);
        } else if (bankName.contains("招商银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_zs);
        } else if (bankName.contains("浙商银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_zsyh);
        } else if (bankName.contains("中国银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_zg);
        } else if (bankName.contains("中信银行")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_zx);
        }
        return ContextCompat.getDrawable(context, R.drawable.ic_bank_ssd);
    }

    /**
     * Same lookup as getBankIcon but returns the raw resource id, so callers can store it without
     * a Context; the order of checks and the fallback must stay identical to getBankIcon.
     */
    public static int getBankIconResId(String bankName) {
        if (bankName.contains("建设银行")) {
            return R.drawable.ic_bank_js;
        } else if (bankName.contains("渤海银行")) {
            return R.drawable.ic_bank_bh;
        } else if (bankName.contains("工商银行")) {
            return R.drawable.ic_bank_gs;
        } else if (bankName.contains("光大银行")) {
            return R.drawable.ic_bank_gd;
        } else if (bankName.contains("广发银行")) {
            return R.drawable.ic_bank_gf;
        } else if (bankName.contains("广州银行")) {
            return R.drawable.ic_bank_gz;
        } else if (bankName.contains("交通银行")) {
            return R.drawable.ic_bank_jt;
        } else if (bankName.contains("农业银行")) {
            return R.drawable.ic_bank_ny;
        } else if (bankName.contains("平安银行")) {
            return R.drawable.ic_bank_pa;
        } else if (bankName.contains("浦发银行")) {
            return R.drawable.ic_bank_pf;
        } else if (bankName.contains("三峡银行")) {
            return R.drawable.ic_bank_sx;
        } else if (bankName.contains("厦门银行")) {
            return R.drawable.ic_bank_xm;
        } else if (bankName.contains("兴业银行")) {
            return R.drawable.ic_bank_xy;
        } else if (bankName.contains("邮储银行") || bankName.contains("邮政")) {
            return R.drawable.ic_bank_yz;
        } else if (bankName.contains("招商银行")) {
            return R.drawable.ic_bank_zs;
        } else if (bankName.contains("浙商银行")) {
            return R.drawable.ic_bank_zsyh;
        } else if (bankName.contains("中国银行")) {
            return R.drawable.ic_bank_zg;
        } else if (bankName.contains("中信银行")) {
            return R.drawable.ic_bank_zx;
        }
        // Returned for any name that contains none of the keys above.
        return R.drawable.ic_bank_ssd;
    }
}
