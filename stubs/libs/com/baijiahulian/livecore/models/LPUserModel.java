// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.google.gson.annotations.SerializedName;

public class LPUserModel implements IUserModel {
    @SerializedName("id")
    public String userId;
    public LPConstants.LPUserType type;

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }
}
