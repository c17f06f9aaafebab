package cn.torroria.constants.pay;

/**
 * A pay request coming back after a failed attempt, with the reason it failed.
 */
public class PayResultModel extends PayModel {

    private String payFailedReason;

    public String getPayFailedReason() {
        return payFailedReason;
    }
}
