package com.cb.buzzhomeui.fragment;

import com.ui.view.CountDownView;

/**
 * The new-pack countdown's tick listener in HomeFragment: CountDownView reads the fragment
 * (this$0) to hide the countdown when it runs out, and the product sign (val$a) to store the time
 * left for this user and product.
 */
public final class HomeFragment$a implements CountDownView.OnTickListener {
    public final HomeFragment this$0;
    public final String val$a;

    public HomeFragment$a(HomeFragment fragment, String sign) {
        this.this$0 = fragment;
        this.val$a = sign;
    }
}
