/*
 * Holds an order-list result: a total count, a state and message string, and three lists, of which
 * only bids has a concrete element type, Order. Each Order carries route, goods, party and amount
 * fields for one order, plus a nested BidBean with bid-level fields. Several BidBean fields share
 * names with Order fields (orderState, taxRate, payTotal, total, freightState, id, deliverTime)
 * but are stored separately. Every class here is a mutable holder with no validation. Setters keep
 * the reference they are given, and getters return it unchanged, so changing a returned list
 * changes the held one. Only getOrderTypeDes computes a value, turning Order.orderState into a
 * label.
 */
package com.torroria.ddgt.model.order;

import java.util.List;

public class OrderList {

  /**
   * Stored as given and not derived from bids, so this count and bids.size() can differ.
   */
  private int total;
  private String state;
  private String message;
  /**
   * The wildcard element type means readers get plain Object elements and must check or cast each
   * one before use.
   */
  private List<?> insuranceList;
  /**
   * This stays null until setBids is called, so callers check it before iterating.
   */
  private List<Order> bids;
  /**
   * Like insuranceList, this has no element type, so each element needs a runtime type check.
   */
  private List<?> needCyzHelpList;

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public List<?> getInsuranceList() {
    return insuranceList;
  }

  public void setInsuranceList(List<?> insuranceList) {
    this.insuranceList = insuranceList;
  }

  public List<Order> getBids() {
    return bids;
  }

  public void setBids(List<Order> bids) {
    this.bids = bids;
  }

  public List<?> getNeedCyzHelpList() {
    return needCyzHelpList;
  }

  public void setNeedCyzHelpList(List<?> needCyzHelpList) {
    this.needCyzHelpList = needCyzHelpList;
  }

  /**
   * A static nested class, so an Order can be created without an enclosing OrderList. The implicit
   * no-argument constructor is its only constructor, and every field starts at its Java default.
   */
  public static class Order {

    /**
     * This is null until setBid is called, so reading any bid-level field through getBid() needs a
     * null check first.
     */
    private BidBean bid;

    private String fbzName;
    private String tel;

    private String businessName;
    /**
     * An int, so an unset value reads as 0 rather than null and cannot be told apart from an
     * explicit 0.
     */
    private int fbzType;

    private String startAddress;
    private String startDistrict;

    private String arriveAddress;
    private String arriveDistrict;

    private String goodsName;

    private int reqType;

    private String deliverTime;

    /**
     * Typed as Object, so it keeps whatever runtime type it was given, and callers must check that
     * type before doing arithmetic or formatting.
     */
    private Object carLengthMax;

    private int orderInvoiceNeedCyzHelp;

    /**
     * Input to getOrderTypeDes. An Order whose state was never set holds 0 and gets the fallback
     * label.
     */
    private int orderState;

    /**
     * This and the next three amounts are doubles, so values such as 0.1 are not exact; round or
     * format them before display or equality checks.
     */
    private double accept;

    private double payTotal;

    private double taxRate;

    private double total;

    private int freightState;

    private int settleType;

    private String id;
    /**
     * getOrderTypeDes reads orderState, not this field, so the two are set independently and
     * nothing here keeps them consistent.
     */
    private String orderStateShow;

    /** Display text for the current order state. */
    public String getOrderTypeDes() {
      // The fallback label, kept when no case matches. That covers the default 0, any negative
      // value, and anything above 9.
      String result = "待选中";
      // Every case assigns and then breaks, so exactly one label wins. For example, orderState 8
      // leaves with the case-8 label, while 12 matches nothing and keeps the fallback.
      switch (orderState) {
        case 1:
          result = "待支付";
          break;
        case 2:
          result = "等待装货";
          break;
        case 3:
          result = "待收货";
          break;
        case 4:
          result = "已完成";
          break;
        case 5:
          result = "未选中";
          break;
        case 6:
          result = "已取消";
          break;
        // This case yields the same label as case 1, so states 1 and 7 look identical in this
        // text.
        case 7:
          result = "待支付";
          break;
        case 8:
          result = "装货中";
          break;
        case 9:
          result = "运输中";
          break;
      }
      // The result is never null, because the fallback is assigned before the switch runs.
      return result;
    }

    public BidBean getBid() {
      return bid;
    }

    public void setBid(BidBean bid) {
      this.bid = bid;
    }

    public String getFbzName() {
      return fbzName;
    }

    public void setFbzName(String fbzName) {
      this.fbzName = fbzName;
    }

    public String getTel() {
      return tel;
    }

    public void setTel(String tel) {
      this.tel = tel;
    }

    public String getBusinessName() {
      return businessName;
    }

    public void setBusinessName(String businessName) {
      this.businessName = businessName;
    }

    public int getFbzType() {
      return fbzType;
    }

    public void setFbzType(int fbzType) {
      this.fbzType = fbzType;
    }

    public String getStartAddress() {
      return startAddress;
    }

    public void setStartAddress(String startAddress) {
      this.startAddress = startAddress;
    }

