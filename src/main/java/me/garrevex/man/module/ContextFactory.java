/*
 * Supplies the application Context from AppModule, which asks the Application again on each call.
 * A null Context becomes a NullPointerException with a message instead of being returned. In the
 * component the result is cached after the first call.
 */
package me.garrevex.man.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule appModule;

  public ContextFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Context get() {
    return provideInstance(appModule);
  }

  public static Context provideInstance(AppModule appModule) {
    return provideContext(appModule);
  }

  public static ContextFactory create(AppModule appModule) {
    return new ContextFactory(appModule);
  }

  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
