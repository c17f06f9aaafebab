/*
 * Picks a bank icon drawable by checking the given bank name against a fixed list of bank-name
 * substrings. When none of them match, it falls back to a generic icon.
 */
package com.torroria.ddgt.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.torroria.ddgt.R;

public class BankUtils {

    /**
     * Checks run top to bottom and the first contained substring wins, so a name that holds two
     * keys gets the icon of the earlier branch. bankName must not be null, since contains is
     * called on it directly.
     */
    public static Drawable getBankIcon(Context context, String bankName) {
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
        } else {
            // Any name that matches no branch gets this default icon, and so does an empty string.
            return ContextCompat.getDrawable(context, R.drawable.ic_bank_ssd);
        }
    }
}
