/*
 * Serializable constants that distinguish five verification-code scenarios, such as recharge and
 * order payment.
 */
package com.torroria.ddgt.module.pay;

import java.io.Serializable;

public enum CheckVerifyCodeType implements Serializable {
    TYPE_RECHARGE,
    TYPE_ADD_NEW_BANK_CARD,
    TYPE_PAY_FROM_ORDER,
    TYPE_RESET_PASSWORD,
    TYPE_OIL_TYPE,
}
