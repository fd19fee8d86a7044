/*
 * ObjectBox metadata for BoxCorrectAnswer. It declares the id, ssId and answerContent properties,
 * the entity name and id, and the id getter and cursor factory that create BoxCorrectAnswerCursor.
 * __INSTANCE is what the cursor gives its superclass, and the cursor reads the ssId and
 * answerContent property ids from the fields here.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BoxCorrectAnswer". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BoxCorrectAnswer_ implements EntityInfo<BoxCorrectAnswer> {

    // Properties
    public static final Property id = new Property(0, 1, long.class, "id", true, "id");
    /**
     * The second argument is the property id: 2 for ssId and 3 for answerContent. The first
     * argument is the index in __ALL_PROPERTIES.
     */
    public static final Property ssId = new Property(1, 2, int.class, "ssId");
    public static final Property answerContent = new Property(2, 3, String.class, "answerContent");

    public static final Property[] __ALL_PROPERTIES = {
        id,
        ssId,
        answerContent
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

    public static final String __DB_NAME = "BoxCorrectAnswer";
    public static final String __ENTITY_NAME = "BoxCorrectAnswer";

    /**
     * getEntityId returns this value, 16. The other entities in this package use 3, 12 and 13, so
     * no two of them share an id.
     */
    public static final int __ENTITY_ID = 16;
    public static final Class<BoxCorrectAnswer> __ENTITY_CLASS = BoxCorrectAnswer.class;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BoxCorrectAnswer> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * A single factory object is returned by every getCursorFactory call and is used to create
     * cursors for this entity.
     */
    public static final CursorFactory<BoxCorrectAnswer> __CURSOR_FACTORY = new BoxCorrectAnswerCursor.Factory();

    @Internal
    static final BoxCorrectAnswerIdGetter __ID_GETTER = new BoxCorrectAnswerIdGetter();

    @Internal
    static final class BoxCorrectAnswerIdGetter implements IdGetter<BoxCorrectAnswer> {
        @Override
        public long getId(BoxCorrectAnswer entity) {
            return entity.getId();
        }
    }

    @Override
    public IdGetter<BoxCorrectAnswer> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BoxCorrectAnswer> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final BoxCorrectAnswer_ __INSTANCE = new BoxCorrectAnswer_();

}
