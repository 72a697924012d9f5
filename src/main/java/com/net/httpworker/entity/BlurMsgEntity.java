package com.net.httpworker.entity;

import java.util.ArrayList;

/**
 * Answer of the card unlock and order calls: the card type and, for videos, the unlocked list.
 */
public class BlurMsgEntity {
    private String card_type;
    private ArrayList<BlurMsgVideoEntity> list;

    public String getCard_type() {
        return card_type;
    }

    public ArrayList<BlurMsgVideoEntity> getList() {
        return list;
    }
}
