/*
 * Lists what the dependency graph hands out: the repository, the shared HTTP client and the image
 * loader.
 */
package me.garrevex.man.component;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.imageloader.ImageLoader;

import okhttp3.OkHttpClient;

public interface AppComponent {


    IntegrationManager provideRepository();

    OkHttpClient provideHttpClient();

    ImageLoader provideImageLoader();

}
