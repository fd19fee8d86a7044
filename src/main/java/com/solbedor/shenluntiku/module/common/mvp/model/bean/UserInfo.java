/*
 * Holds a user profile: id, nickname, two avatar strings, the chosen exam type, occupation and
 * district, a writing flag and an account uuid. The nested StoreBox interface keeps the whole
 * object as one JSON string under "key_userinfo" in the "userinfo" preferences file, converted by
 * UserInfoTypeAdapter. ExamType, PositionInfo and District are therefore stored nested inside that
 * one string rather than under keys of their own.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import net.orange_box.storebox.annotations.method.ClearMethod;
import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.method.TypeAdapter;
import net.orange_box.storebox.annotations.type.FilePreferences;

public class UserInfo {
    private int userId;
    private String nickname;
    private String avatar;
    private String relativeAvatar;
    private ExamType examType;
    private PositionInfo occupation;
    private District district;
    /**
     * Flag held as an int, so it serializes as a number rather than a boolean.
     */
    private int isWriting;
    private String acUuid;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public ExamType getExamType() {
        return examType;
    }

    public void setExamType(ExamType examType) {
        this.examType = examType;
    }

    public PositionInfo getOccupation() {
        return occupation;
    }

    public void setOccupation(PositionInfo occupation) {
        this.occupation = occupation;
    }

    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public String getRelativeAvatar() {
        return relativeAvatar;
    }

    public String getAcUuid() {
        return acUuid;
    }

    public void setAcUuid(String acUuid) {
        this.acUuid = acUuid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRelativeAvatar(String relativeAvatar) {
        this.relativeAvatar = relativeAvatar;
    }

    public int getIsWriting() {
        return isWriting;
    }

    public void setIsWriting(int isWriting) {
        this.isWriting = isWriting;
    }

    /**
     * Reads and writes share one key and adapter, so a saved profile reads back in the same JSON
     * form; clear empties the userinfo file, which drops the stored profile.
     */
    @FilePreferences("userinfo")
    public interface UserInfoPerferences {
        @KeyByString("key_userinfo")
        @TypeAdapter(UserInfoTypeAdapter.class)
        UserInfo getUserInfo();

        @KeyByString("key_userinfo")
        @TypeAdapter(UserInfoTypeAdapter.class)
        void saveUserInfo(UserInfo userInfo);

        @ClearMethod
        void clear();
    }
}
