package com.torroria.ddgt.widget.select_top;

/**
 * A cell of a list's top bar (region, sort, filter) or an entry of the sort menu.
 */
public class SelectTopBean {
    private int id;
    private String title;
    private boolean check;

    public SelectTopBean(String title, boolean check) {
        this.title = title;
        this.check = check;
    }

    public SelectTopBean(int id, String title, boolean check) {
        this(title, check);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
