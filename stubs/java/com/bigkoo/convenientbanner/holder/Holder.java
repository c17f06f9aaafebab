// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves;
// written from the app's implementation of it. One page: createView builds it, UpdateUI fills it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
