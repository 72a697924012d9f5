/*
 * Holds the list of home labels, and each label may nest its own sub labels.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Answer of /v1/index/labels.
 */
public class HomeLabelData {
    private List<HomeLabel> labels;

    public List<HomeLabel> getLabels() {
        return labels;
    }
}
