/*
 * Reads the app's meta-data from the package manager and creates, by reflection, one instance for
 * each key whose value equals META_VALUE. An app without meta-data gets an empty list.
 */
package me.garrevex.man.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the AppInitializers named in the manifest: each application meta-data entry whose value
 * is {@link #META_VALUE} names an initializer class.
 */
public final class InitializerLoader {

    public static final String META_VALUE = "AppInitializer";

    private final Context context;

    public InitializerLoader(Context context) {
        this.context = context;
    }

    public List<AppInitializer> load() {
        List<AppInitializer> initializers = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if (META_VALUE.equals(info.metaData.get(key))) {
                        // The key must be a class name with a public no-argument constructor. A
                        // class that is not an AppInitializer fails the cast with a
                        // ClassCastException, which the catch below does not handle.
                        initializers.add((AppInitializer) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // Lookup and reflection failures surface as this one unchecked exception.
            throw new IllegalStateException("Unable to load AppInitializer", e);
        }
        return initializers;
    }
}
