/*
 * Receives the account reply for a GiftSender and passes the diamond balance and free-gift props
 * to its listener, if one is attached. On failure the listener gets an empty balance string and
 * null props, so both can be cleared. A reply that is unsuccessful or has no data notifies
 * nothing.
 */
package app.gift;

import androidx.annotation.Nullable;

import com.cb.gift.GiftSender;
import com.library.common.http.BaseResponse;
import com.net.httpworker.entity.AccountData;

import rx.ResponseObserver;

public final class BalanceCallback extends ResponseObserver<AccountData> {
    public final GiftSender owner;

    public BalanceCallback(GiftSender owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(@Nullable Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onMyBalance("");
            owner.listener.onFreeGift(null);
        }
    }

    @Override
    public final void onSuccess(@Nullable BaseResponse<AccountData> response) {
        if (response != null && response.isSuccess() && response.getData() != null) {
            int balance = response.getData().getDiamonds();
            if (owner.listener != null) {
                // The balance is turned into text by concatenation, so a balance of 250 arrives as
                // "250".
                owner.listener.onMyBalance(balance + "");
                owner.listener.onFreeGift(response.getData().getProps());
            }
        }
    }
}
