/*
 * Describes the ExamType entity to ObjectBox: its names, its numeric entity id, the id and name
 * properties, the cursor factory and the id getter. Every EntityInfo method returns one of these
 * static fields. ExamTypeCursor reads __INSTANCE, __ID_GETTER and name.id from this class.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ExamType_ implements EntityInfo<ExamType> {

    public static final String __DB_NAME = "ExamType";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "ExamType";

    public static final Class<ExamType> __ENTITY_CLASS = ExamType.class;

    /**
     * getCursorFactory returns this one shared factory, which builds an ExamTypeCursor from the
     * transaction, cursor handle and store it is given.
     */
    public static final CursorFactory<ExamType> __CURSOR_FACTORY = new ExamTypeCursor.Factory();
    @Internal
    static final ExamTypeIdGetter __ID_GETTER = new ExamTypeIdGetter();

    public final static ExamType_ __INSTANCE = new ExamType_();


    /**
     * Only id passes true and a database name, and __ID_PROPERTY points to it as well.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");


    public final static Property name = new Property(1, 2, String.class, "name");


    /**
     * Array order matches each property's first constructor argument, 0 then 1.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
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
    public Class<ExamType> getEntityClass() {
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
    public IdGetter<ExamType> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public CursorFactory<ExamType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    /**
     * ExamTypeCursor.getId delegates here, and this reads ExamType.getId directly.
     */
    @Internal
    static final class ExamTypeIdGetter implements IdGetter<ExamType> {

        @Override
        public long getId(ExamType object) {
            return object.getId();
        }

    }

}
