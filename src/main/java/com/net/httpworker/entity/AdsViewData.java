package com.net.httpworker.entity;

/**
 * Answer of /v1/user/ad/view: whether ads may be shown on the page asked for.
 */
public class AdsViewData {
    private boolean view;

    public boolean isView() {
        return view;
    }
}
