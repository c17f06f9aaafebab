/*
 * Shared endpoint constants: the register type, a token URL built from APIConfig.BASE_URL, the
 * insurance notice page, and per-environment root URLs for the mall and main services.
 */
package com.torroria.ddgt.api;

import config.APIConfig;

public interface API {

    // 注册类型
    String REGISTER_TYPE = "0";
    String GET_OSS_TOKEN = APIConfig.BASE_URL + "/app/token/getToken";
    //保险须知
    String INSURANCE_NEED_KNOWN = "http://www.logistics.example:8080/ylh-api/page/carrying_anything.html";
    //云商城
    enum MallModule {
        /**
         * Each environment constant carries its root URL, read back through getUrl().
         */
        DEV("http://apitest.logistics.example:8081/ylhmall/"),
        PRODUCT("http://203.0.113.10/ylhmall/");

        final String mUrl;

        MallModule(String url) {
            this.mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    enum BaseModule {
        DEV("https://www.logistics.example:443/"),
        PRODUCT("http://203.0.113.10/");

        final String mUrl;

        BaseModule(String url) {
            this.mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
