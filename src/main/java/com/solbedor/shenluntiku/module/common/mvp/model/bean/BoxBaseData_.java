/*
 * ObjectBox metadata for BoxBaseData. It lists the id, type, data and version properties, gives
 * the entity name and id, and supplies the id getter and the cursor factory that build
 * BoxBaseDataCursor. The cursor copies its property ids from the fields here, so changing an id
 * here changes the id that put passes.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BoxBaseData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BoxBaseData_ implements EntityInfo<BoxBaseData> {

    // Properties
    public static final Property id = new Property(0, 1, long.class, "id", true, "id");
    /**
     * The arguments are the position in __ALL_PROPERTIES, the property id, the Java type and the
     * name. type, data and version get ids 2, 3 and 4, the values BoxBaseDataCursor sends.
     */
    public static final Property type = new Property(1, 2, int.class, "type");
    public static final Property data = new Property(2, 3, String.class, "data");
    public static final Property version = new Property(3, 4, int.class, "version");

    public static final Property[] __ALL_PROPERTIES = {
        id,
        type,
        data,
        version
    };

    /**
     * The id property, marked as the id by its true argument above, is the one getIdProperty
     * returns.
     */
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

    public static final String __DB_NAME = "BoxBaseData";
    public static final String __ENTITY_NAME = "BoxBaseData";

    public static final int __ENTITY_ID = 12;
    public static final Class<BoxBaseData> __ENTITY_CLASS = BoxBaseData.class;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BoxBaseData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final CursorFactory<BoxBaseData> __CURSOR_FACTORY = new BoxBaseDataCursor.Factory();

    @Internal
    static final BoxBaseDataIdGetter __ID_GETTER = new BoxBaseDataIdGetter();

    @Internal
    static final class BoxBaseDataIdGetter implements IdGetter<BoxBaseData> {
        @Override
        public long getId(BoxBaseData entity) {
            return entity.getId();
        }
    }

    @Override
    public IdGetter<BoxBaseData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BoxBaseData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * It is built after all other static fields and is the instance BoxBaseDataCursor hands to its
     * superclass.
     */
    public static final BoxBaseData_ __INSTANCE = new BoxBaseData_();

}
