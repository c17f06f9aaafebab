/*
 * Holds a set of flags, counts, a message and an optional nested record of applicant details, each
 * exposed through a plain setter and getter with no checks or conversion. Values are only stored
 * and returned, and no field is derived from another. Until set, the int fields read as 0, the
 * String fields as null, and applicationInfo as null, so callers must null-check before reaching
 * into the nested record.
 */
package com.torroria.ddgt.model.loan;

public class CanApplyResult {

    /**
     * Kept as an int rather than a boolean, and the class gives no meaning to any particular
     * value.
     */
    private int canApply;
    /**
     * amountCount and payCount are stored as text, not numbers, so any arithmetic on them needs
     * the caller to parse them first.
     */
    private String amountCount;
    private int applicationState;
    private int orderCount;
    private String payCount;
    /**
     * Top-level state, separate from applicationState and from the state field inside
     * ApplicationInfoEntity; the three are never kept in step here.
     */
    private int state;
    private String message;
    /**
     * Null unless setApplicationInfo is called; the getter returns the same object, so changes
     * made through it show up here.
     */
    private ApplicationInfoEntity applicationInfo;

    public void setCanApply(int canApply) {
        this.canApply = canApply;
    }

    public void setAmountCount(String amountCount) {
        this.amountCount = amountCount;
    }

    public void setApplicationState(int applicationState) {
        this.applicationState = applicationState;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setApplicationInfo(ApplicationInfoEntity applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public int getCanApply() {
        return canApply;
    }

    public String getAmountCount() {
        return amountCount;
    }

    public int getApplicationState() {
        return applicationState;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getPayCount() {
        return payCount;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public ApplicationInfoEntity getApplicationInfo() {
        return applicationInfo;
    }

    /**
     * Non-static inner class, so constructing one directly needs an enclosing CanApplyResult
     * instance, e.g. outer.new ApplicationInfoEntity(). Every field has a matching setter and
     * getter that store and return the value unchanged.
     */
    public class ApplicationInfoEntity {

        /**
         * 地址
         */
        private String address;
        /**
         * 卡号
         */
        private String bankCardNumber;
        /**
         * Approval time is text while applyTime is a long; nothing here converts between the two
         * forms.
         */
        private String approvalTime;
        /**
         * 电话
         */
        private String sosTel;
        /**
         * 姓名
         */
        private String userName;
        private String tel;
        private String userId;
        private int id;
        private String refuse;
        private String relationship;
        private long applyTime;
        /**
         * sosPerson, sosTel and relationship are independent strings; nothing ties them together
         * or checks them.
         */
        private String sosPerson;
        /**
         * Distinct from the outer CanApplyResult.state; getState on this object reads only this
         * nested value.
         */
        private int state;
        private int appType;
        private String ylgjLoanProduct;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setSosTel(String sosTel) {
            this.sosTel = sosTel;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setRefuse(String refuse) {
            this.refuse = refuse;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setYlgjLoanProduct(String ylgjLoanProduct) {
            this.ylgjLoanProduct = ylgjLoanProduct;
        }

        public void setSosPerson(String sosPerson) {
            this.sosPerson = sosPerson;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getAddress() {
            return address;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public String getSosTel() {
            return sosTel;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getRefuse() {
            return refuse;
        }

        public int getAppType() {
            return appType;
        }

        public String getYlgjLoanProduct() {
            return ylgjLoanProduct;
        }

        public String getSosPerson() {
            return sosPerson;
        }

        public String getTel() {
            return tel;
        }

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getRelationship() {
            return relationship;
        }

        public long getApplyTime() {
            return applyTime;
        }
    }
}
