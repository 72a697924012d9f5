package com.net.httpworker.entity;

import java.util.List;

/**
 * A home label; the first label's sub list is shown.
 */
public class HomeLabel {
    private List<HomeLabel> sub;

    public List<HomeLabel> getSub() {
        return sub;
    }
}
