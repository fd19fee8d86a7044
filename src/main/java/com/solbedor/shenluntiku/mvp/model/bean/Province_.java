/*
 * Describes the Province entity to ObjectBox through static constants that the EntityInfo methods
 * return: names, entity id 15, the id and name properties, an id getter and a cursor factory.
 * MyObjectBox registers __INSTANCE, and the numbers here match MyObjectBox's model, where Province
 * has entity id 15, id property 4 and name property 3.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity info and properties of "Province".
 */
public final class Province_ implements EntityInfo<Province> {

    public static final String __DB_NAME = "Province";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "Province";

    public static final Class<Province> __ENTITY_CLASS = Province.class;

    /**
     * Builds ProvinceCursor.Factory, so cursors for this entity are ProvinceCursor objects.
     */
    public static final CursorFactory<Province> __CURSOR_FACTORY = new ProvinceCursor.Factory();

    @Internal
    static final ProvinceIdGetter __ID_GETTER = new ProvinceIdGetter();

    /**
     * Id
     */
    public final static Property id = new Property(0, 4, long.class, "id", true, "id");

    /**
     * Ordinal 1 with property id 3; ProvinceCursor reads this id as __ID_name.
     */
    public final static Property name = new Property(1, 3, String.class, "name");

    /**
     * Array order follows the ordinals: 0 for id, then 1 for name.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };

    public final static Property __ID_PROPERTY = id;

    public final static Province_ __INSTANCE = new Province_();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Province> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }


    @Override
    public IdGetter<Province> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Province> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class ProvinceIdGetter implements IdGetter<Province> {
        @Override
        public long getId(Province object) {
            // Reads the id straight from the entity; ProvinceCursor.getId delegates here.
            return object.getId();
        }
    }

}
