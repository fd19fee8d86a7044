/*
 * Describes the City entity to ObjectBox: its names, its numeric entity id, its three properties,
 * which property is the id, the cursor factory and the id getter. Every EntityInfo method here
 * just returns one of these static fields. CityCursor reads __INSTANCE, __ID_GETTER and each
 * Property's id from this class.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class City_ implements EntityInfo<City> {

    public static final String __DB_NAME = "City";

    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "City";

    public static final Class<City> __ENTITY_CLASS = City.class;

    /**
     * getCursorFactory returns this one shared factory, which builds a CityCursor from the
     * transaction, cursor handle and store it is given.
     */
    public static final CursorFactory<City> __CURSOR_FACTORY = new CityCursor.Factory();
    @Internal
    static final CityIdGetter __ID_GETTER = new CityIdGetter();

    public final static City_ __INSTANCE = new City_();


    /**
     * Only id passes true and a database name, and __ID_PROPERTY points to it as well.
     */
    public final static Property id = new Property(0, 7, long.class, "id", true, "id");


    public final static Property parent = new Property(1, 3, long.class, "parent");


    public final static Property name = new Property(2, 4, String.class, "name");


    /**
     * Array order matches each property's first constructor argument, 0 to 2.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            parent,
            name
    };

    public final static Property __ID_PROPERTY = id;


    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<City> getEntityClass() {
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
    public IdGetter<City> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public CursorFactory<City> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    /**
     * CityCursor.getId delegates here, and this reads City.getId directly.
     */
    @Internal
    static final class CityIdGetter implements IdGetter<City> {

        @Override
        public long getId(City object) {
            return object.getId();
        }

    }

}
