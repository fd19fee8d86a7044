/*
 * Writes BoxReadStatus objects into the store. put sends resourceType and resourceId in one native
 * collect call keyed by the object's id, then writes the returned id back onto the object.
 * Property ids come from BoxReadStatus_ and getId delegates to its id getter, so both classes must
 * agree on them.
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
public final class BoxReadStatusCursor extends Cursor<BoxReadStatus> {

    private static final BoxReadStatus_.BoxReadStatusIdGetter ID_GETTER = BoxReadStatus_.__ID_GETTER;

    private static final int __ID_resourceId = BoxReadStatus_.resourceId.id;
    private static final int __ID_resourceType = BoxReadStatus_.resourceType.id;

    public BoxReadStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BoxReadStatus_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BoxReadStatus entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(BoxReadStatus entity) {
        String resourceType = entity.getResourceType();
        // Id 0 marks the string slot unused, so a null resourceType is left unwritten.
        int __id2 = resourceType != null ? __ID_resourceType : 0;

        // Despite the field order, resourceType is sent first, in the first string slot, and the
        // int resourceId is widened into the first long slot. All other id/value pairs are 0 and
        // unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, resourceType, 0, null, 0, null, 0, null, __ID_resourceId, entity.getResourceId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back lets the next put of this object update the same row rather than
        // send 0.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BoxReadStatus> {
        @Override
        public Cursor<BoxReadStatus> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BoxReadStatusCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

}
