package cn.torroria.tbmall.library.bean;

/** A goods type of the mall: its key and name. */
public class GoodsType {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
