/*
 * Holds one row of the SAME_TITLE_BEAN table: a key, a time string and a title. SameTitleBeanDao
 * reads and writes the row through the getters and setters.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 等额定存心愿的标题。time 等于 SameBean.time。
 */
public class SameTitleBean {
    /**
     * Null until the row is first inserted. SameTitleBeanDao then copies the new row id into it.
     */
    private Long id;
    private String time;
    public String title;

    public SameTitleBean(Long id, String time, String title) {
        this.id = id;
        this.time = time;
        this.title = title;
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
}
