// Stand-in for ObjectBox 1.x (io.objectbox:objectbox-java): not served by the registry; only what this project calls.
package io.objectbox;

/** The store runs one write at a time (Box methods are synchronized), so a transaction carries no state. */
public class Transaction {
    Transaction() {
    }
}
