package com.brabevel.wangcai.Bean.SQL;

/**
 * A row of the TYPE_OUT_BEAN table. Nothing outside the DAO lists reads it, so it holds only its key.
 */
public class TypeOutBean {
    private Long id;

    public TypeOutBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
