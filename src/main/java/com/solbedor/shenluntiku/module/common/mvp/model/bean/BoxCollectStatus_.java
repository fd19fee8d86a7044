/*
 * ObjectBox metadata for BoxCollectStatus. It declares the id, resourceId, resourceType and status
 * properties, the entity name and id, and the id getter and cursor factory that create
 * BoxCollectStatusCursor. The cursor copies its property ids from the fields here, so the ids it
 * writes match these values.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BoxCollectStatus". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BoxCollectStatus_ implements EntityInfo<BoxCollectStatus> {

    // Properties
    public static final Property id = new Property(0, 1, long.class, "id", true, "id");
    public static final Property resourceId = new Property(1, 2, int.class, "resourceId");
    /**
     * Property ids need not follow position: resourceType is at position 2 with id 5, while status
     * is at position 3 with id 4. The cursor writes by id, while __ALL_PROPERTIES is ordered by
     * position.
     */
    public static final Property resourceType = new Property(2, 5, String.class, "resourceType");
    /**
     * status is declared as a boolean property, and the cursor stores it as 1 or 0.
     */
    public static final Property status = new Property(3, 4, boolean.class, "status");

    public static final Property[] __ALL_PROPERTIES = {
        id,
        resourceId,
        resourceType,
        status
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

    public static final String __DB_NAME = "BoxCollectStatus";
    public static final String __ENTITY_NAME = "BoxCollectStatus";

    public static final int __ENTITY_ID = 3;
    public static final Class<BoxCollectStatus> __ENTITY_CLASS = BoxCollectStatus.class;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BoxCollectStatus> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final CursorFactory<BoxCollectStatus> __CURSOR_FACTORY = new BoxCollectStatusCursor.Factory();

    @Internal
    static final BoxCollectStatusIdGetter __ID_GETTER = new BoxCollectStatusIdGetter();

    @Internal
    static final class BoxCollectStatusIdGetter implements IdGetter<BoxCollectStatus> {
        @Override
        public long getId(BoxCollectStatus entity) {
            return entity.getId();
        }
    }

    @Override
    public IdGetter<BoxCollectStatus> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BoxCollectStatus> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Created last among the static fields and passed by BoxCollectStatusCursor to its superclass.
     */
    public static final BoxCollectStatus_ __INSTANCE = new BoxCollectStatus_();

}
