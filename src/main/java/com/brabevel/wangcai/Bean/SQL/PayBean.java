/*
 * Carries one debt record between the UI and PayBeanDao, with every amount and date kept as a
 * string. The constructor takes the fields in the same order as the PAY_BEAN columns, and
 * PayBeanDao.readEntity calls it positionally, so the two must change together.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 一笔欠款。payDate 为每月还款日，payTime 为最近一次还款时间，paymoney 为本次金额，allpaymoney 为累计金额。
 */
public class PayBean {
    private Long id;
    /**
     * savetime is the key PayBeanSqlUtil deletes and looks up by; it is not declared unique, so
     * several records may share it.
     */
    public String savetime;
    public String type;
    public String title;
    /**
     * Amounts are strings, so any SQL sorting or comparing on them is textual: "9" orders after
     * "10".
     */
    public String allmoney;
    public String payDate;
    public String payTime;
    private String paymoney;
    public String allpaymoney;
    /**
     * num is a primitive int mapped to the NOT NULL NUM column, so it always holds a number and is
     * always written, never skipped like the string fields.
     */
    public int num;

    public PayBean(Long id, String savetime, String type, String title, String allmoney, String payDate, String payTime, String paymoney, String allpaymoney, int num) {
        this.id = id;
        this.savetime = savetime;
        this.type = type;
        this.title = title;
        this.allmoney = allmoney;
        this.payDate = payDate;
        this.payTime = payTime;
        this.paymoney = paymoney;
        this.allpaymoney = allpaymoney;
        this.num = num;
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllmoney() {
        return this.allmoney;
    }

    public void setAllmoney(String allmoney) {
        this.allmoney = allmoney;
    }

    public String getPayDate() {
        return this.payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPaymoney() {
        return this.paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getAllpaymoney() {
        return this.allpaymoney;
    }

    public void setAllpaymoney(String allpaymoney) {
        this.allpaymoney = allpaymoney;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
