// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.google.gson.annotations.SerializedName;

public class LPMediaModel {
    @SerializedName("video_on")
    public boolean videoOn;
    public LPUserModel user;

    public IUserModel getUser() {
        return user;
    }
}
