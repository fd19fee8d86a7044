/*
 * Gson target for a video's playback metadata: definitions, default definitions, ad lists,
 * per-definition PlayItem entries, a watermark and sections. The nested static classes are Gson
 * targets for the nested JSON objects. @SerializedName maps snake_case keys to field names where
 * they differ, and fields without it read keys of the same name.
 */
package com.baijiahulian.player.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoItem {

  @SerializedName("video_id")
  public long videoId;
  public String guid;
  public List<DefinitionItem> definition;
  public long duration;
  @SerializedName("logo_url")
  public String logoUrl;
  @SerializedName("report_interval")
  public int reportInterval;
  @SerializedName("vod_default_definition")
  public String vodDefaultDefinition;
  /**
   * Only the annotation ties this field to playback_default_definition; the shorter field name
   * plays no part in parsing.
   */
  @SerializedName("playback_default_definition")
  public String playbackDefDefinition;
  @SerializedName("start_video")
  public String startVideo;
  @SerializedName("end_video")
  public String endVideo;
  public AdInfo ad;
  @SerializedName("play_info")
  public PlayInfo playInfo;
  @SerializedName("init_pic")
  public String initPicture;
  @SerializedName("video_watermark")
  public WaterMark waterMark;
  @SerializedName("section_list")
  public SectionItem[] sectionList;
  @SerializedName("video_info")
  public SectionItem videoInfo;

  /**
   * start and end are arrays, so several ads can be listed before and after the video.
   */
  public static class AdInfo {

    public AdItemInfo[] start;
    public AdItemInfo[] end;
  }

  public static class AdItemInfo {

    @SerializedName("ad_id")
    public long adId;
    @SerializedName("ad_type")
    public int adType;
    @SerializedName("img_url")
    public String imageUrl;
    @SerializedName("click_jump_url")
    public String jumpUrl;
    public String description;
    @SerializedName("skip_ad")
    public int skipAd;
    @SerializedName("show_timer")
    public int showTimer;
    public int height;
    public int width;
    public int duration;
    @SerializedName("skip_ad_seconds")
    public int skipAdSeconds;
  }

  public static class DefinitionItem {

    public String type;
    public String name;
  }

  /**
   * JSON keys that begin with a digit cannot be Java identifiers, so 1080p and 720p are mapped
   * onto underscore-prefixed fields; high, superHD and low match their keys directly.
   */
  public static class PlayInfo {

    @SerializedName("1080p")
    public PlayItem _1080p;
    @SerializedName("720p")
    public PlayItem _720p;
    public PlayItem high;
    public PlayItem superHD;
    public PlayItem low;

  }

  public static class WaterMark {

    public String url;
    public String pos;
  }
}
