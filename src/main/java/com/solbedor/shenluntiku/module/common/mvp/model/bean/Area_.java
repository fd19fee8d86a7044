/*
 * ObjectBox metadata for the Area entity. It declares the id, parent and name properties, gives
 * the entity name and id, and supplies the id getter and the cursor factory that create AreaCursor
 * instances. AreaCursor reads its property ids and id getter from here and receives __INSTANCE
 * through its constructor.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Area". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Area_ implements EntityInfo<Area> {

    // Properties
    public static final Property id = new Property(0, 7, long.class, "id", true, "id");
    /**
     * The second constructor argument is the property id that AreaCursor passes on put, here 3 for
     * parent and 4 for name. The first argument is the position in __ALL_PROPERTIES.
     */
    public static final Property parent = new Property(1, 3, long.class, "parent");
    public static final Property name = new Property(2, 4, String.class, "name");

    public static final Property[] __ALL_PROPERTIES = {
        id,
        parent,
        name
    };

    public static final Property __ID_PROPERTY = id;

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final String __DB_NAME = "Area";
    public static final String __ENTITY_NAME = "Area";

    public static final int __ENTITY_ID = 13;
    public static final Class<Area> __ENTITY_CLASS = Area.class;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Area> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final CursorFactory<Area> __CURSOR_FACTORY = new AreaCursor.Factory();

    @Internal
    static final AreaIdGetter __ID_GETTER = new AreaIdGetter();

    @Internal
    static final class AreaIdGetter implements IdGetter<Area> {
        @Override
        public long getId(Area entity) {
            return entity.getId();
        }
    }

    @Override
    public IdGetter<Area> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Area> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * It is declared last, so every static field above is already set when this instance is built.
     */
    public static final Area_ __INSTANCE = new Area_();

}
