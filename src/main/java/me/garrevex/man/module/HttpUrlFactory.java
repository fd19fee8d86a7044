/*
 * Supplies ApiConfig's base URL to Retrofit. If the configured string could not be parsed,
 * HttpUrl.parse left it null, so this throws a NullPointerException with a message on first use
 * rather than at ApiConfig.build().
 */
package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class HttpUrlFactory implements Factory<HttpUrl> {
  private final ApiConfig apiConfig;

  public HttpUrlFactory(ApiConfig apiConfig) {
    this.apiConfig = apiConfig;
  }

  @Override
  public HttpUrl get() {
    return provideInstance(apiConfig);
  }

  public static HttpUrl provideInstance(ApiConfig apiConfig) {
    return provideHttpUrl(apiConfig);
  }

  public static HttpUrlFactory create(ApiConfig apiConfig) {
    return new HttpUrlFactory(apiConfig);
  }

  public static HttpUrl provideHttpUrl(ApiConfig instance) {
    return Preconditions.checkNotNull(
        instance.getBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
