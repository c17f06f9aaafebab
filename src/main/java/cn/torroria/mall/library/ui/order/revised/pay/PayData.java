/*
 * Holds an order to pay and is made only through its Builder: the Builder's setters chain, and
 * build copies the three values into final fields. Unset values keep their defaults: originType 0,
 * orderId null and payMoney 0.0.
 */
package cn.torroria.mall.library.ui.order.revised.pay;

/**
 * A mall order to be paid: where it comes from, its number and the amount.
 */
public class PayData {

    /**
     * The origin code exactly as given to the Builder; its range is not checked.
     */
    private final int originType;
    private final String orderId;
    private final double payMoney;

    private PayData(Builder builder) {
        this.originType = builder.originType;
        this.orderId = builder.orderId;
        this.payMoney = builder.payMoney;
    }

    public int getOriginType() {
        return originType;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public static class Builder {
        private int originType;
        private String orderId;
        private double payMoney;

        public Builder originType(int originType) {
            this.originType = originType;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder payMoney(double payMoney) {
            this.payMoney = payMoney;
            return this;
        }

        /**
         * Each call makes a new PayData, so one Builder can produce several objects.
         */
        public PayData build() {
            return new PayData(this);
        }
    }
}
