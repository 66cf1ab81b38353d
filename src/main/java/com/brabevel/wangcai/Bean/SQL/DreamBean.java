/*
 * Holds one row of the DREAM_BEAN table as a mutable object. DreamBeanDao builds it from a cursor
 * through the all-fields constructor and writes it back through the getters. DreamBeanSqlUtil
 * stores, finds and deletes rows by starttime. Money amounts are kept as strings, so callers must
 * parse them before doing any arithmetic.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 目标倒推心愿。starttime 为心愿的键（等于 SameBean.time）。
 */
public class DreamBean {
    /**
     * Stays null until the row is first inserted. DreamBeanDao.updateKeyAfterInsert then copies
     * the SQLite row id back here, and once it is set insertOrReplace overwrites that same row.
     */
    private Long id;
    public String starttime;
    public String stoptime;
    public String dream;
    public String type;
    public String methodType;
    public String targetmoeny;
    /**
     * Primitive, so it can never be null and matches the NOT NULL column.
     */
    public int num;
    public String savemoeny;

    /**
     * The argument order matches the column order that DreamBeanDao.readEntity reads, from id
     * first to savemoeny last.
     */
    public DreamBean(Long id, String starttime, String stoptime, String dream, String type, String methodType, String targetmoeny, int num, String savemoeny) {
        this.id = id;
        this.starttime = starttime;
        this.stoptime = stoptime;
        this.dream = dream;
        this.type = type;
        this.methodType = methodType;
        this.targetmoeny = targetmoeny;
        this.num = num;
        this.savemoeny = savemoeny;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStarttime() {
        return this.starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStoptime() {
        return this.stoptime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public String getDream() {
        return this.dream;
    }

    public void setDream(String dream) {
        this.dream = dream;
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

    public String getTargetmoeny() {
        return this.targetmoeny;
    }

    public void setTargetmoeny(String targetmoeny) {
        this.targetmoeny = targetmoeny;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSavemoeny() {
        return this.savemoeny;
    }

    public void setSavemoeny(String savemoeny) {
        this.savemoeny = savemoeny;
    }
}
