/*
 * Describes the Province entity to ObjectBox: its name, entity id 15, its class, two properties,
 * its id getter and its cursor factory. MyObjectBox.builder() registers __INSTANCE, and
 * ProvinceCursor takes its property ids and id getter from here. These ids must match the Province
 * block in MyObjectBox.getModel().
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Province_ implements EntityInfo<Province> {

    public static final String __DB_NAME = "Province";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "Province";

    public static final Class<Province> __ENTITY_CLASS = Province.class;

    public static final CursorFactory<Province> __CURSOR_FACTORY = new ProvinceCursor.Factory();

    @Internal
    static final ProvinceIdGetter __ID_GETTER = new ProvinceIdGetter();

    public final static Province_ __INSTANCE = new Province_();

    /**
     * id sits at position 0 with model property id 4, and name at position 1 with id 3, matching
     * the Province model, where id is 4 and name is 3.
     */
    public final static Property id = new Property(0, 4, long.class, "id", true, "id");

    public final static Property name = new Property(1, 3, String.class, "name");

    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[] {
            id,
            name
    };

    /**
     * These declarations stay below id and name because static fields initialize in textual order;
     * placed earlier, they would hold null.
     */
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
            return object.getId();
        }
    }

}
