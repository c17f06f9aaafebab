/*
 * Sends image loads to the ImageLoader set in MallConfig's builder, and does nothing when no
 * loader is set or the view is null.
 */
package cn.torroria.mall.library.util;

import android.widget.ImageView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.contract.ImageLoader;

public class ImageUtil {
    /** Loads through the host's ImageLoader, with no placeholder pictures. */
    public static void load(ImageView imageView, String url) {
        ImageLoader loader = MallConfig.get().getBuilder().getLoader();
        if (loader != null && imageView != null) {
            loader.load(imageView, url, 0, 0);
        }
    }
}
