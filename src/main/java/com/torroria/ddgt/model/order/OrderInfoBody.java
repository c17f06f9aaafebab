/*
 * Request body pairing two string identifiers, bidId and cyzId, each sent under a JSON key equal
 * to its field name through Gson.
 */
package com.torroria.ddgt.model.order;

import com.google.gson.annotations.SerializedName;

public class OrderInfoBody {

    @SerializedName("bidId")
    private String bidId;
    @SerializedName("cyzId")
    private String cyzId;

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }
}
