/*
 * Holds one check-in row of the DREAM_DETAIL_BEAN table. DreamDetailBeanDao builds it through the
 * all-fields constructor and writes it back through the getters. DreamDetailBeanSqlUtil fetches
 * these rows by title and deletes them by eachtime. Money amounts are strings, so callers parse
 * them before any arithmetic.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 目标倒推的一次打卡记录。title 为心愿的键（等于 DreamBean.starttime）。
 */
public class DreamDetailBean {
    /**
     * Null until first insert, when DreamDetailBeanDao writes the new row id back here.
     */
    private Long id;
    public String eachtime;
    /**
     * Private, so it changes only through setTitle. searchList matches it exactly, so a title that
     * differs in any character is not returned.
     */
    private String title;
    private String dream;
    private String type;
    private String methodType;
    private String targetmoeny;
    /**
     * Primitive, so it is never null and fits the NOT NULL NUM column.
     */
    public int num;
    public String savemoeny;

    /**
     * The argument order must match the column order read by DreamDetailBeanDao.readEntity, from
     * id first to savemoeny last.
     */
    public DreamDetailBean(Long id, String eachtime, String title, String dream, String type, String methodType, String targetmoeny, int num, String savemoeny) {
        this.id = id;
        this.eachtime = eachtime;
        this.title = title;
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

    public String getEachtime() {
        return this.eachtime;
    }

    public void setEachtime(String eachtime) {
        this.eachtime = eachtime;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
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
