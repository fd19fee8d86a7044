// Stand-in for ObjectBox 1.x (io.objectbox:objectbox-java): not served by the registry; only what this project calls.
package io.objectbox.query;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

public class Query<T> {
    private final Box<T> box;
    private final List<Property> properties;
    private final List<Object> values;

    Query(Box<T> box, List<Property> properties, List<Object> values) {
        this.box = box;
        this.properties = properties;
        this.values = values;
    }

    public List<T> find() {
        return box.find(properties, values);
    }

    /** Null when nothing matches; more than one match is an error, as in ObjectBox. */
    public T findUnique() {
        List<T> l = find();
        if (l.size() > 1) throw new IllegalStateException("Query does not have a unique result (result count: " + l.size() + ")");
        return l.isEmpty() ? null : l.get(0);
    }
}
