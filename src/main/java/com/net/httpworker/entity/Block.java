package com.net.httpworker.entity;

/**
 * Answer of /v1/user/block/check: whether the user is blocked. uid is set by the client to the user
 * that was checked; the bean also travels as the 9015 event argument.
 */
public class Block {
    public boolean block;
    public String uid;
}
