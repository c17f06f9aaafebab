package cn.torroria.mall.library.bean;

/** A mall home carousel advert: its picture and the page it opens. */
public class Advert {
    private String imageUrl;
    private String webUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
