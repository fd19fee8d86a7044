/*
 * Describes the BoxPlayMedia entity to ObjectBox: its names, model entity id 9, the three
 * properties id, playList and currentPlayPosition, the key reader and the cursor factory.
 * BoxPlayMediaCursor reads the property ids and __ID_GETTER from here and passes __INSTANCE to its
 * superclass. Static fields initialise in textual order, so properties must be declared before the
 * array and __ID_PROPERTY that refer to them.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BoxPlayMedia_ implements EntityInfo<BoxPlayMedia> {

    public static final String __DB_NAME = "BoxPlayMedia";

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BoxPlayMedia> getEntityClass() {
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
    public IdGetter<BoxPlayMedia> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BoxPlayMedia> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __ENTITY_NAME = "BoxPlayMedia";

    public static final int __ENTITY_ID = 9;

    public static final Class<BoxPlayMedia> __ENTITY_CLASS = BoxPlayMedia.class;

    public static final CursorFactory<BoxPlayMedia> __CURSOR_FACTORY = new BoxPlayMediaCursor.Factory();

    @Internal
    static final BoxPlayMediaIdGetter __ID_GETTER = new BoxPlayMediaIdGetter();

    public final static BoxPlayMedia_ __INSTANCE = new BoxPlayMedia_();

    /**
     * Key property at position 0 with property id 1, stored under the name id.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    public final static Property playList = new Property(1, 2, String.class, "playList");

    /**
     * Position 2 but property id 4; the cursor uses the id, so keep it when editing this line.
     */
    public final static Property currentPlayPosition = new Property(2, 4, int.class, "currentPlayPosition");

    /**
     * Array order must follow each property's first constructor argument, 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id,
        playList,
        currentPlayPosition
    };

    public final static Property __ID_PROPERTY = id;

    @Internal
    static final class BoxPlayMediaIdGetter implements IdGetter<BoxPlayMedia> {
        @Override
        public long getId(BoxPlayMedia object) {
            // Returns the key as held on the entity; a null object throws NullPointerException.
            return object.getId();
        }
    }

}
