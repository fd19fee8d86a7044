/*
 * Converts a UserInfo to and from a JSON string with Gson, nested objects included, so the
 * StoreBox interface in UserInfo can keep it under one string key.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import android.support.annotation.Nullable;

import com.google.gson.Gson;

import net.orange_box.storebox.adapters.base.BaseStringTypeAdapter;

public class UserInfoTypeAdapter extends BaseStringTypeAdapter<UserInfo> {
    @Nullable
    @Override
    public String adaptForPreferences(@Nullable UserInfo value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @Nullable
    @Override
    public UserInfo adaptFromPreferences(@Nullable String value) {
        Gson gson = new Gson();
        return gson.fromJson(value,UserInfo.class);
    }
}
