/*
 * Holds a state string, a message and one nested VersionBean in mutable fields. Each getter and
 * setter reads or writes its field directly, with no checks or conversion, so a value stays null
 * until its setter runs.
 */
package com.torroria.ddgt.model.other;

public class VersionResult {

    private String state;
    private String message;
    /**
     * Null until setVersion is called, so callers reading the nested fields must handle a missing
     * bean.
     */
    private VersionBean version;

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

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    /**
     * Static, so it can be built and filled without an outer VersionResult; its int fields start
     * at 0 and its String fields at null.
     */
    public static class VersionBean {

        private int id;
        /**
         * The version code is kept as a String, so any ordering of codes is textual unless a
         * caller parses it.
         */
        private String simpVersionCode;
        private String simpVersionDesc;
        private String simpVersionName;
        private String simpUrl;
        /**
         * An int rather than a boolean; this class attaches no meaning to any value.
         */
        private int simpForceUpdate;
        private int appType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSimpVersionCode() {
            return simpVersionCode;
        }

        public void setSimpVersionCode(String simpVersionCode) {
            this.simpVersionCode = simpVersionCode;
        }

        public String getSimpVersionDesc() {
            return simpVersionDesc;
        }

        public void setSimpVersionDesc(String simpVersionDesc) {
            this.simpVersionDesc = simpVersionDesc;
        }

        public String getSimpVersionName() {
            return simpVersionName;
        }

        public void setSimpVersionName(String simpVersionName) {
            this.simpVersionName = simpVersionName;
        }

        public String getSimpUrl() {
            return simpUrl;
        }

        public void setSimpUrl(String simpUrl) {
            this.simpUrl = simpUrl;
        }

        public int getSimpForceUpdate() {
            return simpForceUpdate;
        }

        public void setSimpForceUpdate(int simpForceUpdate) {
            this.simpForceUpdate = simpForceUpdate;
        }

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }
    }
}
