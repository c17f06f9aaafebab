package cn.torroria.mall.library.bean;

/** The mall API's answer wrapper: state 1 is success. */
public class MallResult<T> {
    private int state;
    private String message;
    private T data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
