/*
 * Receives the outcome of a gift send: success, or failure with its error code.
 */
package app.gift;

public interface RechargeListener {
    void onFailure(String errorCode);

    void onSuccess();
}
