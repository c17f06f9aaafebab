/*
 * A pay way choice shown in a picker: the name is the label, and the type is the int that callers
 * read back after a pick.
 */
package com.torroria.ddgt.model.recharge;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A pay way offered for a recharge.
 */
public class PayType implements IPickerViewData {
    private String name;
    private int type;

    public int getType() {
        return type;
    }

    public PayType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Labels the picker entry with the name, while getType remains the value callers act on.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
