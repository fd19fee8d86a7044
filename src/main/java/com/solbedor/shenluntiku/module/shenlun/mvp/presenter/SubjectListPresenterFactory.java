package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;

/**
 * Creates SubjectListPresenter from a model provider and a view provider. It holds the providers
 * themselves, never a model or view taken from them.
 */
public final class SubjectListPresenterFactory implements b_2<SubjectListPresenter> {
  private final javax.a.a_2<EmptyStubContract.Model> modelProvider;

  private final javax.a.a_2<EmptyStubContract.View2> viewProvider;

  @Override
  public SubjectListPresenter b() {
    return createPresenter();
  }

  public SubjectListPresenterFactory(
      javax.a.a_2<EmptyStubContract.Model> modelProvider,
      javax.a.a_2<EmptyStubContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public SubjectListPresenter createPresenter() {
    return newPresenter(modelProvider, viewProvider);
  }

  public static SubjectListPresenter newPresenter(
      javax.a.a_2<EmptyStubContract.Model> modelProvider,
      javax.a.a_2<EmptyStubContract.View2> viewProvider) {
    // Every call queries both providers through b(), model first, then view. Two presenters share
    // a model or view only if the providers return the same one.
    return new SubjectListPresenter(modelProvider.b(), viewProvider.b());
  }

  public static SubjectListPresenterFactory create(
      javax.a.a_2<EmptyStubContract.Model> modelProvider,
      javax.a.a_2<EmptyStubContract.View2> viewProvider) {
    return new SubjectListPresenterFactory(modelProvider, viewProvider);
  }
}
