/*
 * Lists the dynamics the user liked by giving the shared list its title and type "2".
 */
package com.dravomex.community.activity;

/**
 * The dynamics the user liked.
 */
public class MyThumbsActivity extends MyDynamicsActivity {

    @Override
    protected String title() {
        return "我赞过的";
    }

    @Override
    protected String type() {
        return "2";
    }
}
