package com.torroria.ddgt.model.main_driver;

import java.util.List;

/**
 * Banner or menu entries of the driver's home page (state "1" is success).
 */
public class MainDriverModel {
    private String state;
    private String message;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return "1".equals(state);
    }

    /**
     * navType 1 opens the oil card page, 2 the web page at httpUrl.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String imgUrl;
        private String httpUrl;
        private int navType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public boolean navToOilCardPage() {
            return navType == 1;
        }

        public boolean navToWebPage() {
            return navType == 2;
        }
    }
}
