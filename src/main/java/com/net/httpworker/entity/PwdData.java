package com.net.httpworker.entity;

/**
 * Answer of /v1/user/pwd: the account id and password.
 */
public class PwdData {
    private int id;
    private String pwd;

    public int getId() {
        return id;
    }

    public String getPwd() {
        return pwd;
    }
}
