// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomUserOutModel {
    @SerializedName("user_id")
    public String userId;
}
