/*
 * Describes the BoxReadStatus entity to ObjectBox: its names, model entity id 8, the three
 * properties id, resourceId and resourceType, the key reader and the cursor factory. Each
 * EntityInfo getter returns one of the static constants, and BoxReadStatusCursor reads the
 * property ids and __ID_GETTER from here. Static fields initialise in textual order, so the
 * properties must be declared before __ALL_PROPERTIES and __ID_PROPERTY.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BoxReadStatus_ implements EntityInfo<BoxReadStatus> {

    public static final String __DB_NAME = "BoxReadStatus";

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BoxReadStatus> getEntityClass() {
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
    public IdGetter<BoxReadStatus> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BoxReadStatus> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __ENTITY_NAME = "BoxReadStatus";

    public static final int __ENTITY_ID = 8;

    public static final Class<BoxReadStatus> __ENTITY_CLASS = BoxReadStatus.class;

    public static final CursorFactory<BoxReadStatus> __CURSOR_FACTORY = new BoxReadStatusCursor.Factory();

    @Internal
    static final BoxReadStatusIdGetter __ID_GETTER = new BoxReadStatusIdGetter();

    public final static BoxReadStatus_ __INSTANCE = new BoxReadStatus_();

    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    /**
     * Position 1 with property id 2; it is stored as an int.
     */
    public final static Property resourceId = new Property(1, 2, int.class, "resourceId");

    /**
     * Position 2 but property id 5; the cursor tags the string with 5, not with its position.
     */
    public final static Property resourceType = new Property(2, 5, String.class, "resourceType");

    /**
     * Array order must match each property's first constructor argument, 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id,
        resourceId,
        resourceType
    };

    public final static Property __ID_PROPERTY = id;

    @Internal
    static final class BoxReadStatusIdGetter implements IdGetter<BoxReadStatus> {
        @Override
        public long getId(BoxReadStatus object) {
            // Returns the entity's key unchanged; a null object throws NullPointerException.
            return object.getId();
        }
    }

}
