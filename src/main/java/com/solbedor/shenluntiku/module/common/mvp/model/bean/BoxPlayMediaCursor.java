/*
 * Writes BoxPlayMedia objects into the store. put sends the play list string and the current
 * position in one native collect call keyed by the object's id, then writes the returned id back.
 * Property ids come from BoxPlayMedia_; getId delegates to its id getter.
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
public final class BoxPlayMediaCursor extends Cursor<BoxPlayMedia> {

    private static final BoxPlayMedia_.BoxPlayMediaIdGetter ID_GETTER = BoxPlayMedia_.__ID_GETTER;

    private static final int __ID_playList = BoxPlayMedia_.playList.id;
    private static final int __ID_currentPlayPosition = BoxPlayMedia_.currentPlayPosition.id;

    public BoxPlayMediaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BoxPlayMedia_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BoxPlayMedia entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(BoxPlayMedia entity) {
        String playList = entity.getPlayList();
        // A null playList gets id 0, marking its string slot as unused so nothing is written for
        // it.
        int __id2 = playList != null ? __ID_playList : 0;

        // playList fills the first string slot and the int currentPlayPosition is widened into the
        // first long slot; all other id/value pairs are 0 and unused. Since BoxPlayMedia starts
        // with id 1, a newly built object is put with key 1 unless setId changes it.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, playList, 0, null, 0, null, 0, null, __ID_currentPlayPosition, entity.getCurrentPlayPosition(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The returned key is written back so the object and the store agree on which row it is.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BoxPlayMedia> {
        @Override
        public Cursor<BoxPlayMedia> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BoxPlayMediaCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

}
