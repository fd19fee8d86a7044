/*
 * Supplies the app Resources from AppModule, which reads them from the Application on each call. A
 * null result becomes a NullPointerException with a message. A null Application fails earlier,
 * inside AppModule, with a plain NullPointerException.
 */
package me.garrevex.man.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule appModule;

  public ResourcesFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Resources get() {
    return provideInstance(appModule);
  }

  public static Resources provideInstance(AppModule appModule) {
    return provideResources(appModule);
  }

  public static ResourcesFactory create(AppModule appModule) {
    return new ResourcesFactory(appModule);
  }

  public static Resources provideResources(AppModule instance) {
    return Preconditions.checkNotNull(instance.getResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
