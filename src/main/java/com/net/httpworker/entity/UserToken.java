/*
 * Holds the token string, read only through getToken.
 */
package com.net.httpworker.entity;

/**
 * Answer of /v1/user/token.
 */
public class UserToken {
    private String token;

    public String getToken() {
        return token;
    }
}
