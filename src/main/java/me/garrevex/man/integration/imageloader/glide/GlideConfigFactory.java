/*
 * Dagger factory whose get builds a fresh GlideConfig on each call, with no url, no view and
 * strategy 0.
 */
package me.garrevex.man.integration.imageloader.glide;

import dagger.internal.Factory;

/**
 * The default Glide settings: cache everything.
 */
public final class GlideConfigFactory implements Factory<GlideConfig> {
  private static final GlideConfigFactory INSTANCE = new GlideConfigFactory();

  @Override
  public GlideConfig get() {
    return GlideConfig.builder().build();
  }

  public static GlideConfigFactory create() {
    return INSTANCE;
  }
}
