/*
 * Answer that lists car types. Each CarType implements IPickerViewData, so the list can be handed
 * straight to a picker, which shows each type by its name.
 */
package com.torroria.ddgt.model.goods;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * The car types (state "1" is success).
 */
public class GoodsCarTypeResult {
    private String state;
    private String message;
    private List<CarType> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<CarType> getData() {
        return data;
    }

    public static class CarType implements IPickerViewData {
        /**
         * Only read through getPId; the picker never shows it, it shows pName.
         */
        private String pId;
        private String pName;

        public String getPId() {
            return pId;
        }

        public String getPName() {
            return pName;
        }

        /**
         * The picker shows whatever this returns, so the label comes from pName, and the id never
         * appears on screen.
         */
        @Override
        public String getPickerViewText() {
            return pName;
        }
    }
}
