/*
 * Maps an authentication state code to its icon and display text, and merges a main driver's
 * personal state and car state into one.
 */
package com.torroria.ddgt.db;

import com.torroria.ddgt.R;

/**
 * Icon and text of an authentication state (0 none, 1 incomplete, 2 in review, 3 passed, 4 rejected).
 */
final class AuthState {
    private AuthState() {
    }

    /**
     * Of a main driver's two states the one further from "passed" counts.
     */
    static Integer worst(Integer state, Integer carState) {
        if (state == null || carState == null) {
            // A missing state on either side gives null, which both mappers show as not
            // authenticated.
            return null;
        }
        // A rejection on either side wins; otherwise the lower code is further behind, e.g. (3, 2)
        // gives 2, and (1, 4) gives 4 where min would give 1.
        if (state == 4 || carState == 4) {
            return 4;
        }
        return Math.min(state, carState);
    }

    static int imageResId(Integer state) {
        if (state == null) {
            return R.drawable.ic_auth_state_none;
        }
        // Codes 0 and 1 and unknown values all get the none icon; only description tells code 1
        // apart.
        switch (state) {
            case 2:
                return R.drawable.ic_auth_state_checking;
            case 3:
                return R.drawable.ic_auth_state_pass;
            case 4:
                return R.drawable.ic_auth_state_fail;
            default:
                return R.drawable.ic_auth_state_none;
        }
    }

    static String description(Integer state) {
        if (state == null) {
            return "未认证";
        }
        switch (state) {
            case 1:
                return "认证资料未完善";
            case 2:
                return "认证审核中";
            case 3:
                return "已认证";
            case 4:
                return "认证未通过";
            default:
                return "未认证";
        }
    }
}
