package com.torroria.ddgt.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.torroria.ddgt.R;

public class OrderUtils {

    /**
     * The text colour of an order state: 4 (done) and 5/6 (closed) differ from the states in progress.
     */
    public static int getStatusColor(Context context, int state) {
        switch (state) {
            case 4:
                return ContextCompat.getColor(context, R.color.order_state_done);
            case 5:
            case 6:
                return ContextCompat.getColor(context, R.color.order_state_closed);
            default:
                return ContextCompat.getColor(context, R.color.order_state_doing);
        }
    }
}
