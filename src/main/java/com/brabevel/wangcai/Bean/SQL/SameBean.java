/*
 * Holds one SAME_BEAN row, which SameBeanDao reads and writes column by column in declaration
 * order. The string fields may be null and are stored as SQL NULL. id stays null until an insert
 * fills it with the row's generated key.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 一条心愿。time 是心愿的键，其他表用它关联本行；time 唯一，所以用同一 time 再 add 会替换旧行。
 */
public class SameBean {
    private Long id;
    public String time;
    public String type;
    public String methodType;
    /**
     * num and moeny are primitive ints, so they are never null: a new bean carries whatever value
     * the constructor gets, and the NOT NULL NUM and MOENY columns always receive a number.
     */
    public int num;
    public int moeny;

    public SameBean(Long id, String time, String type, String methodType, int num, int moeny) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.methodType = methodType;
        this.num = num;
        this.moeny = moeny;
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMethodType() {
        return this.methodType;
    }

    public void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMoeny() {
        return this.moeny;
    }

    public void setMoeny(int moeny) {
        this.moeny = moeny;
    }
}
