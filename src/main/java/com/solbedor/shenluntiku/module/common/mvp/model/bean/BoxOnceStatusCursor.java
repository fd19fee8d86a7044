/*
 * Writes BoxOnceStatus objects into the store. put sends the string type and the boolean status in
 * one native collect call keyed by the object's id, then writes the returned id back onto the
 * object. Property ids come from BoxOnceStatus_ and getId uses its id getter.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor to put and get data from box.
 */
public final class BoxOnceStatusCursor extends Cursor<BoxOnceStatus> {

    private static final BoxOnceStatus_.BoxOnceStatusIdGetter ID_GETTER = BoxOnceStatus_.__ID_GETTER;

    private static final int __ID_type = BoxOnceStatus_.type.id;
    private static final int __ID_status = BoxOnceStatus_.status.id;

    public BoxOnceStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BoxOnceStatus_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BoxOnceStatus entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(BoxOnceStatus entity) {
        String type = entity.getType();
        // Id 0 marks the string slot as unused, so a null type is not written.
        int __id2 = type != null ? __ID_type : 0;

        // type fills the first of three string slots; status has no boolean slot, so it goes as 1
        // or 0 in the first long slot. All other id/value pairs are 0, meaning unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, type, 0, null, 0, null, 0, null, __ID_status, entity.getStatus() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the returned id lets a later put of the same object reuse its key instead of
        // passing 0 again.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BoxOnceStatus> {
        @Override
        public Cursor<BoxOnceStatus> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BoxOnceStatusCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

}
