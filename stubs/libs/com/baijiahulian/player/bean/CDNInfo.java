// Stand-in for the Baijiayun video player SDK: not served by a registry; only what this project calls.
package com.baijiahulian.player.bean;

public class CDNInfo {
    public String url;
}
