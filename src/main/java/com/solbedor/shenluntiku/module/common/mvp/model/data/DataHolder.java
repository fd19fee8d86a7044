package com.solbedor.shenluntiku.module.common.mvp.model.data;

/**
 * The app's local data holders under one name: DataHolder.ObjectBoxCache.getInstance() and
 * DataHolder.UserInfoManager.getInstance() hand out the single instances of data.b.ObjectBoxCache
 * and data.b.UserInfoManager.
 */
public final class DataHolder {

    private DataHolder() {
    }

    public static final class ObjectBoxCache {
        public static com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache getInstance() {
            return com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache.getInstance();
        }
    }

    public static final class UserInfoManager {
        public static com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager getInstance() {
            return com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager.getInstance();
        }
    }
}
