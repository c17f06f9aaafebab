/*
 * Read-only reply holder with a state string and a message; the class itself has no setters.
 */
package com.scx.base.net;

/**
 * 通用的接口应答: state ("1" 为成功) 与提示 message
 */
public class ApiModel {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
