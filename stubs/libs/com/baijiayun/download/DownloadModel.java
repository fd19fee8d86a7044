// Stand-in for the Baijiayun video downloader SDK (com.baijiayun.download): not served by a registry; only what this project calls.
package com.baijiayun.download;

/**
 * One download: videoName is the kind the task was created under ("video" or "playback"), and
 * the file is targetFolder/targetName. Lengths are in bytes.
 */
public class DownloadModel {
    public String videoName;
    public long videoId;
    public long roomId;
    public long sessionId;
    public String videoToken;
    public String extraInfo;
    public String targetFolder;
    public String targetName;
    public long downloadLength;
    public long totalLength;
}
