/*
 * Read-only answer that carries a status, a message and the service number; the class has getters
 * but no setters.
 */
package com.torroria.ddgt.entity;

/**
 * The customer-service telephone number (state "1" is success).
 */
public class ServiceTelNumberBean {
    private String state;
    private String message;
    private String serviceTel;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    /**
     * Calls equals on the literal, so a null state gives false instead of throwing.
     */
    public boolean isSuccess() {
        return "1".equals(state);
    }
}
