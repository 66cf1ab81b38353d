/*
 * Holds one deposit row as DetailBeanDao reads and writes it, with the time and title strings
 * nullable and the two counts as primitive ints.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 等额定存的一次存款记录。time 为记录时间，title 为心愿的键（等于 SameBean.time）。
 */
public class DetailBean {
    private Long id;
    public String time;
    /**
     * Private unlike the other fields, so it is reached only through getTitle and setTitle.
     */
    private String title;
    /**
     * Primitive, so it defaults to 0 and is written to a NOT NULL column; it can never be read
     * back as null.
     */
    public int num;
    public int paymoeny;

    public DetailBean(Long id, String time, String title, int num, int paymoeny) {
        this.id = id;
        this.time = time;
        this.title = title;
        this.num = num;
        this.paymoeny = paymoeny;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPaymoeny() {
        return this.paymoeny;
    }

    public void setPaymoeny(int paymoeny) {
        this.paymoeny = paymoeny;
    }
}
