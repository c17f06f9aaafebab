/*
 * Answer that lists evaluation templates. The state is a String, and the class has no success
 * helper, so callers compare the state themselves.
 */
package com.torroria.ddgt.model.order;

import java.util.List;

public class EvaluateLevelResult {
    private String state;
    private String message;
    private List<DataEntity> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The text of one template and the only field of each entry.
         */
        private String template;

        public String getTemplate() {
            return template;
        }
    }
}
