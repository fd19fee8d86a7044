package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Gson binding from NetworkModule. Each get() makes a new instance unless it is
 * wrapped in DoubleCheck.
 */
public final class GsonFactory implements Factory<com.google.gson.Gson> {
  private final NetworkModule networkModule;

  public GsonFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public com.google.gson.Gson get() {
    return provideInstance(networkModule);
  }

  public static com.google.gson.Gson provideInstance(NetworkModule networkModule) {
    return provideGson(networkModule);
  }

  public static GsonFactory create(NetworkModule networkModule) {
    return new GsonFactory(networkModule);
  }

  /**
   * Fails with NullPointerException if the module returns null.
   */
  public static com.google.gson.Gson provideGson(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
