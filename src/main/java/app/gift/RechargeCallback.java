/*
 * Handles the server reply to a gift send, telling the RechargeListener the result and reporting
 * an analytics event for each outcome. Success and transport failure both report a gift-send event
 * with the position, price and name of the gift. A reply refused by the server instead passes its
 * error code to the listener and reports a gift_recharge_click event.
 */
package app.gift;

import app.action.Logger;
import analytics.EventParams;
import analytics.EventReporter;
import com.library.common.http.BaseResponse;
import com.net.httpworker.entity.AccountData;
import com.net.httpworker.entity.GiftsBean;

import rx.ResponseObserver;

public final class RechargeCallback extends ResponseObserver<AccountData> {
    public final RechargeListener listener;
    public final int position;
    /**
     * The constructor sets this to the empty string, so every event reported here carries an empty
     * source.
     */
    public final String from;
    public final GiftsBean gift;

    public RechargeCallback(RechargeListener listener, int position, GiftsBean gift) {
        this.listener = listener;
        this.position = position;
        this.from = "";
        this.gift = gift;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // A transport failure reaches the listener as the fixed code "101", not as a code from the
        // server.
        EventReporter.reportGiftSend("failure", position, from, gift.getPrice(), gift.getName());
        if (listener != null) {
            listener.onFailure("101");
        }
    }

    @Override
    public final void onSuccess(BaseResponse<AccountData> response) {
        if (response.isSuccess()) {
            AccountData accountData = response.getData();

            if (listener != null) {
                accountData.getDiamonds();
                listener.onSuccess();
            }

            // The event is reported after the listener runs, and it is reported even when no
            // listener is attached.
            EventReporter.reportGiftSend("success", position, from, gift.getPrice(), gift.getName());
        } else {
            String errorCode = response.getErrorCode();
            // These three codes skip the error log, but they still reach the listener and the
            // event below like any other code.
            if (!errorCode.equals("6002")
                    && !errorCode.equals("6003")
                    && !errorCode.equals("6020")) {
                Logger.getInstance().error(response.getErrorMsg());
            }

            if (listener != null) {
                listener.onFailure(errorCode);
            }

            final EventParams params = new EventParams();
            params.put("event", "gift_recharge_click");
            EventReporter.report(params);
        }
    }
}
