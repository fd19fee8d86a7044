/*
 * Describes the BoxOnceStatus entity to ObjectBox: its names, model entity id 4, the three
 * properties id, type and status, the key reader and the cursor factory. Each EntityInfo getter
 * returns one of the static constants, and BoxOnceStatusCursor reads the property ids and
 * __ID_GETTER from here. Static fields initialise in textual order, so the properties must be
 * declared before __ALL_PROPERTIES and __ID_PROPERTY.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BoxOnceStatus_ implements EntityInfo<BoxOnceStatus> {

    public static final String __DB_NAME = "BoxOnceStatus";

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BoxOnceStatus> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<BoxOnceStatus> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BoxOnceStatus> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __ENTITY_NAME = "BoxOnceStatus";

    public static final int __ENTITY_ID = 4;

    public static final Class<BoxOnceStatus> __ENTITY_CLASS = BoxOnceStatus.class;

    public static final CursorFactory<BoxOnceStatus> __CURSOR_FACTORY = new BoxOnceStatusCursor.Factory();

    @Internal
    static final BoxOnceStatusIdGetter __ID_GETTER = new BoxOnceStatusIdGetter();

    public final static BoxOnceStatus_ __INSTANCE = new BoxOnceStatus_();

    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    /**
     * Property ids need not be contiguous: type has id 3 and status id 4 while both sit right
     * after id at positions 1 and 2. The cursor tags stored values with these ids.
     */
    public final static Property type = new Property(1, 3, String.class, "type");

    /**
     * Declared as boolean, though the cursor writes it as the number 1 or 0.
     */
    public final static Property status = new Property(2, 4, boolean.class, "status");

    /**
     * Array order must match each property's first constructor argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id,
        type,
        status
    };

    public final static Property __ID_PROPERTY = id;

    @Internal
    static final class BoxOnceStatusIdGetter implements IdGetter<BoxOnceStatus> {
        @Override
        public long getId(BoxOnceStatus object) {
            // Returns the entity's key unchanged; a null object throws NullPointerException.
            return object.getId();
        }
    }

}
