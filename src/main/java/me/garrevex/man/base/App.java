/*
 * Sets up the process-wide application object and the dependency graph it hands out. onCreate
 * stores the singleton, registers AppManager for activity lifecycle callbacks, runs the tool
 * setup, and then builds the Dagger AppComponent. The initializers returned by InitializerLoader
 * are used twice. First each one adjusts the ApiConfig builder before the component is built. Then
 * each one registers components against the finished component's repository, so the build must sit
 * between the two loops.
 */
package me.garrevex.man.base;

import android.app.Application;

import java.util.List;

import me.garrevex.man.component.AppComponent;
import me.garrevex.man.component.DaggerAppComponent;
import me.garrevex.man.module.ApiConfig;
import me.garrevex.man.module.AppModule;
import me.garrevex.man.module.ImageLoaderModule;
import me.garrevex.man.module.LegacyModule;
import me.garrevex.man.module.NetworkModule;
import me.garrevex.man.integration.AppInitializer;
import me.garrevex.man.integration.InitializerLoader;
import me.garrevex.man.integration.ToolsInitializer;
import me.garrevex.man.integration.manager.AppManager;

public class App extends Application {

    /**
     * Assigned once in initAppComponent; getAppComponent returns null until onCreate has reached
     * that point.
     */
    private AppComponent appComponent;


    /**
     * Assigned at the very start of onCreate, so getInstance returns null only before the
     * application has been created.
     */
    private static App instance;

    /** System property naming the server that every request is sent to instead of its own host. */
    public static final String SERVER_PROPERTY = "app.server";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before the component is built, so AppManager also sees activities started by
        // code that runs during initialization.
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        initIntegrations();
        initAppComponent();
    }

    private void initIntegrations() {
        ToolsInitializer.init(this);
    }


    private void initAppComponent() {
        // Loaded once so that the same initializer list, in the same order, feeds both
        // applyOptions and registerComponents.
        List<AppInitializer>rootInitializers = new InitializerLoader(this).load();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .imageLoaderModule(new ImageLoaderModule())
                .legacyModule(new LegacyModule())
                .networkModule(new NetworkModule())
                .apiConfig(createHttpClient(this,rootInitializers))
                .build();
        // This loop runs after build() because provideRepository needs the finished component;
        // moving it above build would have no repository to hand out.
        for (AppInitializer i:rootInitializers){
            i.registerComponents(this,appComponent.provideRepository());
        }

    }

    private ApiConfig createHttpClient(Application application,List<AppInitializer>rootInitializers ){
        ApiConfig.Builder  configBuilder=ApiConfig.builder();
        // Default base URL. The initializers run after it, so any of them may replace it through
        // the builder.
        configBuilder.baseUrl("https://api.github.com");
        for (AppInitializer i:rootInitializers){
            i.applyOptions(application,configBuilder);
        }
        // 配置不同网络的地址: -Dapp.server=http://host:port/ sends every request there
        configBuilder.redirectTo(System.getProperty(SERVER_PROPERTY));
        return configBuilder.build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static App getInstance() {
        return instance;
    }
}
