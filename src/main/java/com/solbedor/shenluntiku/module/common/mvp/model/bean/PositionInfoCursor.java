/*
 * Writes PositionInfo entities into ObjectBox. put() reads name and examId from the entity, passes
 * them with the entity's id to collect313311, and then writes the returned id back into the
 * entity. Factory builds this cursor for PositionInfo_.__CURSOR_FACTORY, and the property ids it
 * uses come from PositionInfo_.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused,unchecked")
public final class PositionInfoCursor extends Cursor<PositionInfo> {
    private final static PositionInfo_.PositionInfoIdGetter ID_GETTER = PositionInfo_.__ID_GETTER;

    /**
     * name.id is 2 and examId.id is 4, taken from PositionInfo_'s Property(1, 2, ...) and
     * Property(2, 4, ...).
     */
    private final static int __ID_name = PositionInfo_.name.id;
    private final static int __ID_examId = PositionInfo_.examId.id;



    public PositionInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PositionInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PositionInfo entity) {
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
    public final long put(PositionInfo entity) {
        String nameForId = entity.getName();
        // When name is null, property id 0 is passed in its slot, so no string is written under
        // name's id.
        int __id1 = nameForId != null ? __ID_name : 0;

        long __assignedId = collect313311(cursor, entity.getId(),
                3, __id1, nameForId, 0, null, 0, null, 0, null,
                __ID_examId,
                entity.getExamId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // setId runs after the write, so the entity object ends up holding the id the store
        // assigned.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<PositionInfo> {
        @Override
        public Cursor<PositionInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PositionInfoCursor(tx, cursor, boxStore);
        }
    }
}
