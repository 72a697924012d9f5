package app.store;

import com.net.httpworker.entity.Payment;
import com.net.httpworker.entity.Product;

import java.util.List;

import mvp.BaseView;

/**
 * The diamond store and the coin popup as DiamondsPresenter drives them.
 */
public interface ProductListView extends BaseView {
    void onDiamondsList(List<Product> list);

    void onPaymentList(List<Payment> list);

    void onMyBalance(int num);

    void onFirstChargePackage(Product product);

    void onNewUserPackage(Product product);

    void onCoinWillnessProduct(Product product);
}
