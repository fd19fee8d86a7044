/*
 * ObjectBox cursor that writes Area objects. put reads the entity's name and parent, hands them
 * with their property ids to one native collect call, and stores the returned id back on the
 * entity. The property ids and the id getter come from Area_, and Area_ in turn builds this
 * class's Factory, so the two classes must be changed together.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AreaCursor extends Cursor<Area> {
    private final static Area_.AreaIdGetter ID_GETTER = Area_.__ID_GETTER;


    private final static int __ID_parent = Area_.parent.id;
    private final static int __ID_name = Area_.name.id;

    public AreaCursor(Transaction tx, long cursor, io.objectbox.BoxStore boxStore) {
        super(tx, cursor, Area_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Area entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Area entity) {
        String name = entity.getName();
        // A null name is sent with property id 0 instead of its real id, so that slot is left out
        // of the write.
        int __id2 = name != null ? __ID_name : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, name, 0, null, 0, null, 0, null, __ID_parent, entity.getParent(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Area> {
        @Override
        public Cursor<Area> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AreaCursor(tx, cursor, boxStore);
        }
    }

}
