/*
 * Answer that lists goods models, built like the car type list. Each Model serves as a picker item
 * that is labelled by its name and keeps its id for the caller.
 */
package com.torroria.ddgt.model.goods;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * The goods models (state "1" is success).
 */
public class GoodsModelsResult {
    private String state;
    private String message;
    private List<Model> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<Model> getData() {
        return data;
    }

    public static class Model implements IPickerViewData {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The picker label is the name; the id never appears on screen and stays available through
         * getId.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
