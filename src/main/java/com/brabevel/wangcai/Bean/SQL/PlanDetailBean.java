/*
 * Holds one PLAN_DETAIL_BEAN row: PlanDetailBeanDao maps savetime and detail to unconstrained TEXT
 * columns, keeping null as SQL NULL, and writes the generated row id into id after an insert.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 行程计划的一条内容。savetime 的前 8 个字符为所属计划的月份键。
 */
public class PlanDetailBean {
    private Long id;
    public String savetime;
    public String detail;

    public PlanDetailBean(Long id, String savetime, String detail) {
        this.id = id;
        this.savetime = savetime;
        this.detail = detail;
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

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
