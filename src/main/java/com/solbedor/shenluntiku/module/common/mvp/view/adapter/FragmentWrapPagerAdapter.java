/*
 * Supplies a ViewPager with fragments from a list of wrappers, keeping each fragment added once
 * and switching pages by hiding and showing fragments rather than removing them. instantiateItem
 * and destroyItem queue their steps on one shared transaction, which finishUpdate commits and
 * clears. setPrimaryItem moves menu visibility and the user-visible hint to the current page.
 * setWraps must be called before the pager asks for pages, because getCount reports zero until
 * then.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;

import java.util.List;

public class FragmentWrapPagerAdapter extends PagerAdapter {
    private FragmentManager fragmentManager;
    /**
     * The page last passed to setPrimaryItem, and the only fragment whose menu and visible hint
     * stay on.
     */
    private Fragment primaryFragment = null;
    /**
     * Pending transaction shared by all item calls within one pager update; it is null between
     * updates.
     */
    private FragmentTransaction curTransaction = null;
    private List<SupportFragmentWrap> wraps;


    public FragmentWrapPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public void setWraps(List<SupportFragmentWrap> fragments) {
        this.wraps = fragments;
    }

    public Fragment getFragment(int position) {
        // Returns null when no list is set; a position outside the list throws from List.get.
        return wraps != null ? wraps.get(position).getFragment() : null;
    }

    @Override
    public int getCount() {
        return wraps != null ? wraps.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return wraps.get(position).getTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            if (curTransaction == null) {
                curTransaction = fragmentManager.beginTransaction();
            }
            // If the list has shrunk below this position, the hide is skipped so that get does not
            // throw.
            if (wraps.size() > position) {
                SupportFragmentWrap wrap = wraps.get(position);
                // Pages are hidden rather than removed
                curTransaction.hide(wrap.getFragment());
            }
        } catch (IllegalStateException e) {
            // 这里不做具体处理
        }

    }


    @Override
    public void startUpdate(ViewGroup container) {
        // instantiateItem adds fragments into the container by its id, so a container without an
        // id is rejected before any item is added.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter "
                    + this + " requires a view id");
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getFragment(position);
        // A fragment is added only on its first visit, tagged with its index (position 2 gets the
        // tag fragment:2). Later visits only show it, since destroyItem merely hid it.
        if (!fragment.isAdded()) {
            curTransaction.add(container.getId(), fragment, makeFragmentTag(position));
        } else {
            curTransaction.show(fragment);
        }
        // Pages that are not current start with their menu and hint off.
        if (fragment != primaryFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            if (curTransaction != null) {
                // Runs the queued adds, shows and hides synchronously before the update ends, and
                // does not throw if the host state was already saved.
                curTransaction.commitNowAllowingStateLoss();
                curTransaction = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private static String makeFragmentTag(int index) {
        return "fragment:" + index;
    }
}
