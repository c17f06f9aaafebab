/*
 * Holds the car-type reply; each DataBean implements the picker library's IPickerViewData, so
 * entries can be given straight to a picker.
 */
package com.torroria.ddgt.module.authentication;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * The car types a driver can pick.
 */
public class CarTypeModel {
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

    public static class DataBean implements IPickerViewData {
        private String pId;
        private String pName;

        public String getPName() {
            return pName;
        }

        /**
         * The picker shows pName, the same value getPName returns.
         */
        @Override
        public String getPickerViewText() {
            return pName;
        }
    }
}
