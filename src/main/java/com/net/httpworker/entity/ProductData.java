package com.net.httpworker.entity;

import java.util.List;

/**
 * A product list answer.
 */
public class ProductData {
    private List<Product> list;

    public List<Product> getList() {
        return list;
    }
}
