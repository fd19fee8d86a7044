/*
 * Supplies the Application from AppModule to the graph. get() goes through provideInstance to
 * provideApplication, which turns a null Application into a NullPointerException with a message,
 * so null never reaches dependents such as the cookie jar.
 */
package me.garrevex.man.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule appModule;

  public ApplicationFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Application get() {
    return provideInstance(appModule);
  }

  public static Application provideInstance(AppModule appModule) {
    return provideApplication(appModule);
  }

  public static ApplicationFactory create(AppModule appModule) {
    return new ApplicationFactory(appModule);
  }

  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
