package com.tordario.atm.adapter.holder;

/**
 * One row of the selection grid: a title, an option or a padding cell (type), with the id of its
 * answer or page and, for an option, the id of the page or product group it belongs to.
 */
public class ItemOption {
    String name;
    boolean clicked;
    private int id;
    private int type;
    private int parentID;

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }
}
