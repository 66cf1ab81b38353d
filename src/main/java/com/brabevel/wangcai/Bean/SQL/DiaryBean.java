/*
 * Holds one diary row as DiaryBeanDao maps it. Its time and lock fields can be reached directly,
 * and every field can be reached through the getters and setters the DAO calls.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 一篇日记。time 为 yyyyMMdd，lock 为 true 时打开需要密码。
 */
public class DiaryBean {
    private Long id;
    public String time;
    private String week;
    private String weather;
    private String detail;
    /**
     * Stored by DiaryBeanDao as 1 or 0 in a NOT NULL column; reading treats any nonzero value as
     * true.
     */
    public boolean lock;

    public DiaryBean(Long id, String time, String week, String weather, String detail, boolean lock) {
        this.id = id;
        this.time = time;
        this.week = week;
        this.weather = weather;
        this.detail = detail;
        this.lock = lock;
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

    public String getWeek() {
        return this.week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeather() {
        return this.weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Named getLock rather than isLock; DiaryBeanDao.bindValues calls it by this name.
     */
    public boolean getLock() {
        return this.lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
