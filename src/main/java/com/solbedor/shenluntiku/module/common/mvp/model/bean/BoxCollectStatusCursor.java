/*
 * ObjectBox cursor for BoxCollectStatus. put reads the resource type string, the resource id and
 * the status flag, passes them with their property ids to one native collect call, and stores the
 * returned id on the entity. The property ids and the id getter come from BoxCollectStatus_, which
 * builds this class's Factory.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "BoxCollectStatus".
 */
public final class BoxCollectStatusCursor extends Cursor<BoxCollectStatus> {
    private final static BoxCollectStatus_.BoxCollectStatusIdGetter ID_GETTER = BoxCollectStatus_.__ID_GETTER;


    private final static int __ID_resourceId = BoxCollectStatus_.resourceId.id;
    private final static int __ID_resourceType = BoxCollectStatus_.resourceType.id;
    private final static int __ID_status = BoxCollectStatus_.status.id;

    public BoxCollectStatusCursor(Transaction tx, long cursor, io.objectbox.BoxStore boxStore) {
        super(tx, cursor, BoxCollectStatus_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BoxCollectStatus entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BoxCollectStatus entity) {
        String resourceType = entity.getResourceType();
        // A null resource type is sent under property id 0, which leaves that string out of the
        // write.
        int __id2 = resourceType != null ? __ID_resourceType : 0;

        // The boolean status goes into a numeric slot as 1 for true and 0 for false. Slots not in
        // use pass id 0 and value 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, resourceType, 0, null, 0, null, 0, null, __ID_resourceId, entity.getResourceId(), __ID_status, entity.getStatus() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BoxCollectStatus> {
        @Override
        public Cursor<BoxCollectStatus> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BoxCollectStatusCursor(tx, cursor, boxStore);
        }
    }
}
