/*
 * Filled field by field through setters for the pay sheet: the Alipay and WeChat fee texts,
 * whether fees are shown, a size and a binding flag.
 */
package cn.torroria.mall.library.bean;

/**
 * The fees and facts the mall's pay sheet shows beside the pay ways.
 */
public class PayRate {

    /**
     * Fees are kept as ready-made text, not numbers.
     */
    private String mAliPayCost;
    private String mWechatCost;
    private boolean showCost;
    private int size;
    private boolean binding;

    public void setmAliPayCost(String mAliPayCost) {
        this.mAliPayCost = mAliPayCost;
    }

    public void setmWechatCost(String mWechatCost) {
        this.mWechatCost = mWechatCost;
    }

    public void setShowCost(boolean showCost) {
        this.showCost = showCost;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }
}
