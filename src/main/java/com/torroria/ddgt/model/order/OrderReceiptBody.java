/*
 * Holds a bid id and a receipt code as two strings, stored and returned by plain accessors with no
 * validation.
 */
package com.torroria.ddgt.model.order;

public class OrderReceiptBody {

  private String bidId;
  private String receiptCode;

  public String getBidId() {
    return bidId;
  }

  public void setBidId(String bidId) {
    this.bidId = bidId;
  }

  public String getReceiptCode() {
    return receiptCode;
  }

  public void setReceiptCode(String receiptCode) {
    this.receiptCode = receiptCode;
  }

}
