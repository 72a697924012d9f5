package com.cb.buzzhomeui.fragment;

import com.ui.view.CountDownView;

/**
 * The new-pack countdown's tick listener in HomeFragment: CountDownView reads the fragment
 * to hide the countdown when it runs out, and the product sign to store the time
 * left for this user and product.
 */
public final class NewPackTickListener implements CountDownView.OnTickListener {
    public final HomeFragment fragment;
    public final String sign;

    public NewPackTickListener(HomeFragment fragment, String sign) {
        this.fragment = fragment;
        this.sign = sign;
    }
}
