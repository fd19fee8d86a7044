/*
 * ObjectBox cursor for BoxCorrectAnswer. put reads the answer content string and the ssId number,
 * writes both with their property ids in one native collect call, and assigns the returned id to
 * the entity. The property ids and the id getter are taken from BoxCorrectAnswer_, which owns this
 * class's Factory.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "BoxCorrectAnswer".
 */
public final class BoxCorrectAnswerCursor extends Cursor<BoxCorrectAnswer> {
    private final static BoxCorrectAnswer_.BoxCorrectAnswerIdGetter ID_GETTER = BoxCorrectAnswer_.__ID_GETTER;


    private final static int __ID_ssId = BoxCorrectAnswer_.ssId.id;
    private final static int __ID_answerContent = BoxCorrectAnswer_.answerContent.id;

    public BoxCorrectAnswerCursor(Transaction tx, long cursor, io.objectbox.BoxStore boxStore) {
        super(tx, cursor, BoxCorrectAnswer_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BoxCorrectAnswer entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BoxCorrectAnswer entity) {
        String answerContent = entity.getAnswerContent();
        // With null content, the string slot uses property id 0 and is skipped, so only ssId is
        // written.
        int __id2 = answerContent != null ? __ID_answerContent : 0;

        // ssId occupies the first numeric slot; every other string and numeric slot is filled with
        // id 0 and a null or 0 value.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, answerContent, 0, null, 0, null, 0, null, __ID_ssId, entity.getSsId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BoxCorrectAnswer> {
        @Override
        public Cursor<BoxCorrectAnswer> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BoxCorrectAnswerCursor(tx, cursor, boxStore);
        }
    }
}
