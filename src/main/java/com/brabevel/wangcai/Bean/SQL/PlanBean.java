/*
 * Holds one PLAN_BEAN row: PlanBeanDao copies savetime to and from the SAVETIME column and writes
 * the generated row id into id after an insert.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 一个月的行程计划。savetime 为 8 个字符的月份键，如 "2026年12月"。
 */
public class PlanBean {
    private Long id;
    public String savetime;

    public PlanBean(Long id, String savetime) {
        this.id = id;
        this.savetime = savetime;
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
}
