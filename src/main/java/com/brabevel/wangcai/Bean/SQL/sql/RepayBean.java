/*
 * Plain data holder for one REPAY_BEAN row: a nullable Long key and eight text fields, with every
 * amount kept as a String. RepayBeanDao builds it through the nine-argument constructor when
 * reading a cursor and reads it back through the getters when binding statements, so what each
 * string means depends only on how callers fill it.
 */
package com.brabevel.wangcai.Bean.SQL.sql;

/**
 * 一笔借还款：创建行（money 为 "0"）和每次还款各一行，同一笔共用 title。
 */
public class RepayBean {
    /**
     * Null until the row is inserted; RepayBeanDao.updateKeyAfterInsert then stores the new row id
     * here.
     */
    private Long id;
    /**
     * RepayBeanSqlUtil.delByID deletes every row whose savetime equals its argument.
     */
    private String savetime;
    /**
     * RepayBeanSqlUtil.searchList matches rows on this value.
     */
    private String title;
    private String type;
    private String name;
    private String day;
    private String allmoney;
    private String money;
    private String detail;

    /**
     * Argument order is the column order; readEntity passes cursor columns 0 to 8 in exactly this
     * sequence.
     */
    public RepayBean(Long id, String savetime, String title, String type, String name, String day, String allmoney, String money, String detail) {
        this.id = id;
        this.savetime = savetime;
        this.title = title;
        this.type = type;
        this.name = name;
        this.day = day;
        this.allmoney = allmoney;
        this.money = money;
        this.detail = detail;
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

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDay() {
        return this.day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getAllmoney() {
        return this.allmoney;
    }

    public void setAllmoney(String allmoney) {
        this.allmoney = allmoney;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
