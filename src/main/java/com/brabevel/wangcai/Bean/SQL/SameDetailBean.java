/*
 * Holds one SAME_DETAIL_BEAN row, which SameDetailBeanDao maps to seven columns in field order.
 * time has no UNIQUE constraint in this table, so many records may share one time value. A time
 * may match the key of a SameBean row, but no foreign key enforces this.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 佛系存款、储钱罐的一次存款记录。
 */
public class SameDetailBean {
    private Long id;
    public String time;
    public String type;
    public String methodType;
    public int num;
    /**
     * Unlike SameBean.moeny, this field is a String stored in a nullable TEXT column, so its text
     * is kept exactly as given.
     */
    public String moeny;
    /**
     * allmoeny is a primitive int stored in a NOT NULL INTEGER column, so it is always present and
     * reads back as the same int.
     */
    public int allmoeny;

    public SameDetailBean(Long id, String time, String type, String methodType, int num, String moeny, int allmoeny) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.methodType = methodType;
        this.num = num;
        this.moeny = moeny;
        this.allmoeny = allmoeny;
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

    public String getMoeny() {
        return this.moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public int getAllmoeny() {
        return this.allmoeny;
    }

    public void setAllmoeny(int allmoeny) {
        this.allmoeny = allmoeny;
    }
}
