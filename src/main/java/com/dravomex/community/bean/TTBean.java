/*
 * Holds the two lists parsed from the file, each item a key and its label. There are no setters,
 * so the fields are only filled from outside, and every getter returns null until then.
 */
package com.dravomex.community.bean;

import java.util.List;

/**
 * assets/tt.json: the reminder's advance times and repeat cycles, each a key sent to the server
 * and the label shown for it.
 */
public class TTBean {

    private List<ItemBean> advances;
    private List<ItemBean> cycles;

    public List<ItemBean> getAdvances() {
        return advances;
    }

    public List<ItemBean> getCycles() {
        return cycles;
    }

    public static class ItemBean {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }
    }
}
