/*
 * Holds one saved lock string with its row key; LockBeanDao maps id to the _id column and secret
 * to the SECRET column.
 */
package com.brabevel.wangcai.Bean.SQL;

/**
 * 日记密码。
 */
public class LockBean {
    private Long id;
    public String secret;

    public LockBean(Long id, String secret) {
        this.id = id;
        this.secret = secret;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSecret() {
        return this.secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
