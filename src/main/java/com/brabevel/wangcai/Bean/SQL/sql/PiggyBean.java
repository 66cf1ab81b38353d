/*
 * Holds one row of the PIGGY_BEAN table: key, save time, name, amount, detail text and image
 * string. PiggyBeanDao fills it from cursors and reads it back through the getters.
 */
package com.brabevel.wangcai.Bean.SQL.sql;

/**
 * 储钱罐的一次存款，或一行图标记录（name 为 "储钱罐图标"）。
 */
public class PiggyBean {
    /**
     * Null until the first insert, when PiggyBeanDao stores the generated row id here.
     */
    private Long id;
    private String savetime;
    private String name;
    /**
     * A primitive, so it is never null. It defaults to 0.0 and always has a value for the NOT NULL
     * MONEY column.
     */
    private double money;
    private String detail;
    /**
     * Public, yet also reachable through getImg and setImg. PiggyBeanDao uses the accessors.
     */
    public String img;

    public PiggyBean(Long id, String savetime, String name, double money, String detail, String img) {
        this.id = id;
        this.savetime = savetime;
        this.name = name;
        this.money = money;
        this.detail = detail;
        this.img = img;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSavetime() {
        return this.savetime;
    }

    public void setSavetime(String savetime) {
        this.savetime = savetime;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        return this.money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
