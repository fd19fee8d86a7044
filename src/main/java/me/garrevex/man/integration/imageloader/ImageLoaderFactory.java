/*
 * Dagger factory that makes a new ImageLoader on each get, giving it whatever config the provider
 * returns at that moment as its default.
 */
package me.garrevex.man.integration.imageloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<ImageLoaderConfig> configProvider;

  public ImageLoaderFactory(Provider<ImageLoaderConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ImageLoader get() {
    return new ImageLoader(configProvider.get());
  }

  public static ImageLoaderFactory create(Provider<ImageLoaderConfig> configProvider) {
    return new ImageLoaderFactory(configProvider);
  }
}
