package com.quatatra.frame.widget.tagflowlayout;

/**
 * One chip of a CustomTagFlowLayout: its position, text, show type and an optional tag.
 */
public class TagBean {

    private int id;
    private String name;
    private int showType;
    private String tag;

    public TagBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public TagBean(int id, String name, int showType) {
        this.id = id;
        this.name = name;
        this.showType = showType;
    }

    public String getName() {
        return name;
    }

    public int getShowType() {
        return showType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
