package app.store;

import com.net.httpworker.entity.Payment;
import com.net.httpworker.entity.Product;

import java.util.List;

import mvp.BaseView;

/**
 * The VIP store and the VIP popup as VipPresenter drives them (Java, so implementers may take the
 * lists as List or MutableList).
 */
public interface PaymentListView extends BaseView {
    void onPaymentList(List<Payment> payments);

    void onVipProductList(List<Product> products);
}
