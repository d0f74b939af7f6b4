/*
 * Lists the dynamics the user collected by giving the shared list its title and type "1".
 */
package com.dravomex.community.activity;

/**
 * The dynamics the user collected.
 */
public class MyCollectionActivity extends MyDynamicsActivity {

    @Override
    protected String title() {
        return "我的收藏";
    }

    @Override
    protected String type() {
        return "1";
    }
}
