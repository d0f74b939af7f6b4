/*
 * Lists the dynamics the user browsed recently by giving the shared list its title and type "3".
 */
package com.dravomex.community.activity;

/**
 * The dynamics the user opened lately, the last first.
 */
public class NearBrowseActivity extends MyDynamicsActivity {

    @Override
    protected String title() {
        return "最近浏览";
    }

    @Override
    protected String type() {
        return "3";
    }
}
