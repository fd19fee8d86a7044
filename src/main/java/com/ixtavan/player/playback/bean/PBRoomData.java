package com.ixtavan.player.playback.bean;

import com.baijiahulian.player.bean.VideoItem;
import com.ixtavan.player.mock.store.Segment;

import java.io.File;
import java.util.HashMap;

/**
 * A playback room: its video, its audio, its slides and the files of its recorded signalling.
 * The local files are set once fetched and are not written out with the rest.
 */
public class PBRoomData extends VideoItem {
    public String audioUrl;
    public PackageSignal packageSignal;
    public HashMap<String, String> pptFiles;
    public Signal signal;
    public String offlineVideoPath;

    public static class PackageSignal {
        public String packageUrl;
    }

    public static class Signal {
        public SignalFile all;
        public SignalFile chatFileInfo;
        public Segment[] chat;
        public SignalFile expression;
        public SignalFile expressionDir;
    }

    public static class SignalFile {
        public String url;
        public transient File localFile;
    }
}