    public String getStartDistrict() {
      return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
      this.startDistrict = startDistrict;
    }

    public String getArriveAddress() {
      return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
      this.arriveAddress = arriveAddress;
    }

    public String getArriveDistrict() {
      return arriveDistrict;
    }

    public void setArriveDistrict(String arriveDistrict) {
      this.arriveDistrict = arriveDistrict;
    }

    public String getGoodsName() {
      return goodsName;
    }

    public void setGoodsName(String goodsName) {
      this.goodsName = goodsName;
    }

    public int getReqType() {
      return reqType;
    }

    public void setReqType(int reqType) {
      this.reqType = reqType;
    }

    public String getDeliverTime() {
      return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
      this.deliverTime = deliverTime;
    }

    public Object getCarLengthMax() {
      return carLengthMax;
    }

    public void setCarLengthMax(Object carLengthMax) {
      this.carLengthMax = carLengthMax;
    }

    public int getOrderInvoiceNeedCyzHelp() {
      return orderInvoiceNeedCyzHelp;
    }

    public void setOrderInvoiceNeedCyzHelp(int orderInvoiceNeedCyzHelp) {
      this.orderInvoiceNeedCyzHelp = orderInvoiceNeedCyzHelp;
    }

    public int getOrderState() {
      return orderState;
    }

    public void setOrderState(int orderState) {
      this.orderState = orderState;
    }

    public double getAccept() {
      return accept;
    }

    public void setAccept(double accept) {
      this.accept = accept;
    }

    public double getPayTotal() {
      return payTotal;
    }

    public void setPayTotal(double payTotal) {
      this.payTotal = payTotal;
    }

    public double getTaxRate() {
      return taxRate;
    }

    public void setTaxRate(double taxRate) {
      this.taxRate = taxRate;
    }

    public double getTotal() {
      return total;
    }

    public void setTotal(double total) {
      this.total = total;
    }

    public int getFreightState() {
      return freightState;
    }

    public void setFreightState(int freightState) {
      this.freightState = freightState;
    }

    public int getSettleType() {
      return settleType;
    }

    public void setSettleType(int settleType) {
      this.settleType = settleType;
    }

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getOrderStateShow() {
      return orderStateShow;
    }

    public void setOrderStateShow(String orderStateShow) {
      this.orderStateShow = orderStateShow;
    }

    /**
     * A static nested holder of bid-level fields. Its orderState, total and similar fields are
     * separate from Order's, so order.getOrderState() and order.getBid().getOrderState() can hold
     * different values.
     */
    public static class BidBean {

      public double getBidWeight()  {
        return bidWeight;
      }

      public void setBidWeight( double bidWeight)  {
        this.bidWeight= bidWeight;
      }

      /**
       * Declared after its accessors, which Java allows, since field position has no effect on
       * method access.
       */
      private double bidWeight;

      private int orderState;

      private int action;
      private int visible;
      /**
       * A long, unlike bidTime and payTime, which are Object. It reads 0 when unset and is the
       * only one of the three that can be compared numerically without a cast.
       */
      private long createTime;
      private Object bidTime;
      private Object payTime;

      private Object receiptCode;
      /**
       * The underscore name carries into its accessors getDealer_id and setDealer_id, so JavaBeans
       * introspection reports the property as dealer_id.
       */
      private Object dealer_id;

      private int cyzComment;

      private int fbzComment;

      private double taxRate;

      private int isSelfInvoice;

      private int invoiceType;

      private Object settlePayState;

      private Object percent;

      private Object insuranceReminder;

      /**
       * An int rather than a boolean, so callers compare it against a value. Through
       * getIsDangerousDoods and setIsDangerousDoods, introspection sees the property
       * isDangerousDoods.
       */
      private int isDangerousDoods;
      private String cyzTel;
      private String id;
      private int freightState;
      private String cyzId;
      private String requirementId;
      private Object remark;
      /**
       * Unlike Order, BidBean has no getter or setter for accept, but it does keep its own
       * payTotal and total doubles, which are independent of Order's amounts.
       */
      private double payTotal;
      private double total;
      /**
       * This and payId are Object, so they keep any runtime type, and an unset value reads as null
       * rather than 0.
       */
      private Object payType;
      private Object payId;

      /**
       * A long here but a String on Order, so the two deliverTime values need conversion before
       * they can be compared.
       */
      private long deliverTime;
      private int biddingNum;
      private String fbzTel;
      private String fbzId;
      private Object freightInfo;
      /**
       * This and guaranteeDeduct are plain doubles. Nothing here subtracts one from the other or
       * limits either one's range.
       */
      private double guarantee;
      private double guaranteeDeduct;
      private Object signTime;
      /**
       * Object here but int on Order, so a numeric read needs a type check and cast, and an unset
       * value is null instead of 0.
       */
      private Object settleType;
      private Object delayDate;

      public String getFbzId() {
        return fbzId;
      }

      public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
      }

      public String getId() {
        return id;
      }

      public void setId(String id) {
        this.id = id;
      }

