/*
 * Three lists of strings for the matching page, read through getters only; each is null until
 * something assigns it, since nothing here initialises the fields.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Texts of the matching page, part of /v1/config.
 */
public class MatchingConfig {
    private List<String> matching_bottom_word;
    private List<String> matching_rotation_word;
    private List<String> matching_selection_word;

    public List<String> getMatching_bottom_word() {
        return matching_bottom_word;
    }

    public List<String> getMatching_rotation_word() {
        return matching_rotation_word;
    }

    public List<String> getMatching_selection_word() {
        return matching_selection_word;
    }
}
