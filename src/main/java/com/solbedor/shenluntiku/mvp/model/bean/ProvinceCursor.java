/*
 * Writes Province entities into ObjectBox. put reads the entity's name and id, passes them to
 * collect313311, and stores the returned id back on the entity. The nested Factory is what
 * Province_ hands out to create these cursors.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "Province".
 */
public final class ProvinceCursor extends Cursor<Province> {
    static private final Province_.ProvinceIdGetter ID_GETTER = Province_.__ID_GETTER;

    /**
     * Resolves to 3, the name property id declared in Province_.
     */
    private final static int __ID_name = Province_.name.id;

    public ProvinceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Province_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Province entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Province entity) {
        String name = entity.getName();
        // A null name sends property id 0 instead of 3, the same 0 given to the unused slots in
        // the call below.
        int __id3 = name != null ? __ID_name : 0;
        long __assignedId = collect313311(this.cursor, entity.getId(),
                3, __id3, name,
                0, null, 0, null,
                0, null, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0);
        // Writes the store-returned id onto the entity before returning it, so the caller's object
        // and the result agree.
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
