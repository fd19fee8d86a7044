/*
 * Converts a Token to and from a JSON string with Gson, so the StoreBox preferences interface in
 * Token can keep it under one string key.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import android.support.annotation.Nullable;

import com.google.gson.Gson;

import net.orange_box.storebox.adapters.base.BaseStringTypeAdapter;

public class TokenTypeAdapter extends BaseStringTypeAdapter<Token> {
    @Nullable
    @Override
    public String adaptForPreferences(@Nullable Token value) {
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @Nullable
    @Override
    public Token adaptFromPreferences(@Nullable String value) {
        Gson gson = new Gson();
        return gson.fromJson(value,Token.class);
    }
}
