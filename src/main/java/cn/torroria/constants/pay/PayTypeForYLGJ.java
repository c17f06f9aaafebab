package cn.torroria.constants.pay;

/**
 * Pay types numbered as the backend numbers them.
 */
public enum PayTypeForYLGJ {
    TYPE_4(4);

    private final int ylgjPayType;

    PayTypeForYLGJ(int ylgjPayType) {
        this.ylgjPayType = ylgjPayType;
    }

    public int getYlgjPayType() {
        return ylgjPayType;
    }
}
