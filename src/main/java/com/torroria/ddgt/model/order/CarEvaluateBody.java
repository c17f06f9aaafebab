/*
 * Request body for rating a carrier on an order: two party ids, the order id, a text and a score.
 */
package com.torroria.ddgt.model.order;

public class CarEvaluateBody {
    private String cyzId;
    private String fbzId;
    private String orderId;
    private String content;
    /**
     * A float with no range check here; left unset it goes out as 0.
     */
    private float score;

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
