/*
 * Describes the BoxNetworkData entity to ObjectBox: its names, model entity id, six properties,
 * key reader and cursor factory. BoxNetworkDataCursor reads the property ids and the id getter
 * from here when its class loads, and hands __INSTANCE to its superclass, so the two classes
 * depend on each other's constants. Static fields initialise in textual order, so the properties
 * must be declared before __ALL_PROPERTIES and __ID_PROPERTY.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BoxNetworkData_ implements EntityInfo<BoxNetworkData> {

    public static final String __DB_NAME = "BoxNetworkData";

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BoxNetworkData> getEntityClass() {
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
    public IdGetter<BoxNetworkData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BoxNetworkData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __ENTITY_NAME = "BoxNetworkData";

    /**
     * Model entity id 7, distinct from the ids of the other metadata classes in this package.
     */
    public static final int __ENTITY_ID = 7;

    public static final Class<BoxNetworkData> __ENTITY_CLASS = BoxNetworkData.class;

    /**
     * Yields BoxNetworkDataCursor instances through its createCursor method.
     */
    public static final CursorFactory<BoxNetworkData> __CURSOR_FACTORY = new BoxNetworkDataCursor.Factory();

    @Internal
    static final BoxNetworkDataIdGetter __ID_GETTER = new BoxNetworkDataIdGetter();

    public final static BoxNetworkData_ __INSTANCE = new BoxNetworkData_();

    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    /**
     * Position and property id differ here: type is at position 1 but has id 5, and jsonData at
     * position 2 has id 2. The cursor tags values with the second number, so it is that one which
     * identifies the field.
     */
    public final static Property type = new Property(1, 5, int.class, "type");

    public final static Property jsonData = new Property(2, 2, String.class, "jsonData");

    public final static Property validTime = new Property(3, 3, long.class, "validTime");

    public final static Property versionCode = new Property(4, 4, int.class, "versionCode");

    public final static Property createTime = new Property(5, 6, long.class, "createTime");

    /**
     * Order must follow each property's first constructor argument, 0 for id through 5 for
     * createTime.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id,
        type,
        jsonData,
        validTime,
        versionCode,
        createTime
    };

    public final static Property __ID_PROPERTY = id;

    @Internal
    static final class BoxNetworkDataIdGetter implements IdGetter<BoxNetworkData> {
        @Override
        public long getId(BoxNetworkData object) {
            // Returns the entity's key as is; a null object throws NullPointerException.
            return object.getId();
        }
    }

}
