// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPPresenterChangeModel {
    @SerializedName("presenter_id")
    public String presenterId;
}
