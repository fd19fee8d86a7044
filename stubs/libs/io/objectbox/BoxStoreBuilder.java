// Stand-in for ObjectBox 1.x (io.objectbox:objectbox-java): not served by the registry; only what this project calls.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private Context context;
    private String name = "objectbox";

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = (Context) context;
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    /** The store's directory is files/objectbox/<name>, as in ObjectBox; nothing is written there. */
    public BoxStore build() {
        File base = context == null ? null : new File(context.getFilesDir(), "objectbox");
        return new BoxStore(new File(base, name).getPath(), model, entities);
    }
}
