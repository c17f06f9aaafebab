package cn.torroria.constants.pay;

/**
 * The ways the pay center can pay with.
 */
public enum PayWay {
    POCKET_MONEY_PAY,
    BANK_CARD_PAY
}
