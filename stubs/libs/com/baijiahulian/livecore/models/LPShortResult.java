// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.models;

import com.google.gson.JsonElement;

public class LPShortResult {
    public int errNo;
    public String message;
    public JsonElement data;
}
