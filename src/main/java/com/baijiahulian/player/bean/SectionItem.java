/*
 * Gson-mapped section entry; the annotations map snake_case JSON keys such as video_id onto
 * camelCase fields.
 */
package com.baijiahulian.player.bean;

import com.google.gson.annotations.SerializedName;

public class SectionItem {

  @SerializedName("video_id")
  public long videoId;
  @SerializedName("partner_id")
  public long partnerId;
  public String title;
  @SerializedName("serial_number")
  public long serialNumber;
}
