/*
 * Plain holder for one birthday row, filled by BirthdayBeanDao.readEntity and read through its
 * getters by bindValues.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 一条生日记录：名字、农历生日、公历生日。
 */
public class BirthdayBean {
    /**
     * Null until the row is inserted; BirthdayBeanDao.updateKeyAfterInsert then sets it to the new
     * row id.
     */
    private Long id;
    public String name;
    /**
     * Stored as free text; nothing here checks its format.
     */
    public String oldbirthday;
    public String newbirthday;

    public BirthdayBean(Long id, String name, String oldbirthday, String newbirthday) {
        this.id = id;
        this.name = name;
        this.oldbirthday = oldbirthday;
        this.newbirthday = newbirthday;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOldbirthday() {
        return this.oldbirthday;
    }

    public void setOldbirthday(String oldbirthday) {
        this.oldbirthday = oldbirthday;
    }

    public String getNewbirthday() {
        return this.newbirthday;
    }

    public void setNewbirthday(String newbirthday) {
        this.newbirthday = newbirthday;
    }
}
