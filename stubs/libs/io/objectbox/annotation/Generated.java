// Stand-in for ObjectBox 1.x (io.objectbox:objectbox-java): not served by the registry; only what this project calls.
package io.objectbox.annotation;

public @interface Generated {
    int value() default -1;
}
