// Stand-in for the Baijiayun video downloader SDK (com.baijiayun.download): not served by a registry; only what this project calls.
package com.baijiayun.download.constant;

public enum TaskStatus {
    New, Downloading, Pause, Error, Finish
}
