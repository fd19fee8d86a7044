/*
 * Pairs a pager tab title with its fragment, both fixed at construction. getFragment returns that
 * same instance on every call.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import android.support.v4.app.Fragment;

/**
 * A pager page: its tab title and its fragment.
 */
public class SupportFragmentWrap {
    private String title;

    private Fragment fragment;

    public SupportFragmentWrap(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
