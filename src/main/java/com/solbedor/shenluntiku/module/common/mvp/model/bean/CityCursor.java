/*
 * Writes City objects into an ObjectBox store through a cursor: property ids come from City_, and
 * put packs the entity's name and parent into one collect313311 call. The nested Factory lets
 * City_ create new cursors.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CityCursor extends Cursor<City> {

    private final static City_.CityIdGetter ID_GETTER = City_.__ID_GETTER;


    /**
     * These ids are read from City_'s Property objects, so they stay in step with its property
     * definitions.
     */
    private final static int __ID_parent = City_.parent.id;
    private final static int __ID_name = City_.name.id;


    public CityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, City_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(City entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(City entity) {

        String name = entity.getName();
        // A null name is passed with property id 0 instead of the name's id.
        int __id4 = name != null ? __ID_name : 0;


        long __assignedId = collect313311(cursor, entity.getId(), 3, __id4, name, 0, null, 0, null, 0, null, __ID_parent, entity.getParent(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back means the caller's object holds its stored id after put.
        entity.setId(__assignedId);
        return __assignedId;
    }


    @Internal
    static final class Factory implements CursorFactory<City> {

        @Override
        public Cursor<City> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CityCursor(tx, cursor, boxStore);
        }
    }

}
