package com.net.httpworker.entity;

import java.util.List;

/**
 * Ratings of an anchor: the score, the number of ratings, the tag counts and the comments.
 */
public class AnchorCommentEntity {
    private double mark_score;
    private int list_total;
    private List<MarkCount> mark_count;
    private List<Mark> mark_list;

    public double getMark_score() {
        return mark_score;
    }

    public int getList_total() {
        return list_total;
    }

    public List<MarkCount> getMark_count() {
        return mark_count;
    }

    public List<Mark> getMark_list() {
        return mark_list;
    }
}
