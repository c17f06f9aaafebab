package com.torroria.ddgt.model;

/**
 * The common answer of the backend: state "1" is success.
 */
public class ResponseInfo {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return "1".equals(state);
    }

    public void setSuccessState(String state) {
        this.state = state;
    }
}
