package cn.torroria.constants.pay;

/**
 * What a payment is for.
 */
public enum PayType {
    YLGJ_FBZ_PAY_FREIGHT
}
