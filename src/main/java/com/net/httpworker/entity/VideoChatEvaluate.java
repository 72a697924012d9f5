/*
 * Splits rating tags into two lists, praise and bad_comments, each holding Evaluate items with an
 * id, a type number and display text; either list is null if nothing filled it.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Answer of /v1/profile/mark/config: the praise and complaint tags of a call.
 */
public class VideoChatEvaluate {
    private List<Evaluate> praise;
    private List<Evaluate> bad_comments;

    public List<Evaluate> getPraise() {
        return praise;
    }

    public List<Evaluate> getBad_comments() {
        return bad_comments;
    }

    public static class Evaluate {
        private int id;
        private int type;
        private String content;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
