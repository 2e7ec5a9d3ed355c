package com.lanritor.freecar.bean;

/**
 * 评价标签: an id the server's tag_id list names, its word, and 1 when the passenger chose it.
 */
public class EvaluateWord {

    private String id;
    private String name;
    private int isSelected;

    public EvaluateWord(String id, String name, int isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
