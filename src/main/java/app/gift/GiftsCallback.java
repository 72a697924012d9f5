/*
 * Receives the gift-list reply for a GiftSender, keeps a non-empty list on the sender and tells
 * the listener, if any, whether loading succeeded. A transport failure and a reply with no gifts
 * both end in onLoadGiftError.
 */
package app.gift;

import com.cb.gift.GiftSender;
import com.library.common.http.BaseResponse;
import com.net.httpworker.entity.GiftsData;

import rx.ResponseObserver;

public final class GiftsCallback extends ResponseObserver<GiftsData> {
    public final GiftSender owner;

    public GiftsCallback(GiftSender owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(BaseResponse<GiftsData> response) {
        GiftsData giftsData = response.getData();
        // An empty or absent list counts as an error, and owner.giftList then keeps its previous
        // value.
        if (giftsData != null && giftsData.getGifts() != null && giftsData.getGifts().size() > 0) {
            // The list is stored before notifying, so the listener and later code on the owner see
            // the same list.
            owner.giftList = giftsData.getGifts();
            if (owner.listener != null) {
                owner.listener.onLoadGiftSuccess(owner.giftList);
            }
        } else {
            if (owner.listener != null) {
                owner.listener.onLoadGiftError();
            }
        }

    }

    @Override
    public final void onFailure(Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onLoadGiftError();
        }
    }
}
