package com.torroria.ddgt.module.oil_card.model;

/**
 * value "1" when the pay way is open.
 */
public class PayTypestateResult {
    private String value;

    public String getValue() {
        return value;
    }
}
