package me.garrevex.man.integration;

import android.content.Context;

import me.garrevex.man.module.ApiConfig;

/**
 * Configures the framework for an app: HTTP options before the graph is built, then services
 * against the built graph. Listed in the manifest's application meta-data under the value
 * {@link InitializerLoader#META_VALUE}.
 */
public interface AppInitializer {

    void applyOptions(Context context, ApiConfig.Builder builder);

    void registerComponents(Context context, IntegrationManager manager);
}
