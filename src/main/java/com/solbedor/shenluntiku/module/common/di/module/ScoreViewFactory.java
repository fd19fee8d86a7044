/*
 * Exposes ScoreModule's stored view through the Factory interface. get delegates to
 * provideFromModule and then to provideChecked for a null check.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.ScoreContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ScoreContract.View2 held by ScoreModule, the same object on every get.
 */
public final class ScoreViewFactory implements Factory<ScoreContract.View2> {
  private final ScoreModule module;

  public ScoreViewFactory(ScoreModule module) {
    this.module = module;
  }

  @Override
  public ScoreContract.View2 get() {
    return provideFromModule(module);
  }

  public static ScoreContract.View2 provideFromModule(ScoreModule module) {
    return provideChecked(module);
  }

  public static ScoreViewFactory create(ScoreModule module) {
    return new ScoreViewFactory(module);
  }

  public static ScoreContract.View2 provideChecked(ScoreModule instance) {
    // A null view is not stopped when ScoreModule is built, so it surfaces here as a
    // NullPointerException on each get.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
