// Stand-in for ObjectBox 1.x (io.objectbox:objectbox-java): not served by the registry; only what this project calls.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;

/** Keeps copies of the stored objects (their property fields) by id, in memory. */
public class Box<T> {
    private final EntityInfo<T> info;
    private final TreeMap<Long, T> rows = new TreeMap<>();
    private final Map<String, Field> fields = new HashMap<>();
    private long lastId;
    BoxStore store;

    Box(EntityInfo<T> info) {
        this.info = info;
        for (Property p : info.getAllProperties()) {
            for (Class<?> c = info.getEntityClass(); c != null && !fields.containsKey(p.name); c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(p.name);
                    f.setAccessible(true);
                    fields.put(p.name, f);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
    }

    private T copy(T entity) {
        try {
            Constructor<T> k = info.getEntityClass().getDeclaredConstructor();
            k.setAccessible(true);
            T c = k.newInstance();
            for (Field f : fields.values()) f.set(c, f.get(entity));
            return c;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized long put(T entity) {
        long id = info.getCursorFactory().createCursor(new Transaction(), lastId + 1, store).put(entity);
        lastId = Math.max(lastId, id);
        rows.put(id, copy(entity));
        return id;
    }

    /**
     * Puts the objects one at a time, so if one put throws, the earlier ones stay stored.
     * ObjectBox puts a collection in a single transaction, where a failure stores none of them.
     */
    public synchronized void put(Collection<T> entities) {
        for (T e : entities) put(e);
    }

    public synchronized T get(long id) {
        T e = rows.get(id);
        return e == null ? null : copy(e);
    }

    public List<T> getAll() {
        return query().build().find();
    }

    public List<T> find(Property property, String value) {
        return query().equal(property, value).build().find();
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Copies of the objects whose property values equal the given ones (strings ignoring case, as 1.x does). */
    @Internal
    public synchronized List<T> find(List<Property> properties, List<Object> values) {
        List<T> out = new ArrayList<>();
        try {
            next:
            for (T e : rows.values()) {
                for (int i = 0; i < properties.size(); i++) {
                    Object v = fields.get(properties.get(i).name).get(e), want = values.get(i);
                    if (v instanceof Boolean) v = (Boolean) v ? 1L : 0L;
                    if (want instanceof String ? !((String) want).equalsIgnoreCase((String) v)
                            : !(v instanceof Number && ((Number) v).longValue() == (Long) want)) continue next;
                }
                out.add(copy(e));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
