/*
 * Describes the PositionInfo entity to ObjectBox: its name, entity id 18, its class, three
 * properties, its id getter and its cursor factory. MyObjectBox.builder() registers __INSTANCE,
 * and PositionInfoCursor reads its property ids and id getter from here. These ids must stay in
 * step with the PositionInfo block in MyObjectBox.getModel().
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PositionInfo_ implements EntityInfo<PositionInfo> {

    public static final String __DB_NAME = "PositionInfo";

    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "PositionInfo";

    public static final Class<PositionInfo> __ENTITY_CLASS = PositionInfo.class;

    /**
     * Creating the factory opens no cursor; a cursor exists only once createCursor is called with
     * a Transaction.
     */
    public static final CursorFactory<PositionInfo> __CURSOR_FACTORY = new PositionInfoCursor.Factory();

    @Internal
    static final PositionInfoIdGetter __ID_GETTER = new PositionInfoIdGetter();

    public final static PositionInfo_ __INSTANCE = new PositionInfo_();

    /**
     * Each Property takes its position in __ALL_PROPERTIES first and its model property id second:
     * id is at position 0 with id 1, name at 1 with id 2, and examId at 2 with id 4.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    public final static Property name = new Property(1, 2, String.class, "name");

    public final static Property examId = new Property(2, 4, long.class, "examId");

    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[] {
            id,
            name,
            examId
    };

    /**
     * Java runs static initializers in textual order, so __ALL_PROPERTIES and __ID_PROPERTY must
     * stay below the Property fields. Placed above them, they would capture null.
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
    public Class<PositionInfo> getEntityClass() {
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
    public IdGetter<PositionInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PositionInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Internal
    static final class PositionInfoIdGetter implements IdGetter<PositionInfo> {
        @Override
        public long getId(PositionInfo object) {
            return object.getId();
        }
    }

}
