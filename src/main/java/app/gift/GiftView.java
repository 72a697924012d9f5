/*
 * Callbacks through which the gift list, free-gift props and the balance text reach the UI.
 */
package app.gift;

import com.net.httpworker.entity.FreeGiftData;
import com.net.httpworker.entity.GiftsBean;

import java.util.List;

public interface GiftView {
    void onLoadGiftSuccess(List<GiftsBean> giftList);

    void onLoadGiftError();

    void onFreeGift(FreeGiftData freeGiftData);

    void onMyBalance(String uCoin);
}
