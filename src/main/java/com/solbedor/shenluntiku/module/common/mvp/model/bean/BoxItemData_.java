/*
 * Describes the BoxItemData entity to ObjectBox: its names, model entity id, seven properties, how
 * to read an object's key and which cursor factory to use. Every EntityInfo getter only returns
 * one of the static constants below, so a change to any name, number or property is made in those
 * constants. Static fields initialise top to bottom, so each property must be declared before
 * __ALL_PROPERTIES and __ID_PROPERTY, which copy references to them and would otherwise hold null.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class  BoxItemData_ implements EntityInfo<BoxItemData> {

    public static final String __DB_NAME = "BoxItemData";

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BoxItemData> getEntityClass() {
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
    public IdGetter<BoxItemData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BoxItemData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __ENTITY_NAME = "BoxItemData";

    /**
     * Model entity id for this type; each metadata class in this package gives a different value
     * (11 here, 7, 4, 9 and 8 in the others).
     */
    public static final int __ENTITY_ID = 11;

    public static final Class<BoxItemData> __ENTITY_CLASS = BoxItemData.class;

    public static final CursorFactory<BoxItemData> __CURSOR_FACTORY = new BoxItemDataCursor.Factory();

    @Internal
    static final BoxItemDataIdGetter __ID_GETTER = new BoxItemDataIdGetter();

    public final static BoxItemData_ __INSTANCE = new BoxItemData_();

    /**
     * The first argument is the property's position in __ALL_PROPERTIES, the second its property
     * id; here they move in step, so json sits at position 3 with property id 4. Only id is
     * flagged as the key, and it is stored under the name id.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    public final static Property type = new Property(1, 2, int.class, "type");

    public final static Property typeId = new Property(2, 3, int.class, "typeId");

    public final static Property json = new Property(3, 4, String.class, "json");

    public final static Property validTime = new Property(4, 5, long.class, "validTime");

    public final static Property versionCode = new Property(5, 6, int.class, "versionCode");

    public final static Property createTime = new Property(6, 7, long.class, "createTime");

    /**
     * Order must match each property's first constructor argument, since position 0 is id, 1 is
     * type, through 6 for createTime.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            typeId,
            json,
            validTime,
            versionCode,
            createTime
    };

    public final static Property __ID_PROPERTY = id;

    @Internal
    static final class BoxItemDataIdGetter implements IdGetter<BoxItemData> {
        @Override
        public long getId(BoxItemData object) {
            return object.getId();
        }
    }

}
