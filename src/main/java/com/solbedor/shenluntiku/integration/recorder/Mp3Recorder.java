/*
 * Records 44100 Hz PCM from an AudioRecord on a worker thread and hands each read to an
 * Mp3EncodeThread, which writes outputFile. start() prepares the recorder and encoder on that
 * worker, then reads until stop(), interrupt() or a run of empty reads clears recording. status
 * and recording are volatile because callers change them while the loop reads them. Outcomes and
 * status changes are posted as message codes to a main-thread handler, which calls the
 * RecordListener there.
 */
package com.solbedor.shenluntiku.integration.recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.czt.mp3recorder.PCMFormat;
import com.czt.mp3recorder.util.LameUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileNotFoundException;

public class Mp3Recorder {

    private static final PCMFormat PCM_FORMAT = PCMFormat.PCM_16BIT;
    private AudioRecord audioRecord = null;
    private int bufferSize;
    private short[] buffer;
    private int volume;
    /**
     * Counts zero-length reads up from -100; on reaching 0 the recording ends, message 5 is sent
     * and the count resets. Non-empty reads do not reset it, so the 100 need not be consecutive.
     */
    private int silentFrames = -100; // 无声音帧数

    private Mp3EncodeThread encodeThread;
    private File outputFile;

    private volatile RecordStatus status;

    private volatile boolean recording;

    private RecordListener listener;


    /**
     * Runs on the main looper, so listener calls happen on the main thread: 1 onFileNotFound, 2
     * onPermissionError, 3 onUnknowError, 4 status in msg.obj, 5 onRecordMayUsed, 6 onComplete.
     * With no listener every message is dropped.
     */
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(listener ==null)return;
            if(msg.what==1)listener.onFileNotFound();

            if(msg.what==2){
                listener.onPermissionError();
            }
            if(msg.what == 3){
                listener.onUnknowError();
            }

            if(msg.what== 4){
                RecordStatus status = (RecordStatus) msg.obj;
                listener.onRecorderStatusChange(status);
            }

