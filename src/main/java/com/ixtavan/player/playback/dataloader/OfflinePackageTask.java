/*
 * A task-queue item that parses a downloaded package file into PBRoomData with Gson and resolves
 * each signalling url as a path inside the package's folder. It completes with that data, or with
 * an error that names the file. An unreadable file or bad JSON is printed and then handled like a
 * package that lacks its main signal file.
 */
package com.ixtavan.player.playback.dataloader;

import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixtavan.player.mock.store.Segment;
import com.ixtavan.player.playback.bean.PBRoomData;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads a downloaded playback package: a file holding the room's data as JSON, whose signalling
 * files are named relative to the package's folder.
 */
public class OfflinePackageTask extends LPSDKTaskQueue.TaskItem<PBRoomData> {
    private final File packageFile;

    public OfflinePackageTask(String packagePath) {
        super(null);
        packageFile = new File(packagePath);
    }

    @Override
    public void run() {
        PBRoomData data = null;
        try (Reader reader = new FileReader(packageFile)) {
            data = new Gson().fromJson(reader, PBRoomData.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        // A package must at least name its main signal file. An empty file, for which Gson returns
        // null, fails here too.
        if (data == null || data.signal == null || data.signal.all == null) {
            setError(new LPError(-1, "回放文件无效：" + packageFile));
            return;
        }
        // For example, a package at p/room.json whose all.url is s/all.bin resolves that file to
        // p/s/all.bin.
        File dir = packageFile.getParentFile();
        for (PBRoomData.SignalFile f : new PBRoomData.SignalFile[]{data.signal.all, data.signal.chatFileInfo,
                data.signal.expression, data.signal.expressionDir}) {
            if (f != null && f.url != null) f.localFile = new File(dir, f.url);
        }
        if (data.signal.chat != null) {
            // Unlike the four signal files above, chat slices are resolved without checking their
            // url, so each slice must name one.
            for (Segment segment : data.signal.chat) segment.localFile = new File(dir, segment.url);
        }
        setResult(data);
    }
}
