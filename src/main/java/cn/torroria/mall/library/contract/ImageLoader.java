package cn.torroria.mall.library.contract;

import android.widget.ImageView;

/** Loads pictures for the mall screens; the host app supplies it through MallConfig.Builder.loader. */
public interface ImageLoader {
    void load(ImageView imageView, String url, int defaultImage, int errorImage);
}
