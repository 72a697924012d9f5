package com.net.httpworker.entity;

/**
 * Answer of /v1/payment/pay: the order and what launches the payment.
 */
public class PayOrderData {
    private String order_no;
    private String order_string;
    private Product product;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_string() {
        return order_string;
    }

    public Product getProduct() {
        return product;
    }
}
