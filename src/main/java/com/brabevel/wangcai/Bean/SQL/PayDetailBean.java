/*
 * Carries one repayment entry for a debt, with amounts and dates kept as strings, and is stored by
 * PayDetailBeanDao in PAY_DETAIL_BEAN. Its constructor order, with paydate and paytime before
 * title, follows that table's column order, unlike PayBean, and PayDetailBeanDao.readEntity passes
 * cursor values in exactly that order.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 欠款的一次还款记录。paytime 为还款时间，paymoney 为本次金额，allpaymoney 为累计金额。
 */
public class PayDetailBean {
    private Long id;
    /**
     * The DAO binds each string field only when it is non-null, so a null field is stored as SQL
     * NULL and read back as null.
     */
    public String savetime;
    private String type;
    private String paydate;
    private String paytime;
    public String title;
    public String allmoney;
    private String paymoney;
    private String allpaymoney;
    /**
     * num is a primitive int stored in the NOT NULL NUM column, so it always holds a number and is
     * always written.
     */
    private int num;

    /**
     * Swapping two String parameters here would still compile but make readEntity fill the wrong
     * fields, e.g. paytime with paydate's text.
     */
    public PayDetailBean(Long id, String savetime, String type, String paydate, String paytime, String title, String allmoney, String paymoney, String allpaymoney, int num) {
        this.id = id;
        this.savetime = savetime;
        this.type = type;
        this.paydate = paydate;
        this.paytime = paytime;
        this.title = title;
        this.allmoney = allmoney;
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

    public String getPaydate() {
        return this.paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getPaytime() {
        return this.paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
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