            if(msg.what == 5){
                listener.onRecordMayUsed();
            }
            if(msg.what == 6){
                listener.onComplete();
            }
        }
    };




    public Mp3Recorder(File outputFile, RecordListener listener) {
        this.status = RecordStatus.IDEL;
        recording = false;
        this.outputFile = outputFile;
        this.listener = listener;
    }


    public RecordStatus getStatus() {
        return status;
    }


    private void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isRecording() {
        return recording;
    }

    private void sendMessageWhat(int what){
       handler.sendEmptyMessage(what);
    }

    public synchronized void start() {

        // recording is set before the worker starts, so a second start() returns here while the
        // first is still preparing; each failure path clears it again.
        if (isRecording()) return;
        setRecording(true);

        new Thread() {
            @Override
            public void run() {

                try {
                    // 准备audioRecorder编码器
                    prepareRecorder();
                    audioRecord.startRecording();
                } catch (FileNotFoundException e) {
                    Log.e("record", "找不到录音文件");
                    setRecording(false);
                    sendMessageWhat(1);
                    return;
                } catch (IllegalStateException | IllegalArgumentException e) {
                    Log.e("record", "没有录音权限");
                    // A record that never started throws on stop, so it is released directly.
                    if (null != audioRecord) audioRecord.release();
                    // Ends the encoder thread without a flush, since no audio was captured.
                    if (null != encodeThread) encodeThread.getHandler().getLooper().quit();
                    setRecording(false);
                    sendMessageWhat(2);
                    return;
                } catch (Exception e) {
                    Log.e("record", String.valueOf(e));
                    setRecording(false);
                    sendMessageWhat(3);
                    return;
                }

                setRecording(true);

                setStatus(RecordStatus.SRART);

                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                while (isRecording()) {
                    // While paused the loop spins without reading; any status other than PAUSE
                    // lets it read again.
                    if (getStatus() == RecordStatus.PAUSE) {
                        continue;
                    }
                    int readSize = audioRecord.read(buffer, 0, bufferSize);
                    computeVolume(buffer, readSize);
                    if (readSize <= 0){
                        if(readSize==0) silentFrames++;

                        if (silentFrames >= 0&&readSize==0) {
                            setRecording(false);
                            silentFrames = -100;
                            sendMessageWhat(5);
                        }
                        continue;
                    }

                    // Only positive reads reach here, and queueFrame copies the buffer before the
                    // next read reuses it.
                    if (null != encodeThread) {
                        encodeThread.queueFrame(buffer, readSize);
                    }

                }
                releaseAudioRecord();

                // Only STOP tells the encoder to flush and finish. BREAK, or a stop caused by
                // silence, only closes the encoder and its file, and no onComplete follows.
                if(getStatus() == RecordStatus.STOP){
                    // encodeThread is set here, because reaching the loop means prepareRecorder
                    // succeeded.
                    Message.obtain(encodeThread.getHandler(), 1).sendToTarget();
                } else {
                    Message.obtain(encodeThread.getHandler(), 2).sendToTarget();
                }
            }

            // Root mean square of the samples read: 3 and -4 give sqrt((9 + 16) / 2) ≈ 3.5, stored
            // as 3. A read of 0 or less keeps the previous volume; each square of a short fits in
            // an int.
            private int computeVolume(short[] buffer, int read) {
                double value = 0;
                for (int i = 0; i < read; i++) {
                    value +=buffer[i] * buffer[i];
                }
                if (read > 0) {
                    volume = (int) Math.sqrt(value / read);

                }
                return volume;
            }
        }.start();
    }



    // 准备录音
    private void prepareRecorder() throws FileNotFoundException, IllegalArgumentException {
        bufferSize = AudioRecord.getMinBufferSize(44100,
                16, PCM_FORMAT.getAudioFormat());
        int bytesPerFrame = PCM_FORMAT.getBytesPerFrame();
        // Example: a minimum of 3528 bytes at 2 bytes per frame is 1764 frames; 1764 % 160 = 4, so
        // it rounds up to 1920 frames, a bufferSize of 3840.
        int firstSize = bufferSize / bytesPerFrame;
        // 缓冲区帧数对齐到160的整数倍
        if (firstSize % 160 != 0) {
            bufferSize = bytesPerFrame * (firstSize + (160 - firstSize % 160));
        }

        audioRecord = new AudioRecord(1,
                44100, 16, PCM_FORMAT.getAudioFormat(),
                bufferSize);

        buffer = new short[bufferSize];

        // Paired with LameUtil.close in the encoder's flushAndClose; both are static calls.
        LameUtil.init(44100, 1, 44100,
                32, 4);

        encodeThread = new Mp3EncodeThread(outputFile, bufferSize, new SimpleRecordListener() {
            @Override
            public void onComplete() {
                setStatus(RecordStatus.COMPLETE);
                sendMessageWhat(6);
            }

            @Override
            public void onUnknowError() {
                sendMessageWhat(3);
            }
        });

        // Must start before getHandler below, which blocks until the encoder's run() has made its
        // handler.
        encodeThread.start();

        // Position notifications are delivered on the encoder's looper, so encoding runs on that
        // thread, one encodeNextFrame every 160 frames.
        audioRecord.setRecordPositionUpdateListener(encodeThread, encodeThread.getHandler());

        audioRecord.setPositionNotificationPeriod(160);

    }

    public void stop() {
        // Status is set before recording is cleared so the exiting loop already sees STOP and
        // sends message 1; the reverse order could send 2 and lose onComplete.
        setStatus(RecordStatus.STOP);
        setRecording(false);

    }

    public void interrupt(){
        // BREAK makes the worker send the encoder message 2: the file is closed without draining
        // and no onComplete follows.
        setStatus(RecordStatus.BREAK);
        setRecording(false);
    }

    private void releaseAudioRecord() {
        if (null != audioRecord) {
            try {
                audioRecord.stop();
                // audioRecord is cleared only when stop and release both succeed.
                audioRecord.release();
                audioRecord = null;
            } catch (IllegalStateException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }


    public void pause() {
        setStatus(RecordStatus.PAUSE);
    }


    public void resume() {
        setStatus(RecordStatus.RESUME);

    }

    private void setStatus(RecordStatus status) {
        this.status = status;
        // Every change, SRART and COMPLETE included, is posted as message 4 so the listener sees
        // it on the main thread.
        notifyStatusChange(status);
    }

    private void notifyStatusChange(RecordStatus status) {

        Message message = handler.obtainMessage();
        message.what = 4;
        message.obj = status;
        handler.sendMessage(message);
    }
}
