package com.brabevel.wangcai.Bean.SQL.bean;

/**
 * A kind shown in a picker grid: its name and its drawable id.
 */
public class TypeBean {
    private String type;
    private int img;

    public TypeBean(String type, int img) {
        this.type = type;
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public int getImg() {
        return img;
    }
}
