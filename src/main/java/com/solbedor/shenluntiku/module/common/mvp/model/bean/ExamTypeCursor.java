/*
 * Writes ExamType objects into an ObjectBox store through a cursor. Besides the id, put sends only
 * the name, and the property id and id getter come from ExamType_.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ExamTypeCursor extends Cursor<ExamType> {

    private final static ExamType_.ExamTypeIdGetter ID_GETTER = ExamType_.__ID_GETTER;


    private final static int __ID_name = ExamType_.name.id;


    public ExamTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExamType_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(ExamType entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(ExamType entity) {

        String name = entity.getName();
        // A null name is passed with property id 0 rather than the name's id.
        int __id2 = name != null ? __ID_name : 0;


        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The returned id is stored back on the entity, so the caller's object carries it after
        // put.
        entity.setId(__assignedId);
        return __assignedId;
    }


    /**
     * ExamType_ holds one instance of this factory and returns it from getCursorFactory.
     */
    @Internal
    static final class Factory implements CursorFactory<ExamType> {

        @Override
        public Cursor<ExamType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExamTypeCursor(tx, cursor, boxStore);
        }
    }

}
