// Stand-in for ObjectBox 1.x (io.objectbox:objectbox-java): not served by the registry; only what this project calls.
package io.objectbox;

public interface TxCallback<T> {
    void txFinished(T result, Throwable error);
}
