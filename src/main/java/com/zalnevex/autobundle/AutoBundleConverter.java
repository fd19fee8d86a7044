package com.zalnevex.autobundle;

/**
 * Turns a field's value into a type a Bundle can hold, and back.
 */
public interface AutoBundleConverter<T, U> {

    U convert(T object);

    T original(U value);

    /** The default of {@link AutoBundleField#converter()}: the value goes into the Bundle as is. */
    final class None implements AutoBundleConverter<Object, Object> {
        @Override
        public Object convert(Object object) {
            return object;
        }

        @Override
        public Object original(Object value) {
            return value;
        }
    }
}
