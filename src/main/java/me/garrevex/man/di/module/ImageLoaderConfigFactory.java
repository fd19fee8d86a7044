/*
 * Dagger factory for ImageLoaderConfig. Each get() takes a GlideConfig from its provider, passes
 * it to ImageLoaderModule.provideImageLoaderConfig and rejects a null result.
 */
package me.garrevex.man.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.integration.imageloader.ImageLoaderConfig;
import me.garrevex.man.integration.imageloader.glide.GlideConfig;
import me.garrevex.man.module.ImageLoaderModule;

public final class ImageLoaderConfigFactory implements Factory<ImageLoaderConfig> {
  private final ImageLoaderModule module;

  /**
   * A Provider rather than a value, so a GlideConfig is fetched on each get call.
   */
  private final Provider<GlideConfig> glideConfigProvider;

  public ImageLoaderConfigFactory(ImageLoaderModule module, Provider<GlideConfig> glideConfigProvider) {
    this.module = module;
    this.glideConfigProvider = glideConfigProvider;
  }

  @Override
  public ImageLoaderConfig get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideImageLoaderConfig(glideConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; it keeps the module and provider as given.
   */
  public static ImageLoaderConfigFactory create(
      ImageLoaderModule module, Provider<GlideConfig> glideConfigProvider) {
    return new ImageLoaderConfigFactory(module, glideConfigProvider);
  }
}
