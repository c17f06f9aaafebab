// Stand-in for banner 1.x (com.youth.banner), which no registry here serves in that form (only 2.x, androidx,
// with another API); written from the app's calls. The page animations Banner.setBannerAnimation takes.
package com.youth.banner;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** Pages slide side by side, untouched. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
        }
    }
}
