/*
 * Supplies the cookie jar for the HTTP client by passing the Application from its provider to
 * NetworkModule.provideCookieJar. The Application is fetched only when get() runs, not when the
 * factory is created, so the component can build this factory before anything is requested.
 */
package me.garrevex.man.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class CookieJarFactory implements Factory<CookieJar> {
  private final NetworkModule networkModule;

  private final Provider<Application> applicationProvider;

  public CookieJarFactory(
      NetworkModule networkModule, Provider<Application> applicationProvider) {
    this.networkModule = networkModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CookieJar get() {
    return provideInstance(networkModule, applicationProvider);
  }

  public static CookieJar provideInstance(
      NetworkModule networkModule, Provider<Application> applicationProvider) {
    return provideCookieJar(networkModule, applicationProvider.get());
  }

  public static CookieJarFactory create(
      NetworkModule networkModule, Provider<Application> applicationProvider) {
    return new CookieJarFactory(networkModule, applicationProvider);
  }

  public static CookieJar provideCookieJar(NetworkModule instance, Application application) {
    // A null jar is rejected here, before it can reach ClientConfig and the OkHttp builder.
    return Preconditions.checkNotNull(
        instance.provideCookieJar(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
