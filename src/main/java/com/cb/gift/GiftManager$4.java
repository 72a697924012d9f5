/*
 * Each instance is itself the parameter map, filled once in its constructor from the anchor ID,
 * the gift bean and the item count.
 */
package com.cb.gift;

import com.facebook.appevents.l_2;
import com.net.httpworker.entity.GiftsBean;

import java.util.HashMap;

// Event parameters describing a sent gift
class GiftManager$4 extends HashMap<String, Object> {

    public GiftManager$4(int anchorId, GiftsBean giftsBean, int num) {
        this.put("anchor_id", "" + anchorId);
        this.put("gift_id", "" + giftsBean.getId());
        this.put("gift_name", giftsBean.getName());
        // Falls back to customer_send_gift when l_2.t returns true for the scene.
        this.put("gift_source", !l_2.t(giftsBean.getScene()) ? giftsBean.getScene() : "customer_send_gift");
        this.put("item_num", num);
        this.put("gift_price", giftsBean.getPrice());
    }
}
