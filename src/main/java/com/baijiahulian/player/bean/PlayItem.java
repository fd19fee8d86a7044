/*
 * Gson-mapped rendition entry holding a size, a definition name and its CDN list.
 */
package com.baijiahulian.player.bean;

import com.google.gson.annotations.SerializedName;

public class PlayItem {

  public long size;

  public String definition;

  @SerializedName("cdn_list")
  public CDNInfo[] cdnList;
}
