/*
 * Writes Province entities into ObjectBox. put() passes the entity's id and name to collect313311
 * and writes the returned id back into the entity. Factory builds this cursor for
 * Province_.__CURSOR_FACTORY, and the name's property id comes from Province_.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused,unchecked")
public final class ProvinceCursor extends Cursor<Province> {
    private final static Province_.ProvinceIdGetter ID_GETTER = Province_.__ID_GETTER;

    /**
     * name.id is 3, taken from Province_'s Property(1, 3, ...).
     */
    private final static int __ID_name = Province_.name.id;


    public ProvinceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Province_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Province entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     * <p>
     * Note: Assigns the ID property of the given entity.
     *
     * @return The ID of the entity.
     */
    @Override
    public final long put(Province entity) {
        String nameForId = entity.getName();
        // A null name sends property id 0 in place of 3, so nothing is written under name.
        int __id1 = nameForId != null ? __ID_name : 0;

        // Only the name string is passed. Province has no fields besides id and name, so every
        // numeric slot is zero.
        long __assignedId = collect313311(cursor, entity.getId(),
                3, __id1, nameForId, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The store's assigned id is copied back, so the caller's object holds it after put
        // returns.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Province> {
        @Override
        public Cursor<Province> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProvinceCursor(tx, cursor, boxStore);
        }
    }
}
