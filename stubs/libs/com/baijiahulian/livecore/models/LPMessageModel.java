// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.models;

/** A chat message: its text. */
public class LPMessageModel {
    public String content;
}
