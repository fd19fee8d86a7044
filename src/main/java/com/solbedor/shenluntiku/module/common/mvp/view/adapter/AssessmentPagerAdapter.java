/*
 * Feeds a ViewPager with one SubjectInfoFragment per assessment subject, plus a final
 * AssessmentLastPagerFragment. Fragments are created once per position and kept in fragmentCache.
 * Pages that leave the window are hidden rather than removed, and returning pages are shown again.
 * The pager calls startUpdate, then instantiateItem and destroyItem, then finishUpdate; the add,
 * show and hide steps gathered in currentTransaction are committed together in finishUpdate.
 * setPrimaryItem moves menu visibility and the user-visible hint to the page in front.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.AssessmentLastPagerFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.SubjectInfoFragment;

import java.util.HashMap;

public class AssessmentPagerAdapter extends PagerAdapter {

  private FragmentManager fragmentManager;

  /**
   * Opened lazily by instantiateItem or destroyItem and reset to null after commit, so one
   * transaction spans one pager update pass.
   */
  private FragmentTransaction currentTransaction = null;

  private Fragment currentFragment = null;

  private Assessment assessment;

  /**
   * Never evicted, so each position keeps its fragment for the adapter's lifetime.
   */
  private HashMap<Integer, Fragment> fragmentCache;

  /**
   * Mode handed to the last page when it is first created.
   */
  private int lastPageStatus = 1;

  public AssessmentPagerAdapter(FragmentManager fragmentManager, Assessment assessment,
      int lastPageStatus) {
    this.fragmentManager = fragmentManager;
    this.assessment = assessment;
    this.lastPageStatus = lastPageStatus;
    fragmentCache = new HashMap<>();
  }

  public void setLastPageStatus(int lastPageStatus) {
    this.lastPageStatus = lastPageStatus;
    // The last page is found by tag; if it is not added yet, only the field changes.
    Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag(getCount() - 1));
    if (fragment != null && fragment instanceof AssessmentLastPagerFragment) {
      ((AssessmentLastPagerFragment) fragment).updateLastPagerMode(lastPageStatus);
    }
  }

  public Fragment getFragment(int position) {
    Fragment fragment;
    if (fragmentCache.containsKey(positionKey(position))) {
      fragment = fragmentCache.get(positionKey(position));
    } else {
      // the last page is cached too; setLastPageStatus keeps its mode current
      if (position == getCount() - 1) {
        fragment = AssessmentLastPagerFragment.newInstance(lastPageStatus, assessment);
      } else {
        // Positions below getCount() - 1 index the subject list directly, so the list must hold at
        // least assessNum entries.
        SubjectInfo subjectInfo = (SubjectInfo) assessment.getSubjects().get(position);
        fragment = SubjectInfoFragment.newInstance(assessment.isFinish(), subjectInfo);
      }
      fragmentCache.put(positionKey(position), fragment);
    }
    return fragment;
  }

  @Override public int getCount() {
    // One extra page follows the subjects. With assessNum 5 the count is 6: positions 0 to 4 are
    // subjects, and position 5 is the last page, tagged "fragment:5".
    return assessment.getAssessNum() + 1;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    try {
      if (currentTransaction == null) {
        currentTransaction = fragmentManager.beginTransaction();
      }
      if (object instanceof Fragment) {
        Fragment item = (Fragment) object;
        // Hiding keeps the fragment in the manager, so instantiateItem later finds it already
        // added and only shows it.
        currentTransaction.hide(item);
      }
    } catch (IllegalStateException e) {
      // ignored
    }

  }

  @Override public void startUpdate(ViewGroup container) {
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException("ViewPager with adapter " + this
          + " requires a view id");
    }
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    if (currentTransaction == null) {
      currentTransaction = fragmentManager.beginTransaction();
    }

    final Fragment fragment = getFragment(position);
    if (!fragment.isAdded()) {
      // The tag lets setLastPageStatus find the last page with findFragmentByTag.
      currentTransaction.add(container.getId(), fragment, fragmentTag(position));
    } else {
      currentTransaction.show(fragment);
    }

    // New or returning pages start with menus and the user-visible hint off; setPrimaryItem turns
    // them on for the page in front.
    if (fragment != currentFragment) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }

    return fragment;
  }

  @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {

    Fragment fragment = (Fragment) object;
    if (fragment != currentFragment) {
      if (currentFragment != null) {
        currentFragment.setMenuVisibility(false);
        currentFragment.setUserVisibleHint(false);
      }
      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      currentFragment = fragment;
    }

  }

  @Override public void finishUpdate(ViewGroup container) {
    try {
      if (currentTransaction != null) {
        // commitNowAllowingStateLoss applies the batched changes synchronously, before the pager
        // matches views with isViewFromObject, and does not throw if state was already saved.
        currentTransaction.commitNowAllowingStateLoss();
        currentTransaction = null;
      }
    } catch (IllegalStateException e) {
      // ignored
    }
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    // A view belongs to a page only when it is that fragment's root view.
    return ((Fragment) object).getView() == view;
  }

  /**
   * Boxes the position as the cache key.
   */
  public Integer positionKey(int position) {
    return position;
  }

  private static String fragmentTag(int position) {
    return "fragment:" + position;
  }
}
