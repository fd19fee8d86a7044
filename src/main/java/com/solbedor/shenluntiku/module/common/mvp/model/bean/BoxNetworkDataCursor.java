/*
 * Writes BoxNetworkData objects into the store. put reads the five data fields, passes them in a
 * single native collect call keyed by the object's current id, and stores the returned id back on
 * the object. Property ids are read once from BoxNetworkData_, and getId delegates to that class's
 * id getter, so this cursor and the metadata class must stay in agreement.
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
public final class BoxNetworkDataCursor extends Cursor<BoxNetworkData> {

    private static final BoxNetworkData_.BoxNetworkDataIdGetter ID_GETTER = BoxNetworkData_.__ID_GETTER;

    /**
     * type's property id is 5 while jsonData's is 2; values are tagged with these ids, not with
     * field order.
     */
    private static final int __ID_type = BoxNetworkData_.type.id;
    private static final int __ID_jsonData = BoxNetworkData_.jsonData.id;
    private static final int __ID_validTime = BoxNetworkData_.validTime.id;
    private static final int __ID_versionCode = BoxNetworkData_.versionCode.id;
    private static final int __ID_createTime = BoxNetworkData_.createTime.id;

    public BoxNetworkDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BoxNetworkData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BoxNetworkData entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(BoxNetworkData entity) {
        String jsonData = entity.getJsonData();
        // A null jsonData gets id 0, which marks its slot as unused, so no string is written for
        // it.
        int __id2 = jsonData != null ? __ID_jsonData : 0;

        // Arguments come as id/value pairs: three string slots, one byte-array slot, three long
        // slots, three int slots, a float and a double. type, an int, is widened into the third
        // long slot; versionCode takes the first int slot.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, jsonData, 0, null, 0, null, 0, null, __ID_validTime, entity.getValidTime(), __ID_createTime, entity.getCreateTime(), __ID_type, entity.getType(), __ID_versionCode, entity.getVersionCode(), 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means an object passed with id 0 that gets, say, 12 carries 12 into
        // its next put.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BoxNetworkData> {
        @Override
        public Cursor<BoxNetworkData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BoxNetworkDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
