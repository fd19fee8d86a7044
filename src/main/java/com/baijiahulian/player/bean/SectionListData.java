/*
 * Gson target for a response made of code, msg and a data object whose section_list becomes a
 * SectionItem array.
 */
package com.baijiahulian.player.bean;

import com.google.gson.annotations.SerializedName;

public class SectionListData {

  public int code;

  public String msg;

  public SectionList data;

  public static class SectionList {

    @SerializedName("section_list")
    public SectionItem[] sectionList;
  }
}
