package cn.torroria.mall.library.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    /**
     * Gives the view the height that keeps width : height = widthRatio : heightRatio, once its width is known.
     */
    public static void resizeByRatio(final View view, final float widthRatio, final float heightRatio) {
        view.post(new Runnable() {
            @Override
            public void run() {
                int width = view.getWidth();
                if (width <= 0) return;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) (width * heightRatio / widthRatio);
                view.setLayoutParams(params);
            }
        });
    }
}
