/*
 * Maps the level-rules answer to a list of LevelBean rows, each pairing a level number with the
 * experience that level takes.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Answer of the level rules: experience needed per level.
 */
public class LevelData {
    private List<LevelBean> list;

    public List<LevelBean> getList() {
        return list;
    }

    public static class LevelBean {
        private int levels;
        /**
         * Kept as a string, not converted to a number here.
         */
        private String empirical_value;

        public int getLevels() {
            return levels;
        }

        public String getEmpirical_value() {
            return empirical_value;
        }
    }
}
