/*
 * ObjectBox cursor for BoxItemData. put reads the json string and five numbers (valid time, create
 * time, type, type id and version code), writes them with their property ids in one native collect
 * call, and sets the returned id on the entity. The property ids and the id getter come from
 * BoxItemData_.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "BoxItemData".
 */
public final class BoxItemDataCursor extends Cursor<BoxItemData> {
    private final static BoxItemData_.BoxItemDataIdGetter ID_GETTER = BoxItemData_.__ID_GETTER;


    /**
     * These ids are resolved once, when the class loads, so put does not look them up on each
     * write.
     */
    private final static int __ID_type = BoxItemData_.type.id;
    private final static int __ID_typeId = BoxItemData_.typeId.id;
    private final static int __ID_json = BoxItemData_.json.id;
    private final static int __ID_validTime = BoxItemData_.validTime.id;
    private final static int __ID_versionCode = BoxItemData_.versionCode.id;
    private final static int __ID_createTime = BoxItemData_.createTime.id;

    public BoxItemDataCursor(Transaction tx, long cursor, io.objectbox.BoxStore boxStore) {
        super(tx, cursor, BoxItemData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BoxItemData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BoxItemData entity) {
        String json = entity.getJson();
        // A null json is sent with property id 0, so the string is skipped and only the numbers
        // are written.
        int __id3 = json != null ? __ID_json : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id3, json, 0, null, 0, null, 0, null, __ID_validTime, entity.getValidTime(), __ID_createTime, entity.getCreateTime(), __ID_type, entity.getType(), __ID_typeId, entity.getTypeId(), __ID_versionCode, entity.getVersionCode(), 0, 0, 0, 0, 0, 0);
        // After this, the entity holds its stored id, so putting it again targets the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BoxItemData> {
        @Override
        public Cursor<BoxItemData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BoxItemDataCursor(tx, cursor, boxStore);
        }
    }
}
