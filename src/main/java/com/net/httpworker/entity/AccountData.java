/*
 * Plain holder of the account balance: diamonds, a nested free-gift record (props), seconds and
 * free cards, all read through getters with no setters.
 */
package com.net.httpworker.entity;

/**
 * Account balance from /v1/user/account and the gift send answer.
 */
public class AccountData {
    private int diamonds;
    private FreeGiftData props;
    private int seconds;
    private int free_cards;

    public int getDiamonds() {
        return diamonds;
    }

    public FreeGiftData getProps() {
        return props;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getFree_cards() {
        return free_cards;
    }
}
