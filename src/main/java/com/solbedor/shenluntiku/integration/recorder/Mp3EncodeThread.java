/*
 * Encodes PCM frames from the recording thread to MP3 with LameUtil and writes them to one output
 * file. queueFrame copies each frame into a synchronized queue that this thread's Looper consumes.
 * A stop message drains or drops the rest, flushes, closes the file and the encoder, and quits the
 * loop. Completion and write errors reach the RecordListener given to the constructor, called on
 * this thread.
 */
package com.solbedor.shenluntiku.integration.recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.czt.mp3recorder.util.LameUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Owns its own Looper. AudioRecord periodic notifications arrive on this thread, and each one
 * encodes one queued frame. Message 1 drains the queue, flushes and ends the thread. Message 2
 * flushes and ends it without reporting completion. Message 3 reports an error.
 */
public class Mp3EncodeThread extends Thread implements AudioRecord.OnRecordPositionUpdateListener{


    private EncodeHandler handler;
    /**
     * Counted down once run() has created the handler; getHandler waits on it, so start() must
     * come before getHandler or the caller blocks for good.
     */
    private CountDownLatch handlerReady = new CountDownLatch(1);
    private List<PcmFrame> frameQueue = Collections.synchronizedList(new ArrayList<PcmFrame>());
    private FileOutputStream outputStream;
    private byte[] mp3Buffer;

    private RecordListener listener;

    public Mp3EncodeThread(File output, int bufferSize, RecordListener listener) throws FileNotFoundException {
        outputStream = new FileOutputStream(output);
        // Sized from the PCM buffer length: a bufferSize of 3840 gives 7200 + 3840 × 2 × 1.25 =
        // 16800 bytes. The same array is reused by every encode and by the final flush.
        mp3Buffer = new byte[(int) (7200 + (bufferSize * 2 * 1.25))];
        this.listener = listener;
    }

    /**
     * 用于编码消息传递
     */
    @Override
    public void run() {
        Looper.prepare();
        handler = new EncodeHandler(this);
        handlerReady.countDown(); // 通知handler准备好了
        Looper.loop();
    }


    public Handler getHandler() {
        try {
            // If this wait is interrupted, the stack trace is printed and the handler returned may
            // still be null.
            handlerReady.await(); // 等待直到handler 准备好了
        } catch (InterruptedException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return handler;
    }

    @Override
    public void onMarkerReached(AudioRecord audioRecord) {
        // Do nothing
    }

    @Override
    public void onPeriodicNotification(AudioRecord audioRecord) {
        encodeNextFrame();
    }


    private int encodeNextFrame() {
        int length = 0;

        if (frameQueue.size() > 0) {
            // Oldest frame first; the list is synchronized because queueFrame adds from the
            // recording thread while this thread removes.
            PcmFrame frame = frameQueue.remove(0);
            short[] buffer = frame.getSamples();
            length = frame.getLength();
            int bytesEncoded = LameUtil.encode(buffer, buffer, length, mp3Buffer);

            if (bytesEncoded > 0) {
                try {
                    outputStream.write(mp3Buffer, 0, bytesEncoded);
                } catch (IOException e) {
                    handler.sendEmptyMessage(3);
                    Log.e("record", "写入失败");
                }
            }
        }
        // Returns 0 only when the queue is empty, which ends the drain loop for message 1; a
        // failed write still returns the frame's length.
        return length;
    }


    private void flushAndClose() {
        int bytesWritten = LameUtil.flush(mp3Buffer);
        // The file and the encoder are closed even when the flush gives nothing to write.
        try {
            if (bytesWritten > 0) {
                outputStream.write(mp3Buffer, 0, bytesWritten);
            }
        } catch (IOException e) {
            handler.sendEmptyMessage(3);
            ThrowableExtension.printStackTrace(e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("record", "写入失败");
            }
            LameUtil.close();
        }
    }

    public void queueFrame(short[] buffer, int length) {

        frameQueue.add(new PcmFrame(buffer, length));
    }


    class EncodeHandler extends Handler {
        WeakReference<Mp3EncodeThread> encoderRef;

        public EncodeHandler(Mp3EncodeThread encoder) {
            encoderRef = new WeakReference<>(encoder);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 encodes any frames still queued before flushing, so the tail of the
            // recording is kept. Message 2 ends a recording that was not stopped: the rest is
            // dropped, and no onComplete follows.
            if (msg.what == 1 || msg.what == 2) {
                Mp3EncodeThread mp3EncodeThread = encoderRef.get();
                if (mp3EncodeThread != null) {
                    while (msg.what == 1 && mp3EncodeThread.encodeNextFrame() > 0)
                        ;
                    // Discards messages still pending on this handler, such as a second stop
                    // request, before the file is closed.
                    removeCallbacksAndMessages(null);
                    mp3EncodeThread.flushAndClose();
                    // Ends Looper.loop(), so run() returns and the thread finishes.
                    getLooper().quit();
                    if (msg.what == 1) {
                        listener.onComplete();
                    }
                }
            }
            if (msg.what == 3) {
                // Sent by encodeNextFrame or flushAndClose when writing to the file fails.
                listener.onUnknowError();
            }
            super.handleMessage(msg);
        }
    }


    private class PcmFrame {
        private short[] samples;
        private int length;

        public PcmFrame(short[] samples, int length) {
            // Copied because the recorder reuses one buffer for every read; without the copy, a
            // queued frame would be overwritten by the next read before it is encoded.
            this.samples = samples.clone();
            this.length = length;
        }

        public short[] getSamples() {
            return samples;
        }

        public int getLength() {
            return length;
        }
    }

}
