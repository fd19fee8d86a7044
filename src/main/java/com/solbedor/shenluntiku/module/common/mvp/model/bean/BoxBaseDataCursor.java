/*
 * ObjectBox cursor for BoxBaseData. put gathers the data string and the type and version numbers,
 * writes them with their property ids in one native collect call, and sets the returned id on the
 * entity. The property ids and the id getter come from BoxBaseData_, which in turn holds this
 * class's Factory.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "BoxBaseData".
 */
public final class BoxBaseDataCursor extends Cursor<BoxBaseData> {
    private final static BoxBaseData_.BoxBaseDataIdGetter ID_GETTER = BoxBaseData_.__ID_GETTER;


    private final static int __ID_type = BoxBaseData_.type.id;
    private final static int __ID_data = BoxBaseData_.data.id;
    private final static int __ID_version = BoxBaseData_.version.id;

    public BoxBaseDataCursor(Transaction tx, long cursor, io.objectbox.BoxStore boxStore) {
        super(tx, cursor, BoxBaseData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BoxBaseData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BoxBaseData entity) {
        String data = entity.getData();
        // When data is null, its slot carries property id 0, so the string is not written.
        int __id2 = data != null ? __ID_data : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, data, 0, null, 0, null, 0, null, __ID_type, entity.getType(), __ID_version, entity.getVersion(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates its stored record
        // instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BoxBaseData> {
        @Override
        public Cursor<BoxBaseData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BoxBaseDataCursor(tx, cursor, boxStore);
        }
    }
}
