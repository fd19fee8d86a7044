/*
 * Caches the current user's profile and writes it to StoreBox-backed preferences. login sets and
 * saves the profile in one step, while setUserInfo changes only memory. getUserInfo loads the
 * stored copy on first use, and ObjectBoxCache names its store after this profile's acUuid.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.data.b;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;

import me.garrevex.man.util.ContextUtils;

import net.orange_box.storebox.StoreBox;

public class UserInfoManager {

    private static UserInfoManager instance;

    private UserInfo.UserInfoPerferences preferences;

    private boolean loggedIn;

    private UserInfo userInfo;

    public static UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    private UserInfoManager() {
        preferences = StoreBox.create(ContextUtils.getContext(), UserInfo.UserInfoPerferences.class);

    }


    /**
     * Acts only if a profile is already in memory, since it does not load one; before getUserInfo
     * or login the call does nothing.
     */
    public void setNickname(String name) {
        if (userInfo != null) {
            userInfo.setNickname(name);
            saveUserInfo();
        }
    }

    /**
     * Follows the same rule as setNickname.
     */
    public void setWriting(int writing) {
        if (userInfo != null) {
            userInfo.setIsWriting(writing);
            saveUserInfo();
        }
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    public void login(UserInfo info) {
        this.loggedIn = true;
        setUserInfo(info);
        saveUserInfo();
    }


    public void saveUserInfo() {
        if (userInfo != null) {
            preferences.saveUserInfo(userInfo);
        }
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = loadUserInfo();
        }
        return userInfo;
    }


    private UserInfo loadUserInfo() {
        return preferences != null ? preferences.getUserInfo() : null;
    }

    public void logout() {
        if (preferences != null) {
            // An empty entry rather than clear(), as in TokenManager.clearToken.
            preferences.saveUserInfo(null);
        }
        loggedIn = false;
        // Dropping the cached profile makes the next getUserInfo read the preferences again.
        userInfo = null;
    }


}
