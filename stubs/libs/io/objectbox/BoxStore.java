// Stand-in for ObjectBox 1.x (io.objectbox:objectbox-java): not served by the registry; only what this project calls.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory store. Its data live as long as the process, under the store's directory name, so
 * closing a store and building it again with the same name and context finds the same objects.
 */
public class BoxStore implements Closeable {
    private static final Map<String, Map<Class<?>, Box<?>>> FILES = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes;
    private boolean closed;

    BoxStore(String directory, byte[] model, List<EntityInfo<?>> entities) {
        String m = new String(model);
        synchronized (FILES) {
            Map<Class<?>, Box<?>> b = FILES.get(directory);
            if (b == null) FILES.put(directory, b = new HashMap<>());
            boxes = b;
        }
        for (EntityInfo<?> e : entities) {
            if (!m.contains("\n" + e.getDbName() + ':' + e.getEntityId() + ';')) {
                throw new IllegalStateException("Entity " + e.getDbName() + " with id " + e.getEntityId() + " is not in the model");
            }
            synchronized (boxes) {
                Box<?> box = boxes.get(e.getEntityClass());
                if (box == null) boxes.put(e.getEntityClass(), box = new Box<>(e));
                box.store = this;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) throw new IllegalStateException("Store is closed");
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return box;
    }

    /** Runs the transaction at once on the calling thread, then reports to the callback. */
    public void runInTxAsync(Runnable runnable, TxCallback<Void> callback) {
        Throwable error = null;
        try {
            runnable.run();
        } catch (Throwable t) {
            error = t;
        }
        if (callback != null) callback.txFinished(null, error);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
