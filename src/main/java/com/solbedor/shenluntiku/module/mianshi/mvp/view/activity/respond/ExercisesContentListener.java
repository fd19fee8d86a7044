/*
 * Acts as the ContentCallback for ExercisesContentFragment on behalf of an
 * ExercisesDetailActivity, whose reference is fixed at construction.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesContentFragment;

final class ExercisesContentListener implements ExercisesContentFragment.ContentCallback {

  private final ExercisesDetailActivity detailActivity;

  ExercisesContentListener(ExercisesDetailActivity detailActivity) {
    this.detailActivity = detailActivity;
  }

}