      public int getOrderState() {
        return orderState;
      }

      public void setOrderState(int orderState) {
        this.orderState = orderState;
      }

      public String getCyzTel() {
        return cyzTel;
      }

      public void setCyzTel(String cyzTel) {
        this.cyzTel = cyzTel;
      }

      public int getAction() {
        return action;
      }

      public void setAction(int action) {
        this.action = action;
      }

      public int getVisible() {
        return visible;
      }

      public void setVisible(int visible) {
        this.visible = visible;
      }

      public long getCreateTime() {
        return createTime;
      }

      public void setCreateTime(long createTime) {
        this.createTime = createTime;
      }

      public Object getBidTime() {
        return bidTime;
      }

      public void setBidTime(Object bidTime) {
        this.bidTime = bidTime;
      }

      public Object getPayTime() {
        return payTime;
      }

      public void setPayTime(Object payTime) {
        this.payTime = payTime;
      }

      public Object getReceiptCode() {
        return receiptCode;
      }

      public void setReceiptCode(Object receiptCode) {
        this.receiptCode = receiptCode;
      }

      public Object getDealer_id() {
        return dealer_id;
      }

      public void setDealer_id(Object dealer_id) {
        this.dealer_id = dealer_id;
      }

      public int getCyzComment() {
        return cyzComment;
      }

      public void setCyzComment(int cyzComment) {
        this.cyzComment = cyzComment;
      }

      public int getFbzComment() {
        return fbzComment;
      }

      public void setFbzComment(int fbzComment) {
        this.fbzComment = fbzComment;
      }

      public double getTaxRate() {
        return taxRate;
      }

      public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
      }

      public int getIsSelfInvoice() {
        return isSelfInvoice;
      }

      public void setIsSelfInvoice(int isSelfInvoice) {
        this.isSelfInvoice = isSelfInvoice;
      }

      public int getInvoiceType() {
        return invoiceType;
      }

      public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
      }

      public String getCyzId() {
        return cyzId;
      }

      public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
      }

      public String getRequirementId() {
        return requirementId;
      }

      public void setRequirementId(String requirementId) {
        this.requirementId = requirementId;
      }

      public Object getRemark() {
        return remark;
      }

      public void setRemark(Object remark) {
        this.remark = remark;
      }

      public double getPayTotal() {
        return payTotal;
      }

      public void setPayTotal(double payTotal) {
        this.payTotal = payTotal;
      }

      public Object getPayType() {
        return payType;
      }

      public void setPayType(Object payType) {
        this.payType = payType;
      }

      public Object getPayId() {
        return payId;
      }

      public void setPayId(Object payId) {
        this.payId = payId;
      }

      public long getDeliverTime() {
        return deliverTime;
      }

      public void setDeliverTime(long deliverTime) {
        this.deliverTime = deliverTime;
      }

      public int getBiddingNum() {
        return biddingNum;
      }

      public void setBiddingNum(int biddingNum) {
        this.biddingNum = biddingNum;
      }

      public String getFbzTel() {
        return fbzTel;
      }

      public void setFbzTel(String fbzTel) {
        this.fbzTel = fbzTel;
      }

      public Object getFreightInfo() {
        return freightInfo;
      }

      public void setFreightInfo(Object freightInfo) {
        this.freightInfo = freightInfo;
      }

      public double getGuarantee() {
        return guarantee;
      }

      public void setGuarantee(double guarantee) {
        this.guarantee = guarantee;
      }

      public Object getSignTime() {
        return signTime;
      }

      public void setSignTime(Object signTime) {
        this.signTime = signTime;
      }

      public Object getSettleType() {
        return settleType;
      }

      public void setSettleType(Object settleType) {
        this.settleType = settleType;
      }

      public Object getDelayDate() {
        return delayDate;
      }

      public void setDelayDate(Object delayDate) {
        this.delayDate = delayDate;
      }

      public Object getSettlePayState() {
        return settlePayState;
      }

      public void setSettlePayState(Object settlePayState) {
        this.settlePayState = settlePayState;
      }

      public Object getPercent() {
        return percent;
      }

      public void setPercent(Object percent) {
        this.percent = percent;
      }

      public Object getInsuranceReminder() {
        return insuranceReminder;
      }

      public void setInsuranceReminder(Object insuranceReminder) {
        this.insuranceReminder = insuranceReminder;
      }


      public int getIsDangerousDoods() {
        return isDangerousDoods;
      }

      public void setIsDangerousDoods(int isDangerousDoods) {
        this.isDangerousDoods = isDangerousDoods;
      }

      public double getTotal() {
        return total;
      }

      public void setTotal(double total) {
        this.total = total;
      }

      public double getGuaranteeDeduct() {
        return guaranteeDeduct;
      }

      public void setGuaranteeDeduct(double guaranteeDeduct) {
        this.guaranteeDeduct = guaranteeDeduct;
      }

      public int getFreightState() {
        return freightState;
      }

      public void setFreightState( int freightState)  {
        this.freightState= freightState;
      }
    }
  }
}
