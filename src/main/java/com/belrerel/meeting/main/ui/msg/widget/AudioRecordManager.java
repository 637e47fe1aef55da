/*
 * Records microphone audio to a file on its own HandlerThread. The public start and end calls only
 * post messages; RecordHandler then configures, starts or stops the MediaRecorder on that thread,
 * so recorder calls stay in a fixed order. A 60-second countdown ticks every 100 ms to report a
 * decibel level and ends the recording when time runs out. The recorder, the current file path and
 * the start and end times are shared between these steps, and the file path is cleared once a
 * recording is finished, discarded or failed.
 */
package com.belrerel.meeting.main.ui.msg.widget;

import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.belrerel.meeting.utils.file.FileAccessor;

import java.io.File;

public class AudioRecordManager{

    private static final String TAG = "AudioRecordManager";

    /**
     * Message codes for RecordHandler; only RECORD_START and RECORD_END are handled by its switch.
     */
    private static final int RECORD_START = 0x03;
    private static final int UPDATE_DB = 0x04;
    private static final int RECORD_END = 0x05;
    private MediaRecorder mMediaRecorder;

    //振幅
    private static final double BASE = 1.0;
    /**
     * Wall-clock milliseconds around a recording; their difference is the duration passed to
     * onRecordSuccess.
     */
    private long startTime;
    private long endTime;

    /**
     * Started in the constructor, so every recorder call runs on this one background looper.
     */
    HandlerThread handlerThread = new HandlerThread("audio_recorder");
    private Handler mHandler;
    private AudioRecordCallback mAudioRecordCallback;
    private String filePath;

    AudioRecordTimer mTimer;

    /**
     * Caps a recording at 60 s and polls the level every 100 ms; the flag lets a manual cancel
     * stop onFinish from ending a later recording.
     */
    private class AudioRecordTimer extends CountDownTimer{
        boolean isHadnCancel = false;

        public AudioRecordTimer() {
            super(60*1000,100);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            onDb(getDb());
        }

        @Override
        public void onFinish() {
            if (!isHadnCancel){
                endAudioRecord(false);
            }
        }

        public void hadnCancel(){
            isHadnCancel = true;
            cancel();
        }
    }

    public AudioRecordManager() {
        handlerThread.start();
        mHandler = new RecordHandler(handlerThread.getLooper());
    }

    /**
     * A still-queued start is dropped, and the old timer is hand-cancelled so its onFinish cannot
     * end the new recording. The new timer only starts once the recorder has started.
     */
    public void startAudioRecord(AudioRecordCallback audioRecordCallback){
        mAudioRecordCallback = audioRecordCallback;
        mHandler.removeMessages(RECORD_START);
        mHandler.obtainMessage(RECORD_START).sendToTarget();
        if (mTimer!=null){
            mTimer.hadnCancel();
        }
        mTimer = new AudioRecordTimer();
    }

    private void onRecordStart(){
        if (mAudioRecordCallback!=null){
            mAudioRecordCallback.onRecordStart();
        }
    }

    private void onDb(double db){
        if (mAudioRecordCallback!=null){
            mAudioRecordCallback.onDb(db);
        }

    }

    private void onRecordSuccess(){
        if (mAudioRecordCallback!=null){
            mAudioRecordCallback.onRecordSuccess(filePath,endTime - startTime);
        }
    }

    /**
     * Any pending end is replaced, so only the latest cancel flag counts; the flag travels boxed
     * in obj and is unboxed by RecordHandler.
     */
    public void endAudioRecord(boolean cancel){
        mHandler.removeMessages(RECORD_END);
        Message message = mHandler.obtainMessage(RECORD_END);
        message.obj = cancel;
        message.sendToTarget();
    }


    /**
     * 获取分贝
     */
    private double getDb(){
        try {
            if (mMediaRecorder == null) {
                return 0;
            }
            // getMaxAmplitude gives the peak since the previous call, so each tick reads a fresh
            // peak. For example, 1000 gives 20 × log10(1000) = 60 dB, and 3162 gives about 70 dB.
            // A ratio of 1 or less stays at 0.
            double ratio = mMediaRecorder.getMaxAmplitude() / BASE;
            double db = 0;// 分贝
            if (ratio > 1)
                db = 20 * Math.log10(ratio);
            return db;
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Stops the timer and removes any partial file; clearing filePath makes the later end step
     * return before reporting success.
     */
    private void recordError(){
        if (mTimer!=null){
            mTimer.hadnCancel();
        }
        if (!TextUtils.isEmpty(filePath)){
            File file = new File(filePath);
            if (file.exists()){
                file.delete();
            }
            filePath = null;
        }
    }

    /**
     * An existing recorder is reset back to its initial state and reused. The audio source must be
     * set before the output format, and the format before the encoder.
     */
    private void initAudioRecord(){
        try{
            if (mMediaRecorder == null){
                mMediaRecorder = new MediaRecorder();
            }else {
                mMediaRecorder.reset();
            }
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mediaRecorder, int i, int i1) {
                    recordError();
                }
            });
            mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mediaRecorder, int i, int i1) {

                }
            });
        }catch (Exception e){
            recordError();
        }


    }

    private void startAudioRecord(){
        FileAccessor.createFile();
        // The name comes from the current millisecond, for example msg_voice_123456.amr under
        // FILE_AUDIO, so successive recordings do not overwrite each other.
        filePath = String.format("%s/msg_voice_%d.amr",FileAccessor.FILE_AUDIO,System.currentTimeMillis());
        try {
            mMediaRecorder.setOutputFile(filePath);
            // Matches the timer's 60 s, so the recorder itself also stops at the cap.
            mMediaRecorder.setMaxDuration(60 * 1000);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Taken only after start() succeeds, so setup time is not counted in the duration.
            startTime = System.currentTimeMillis();
            mTimer.start();
        }catch (Exception e){
            recordError();
            Log.e(TAG,e.toString());
        }
    }

    /**
     * Returns early when no recorder exists, either because nothing was started or because this
     * end already ran.
     */
    private void endAudioRecordOnThred(boolean cancel){
        if (mMediaRecorder == null){
            return;
        }
        try {
            // stop() can throw when too little audio was recorded; the recorder is then released,
            // the partial file is discarded, and a length of 0 with no file lets the screen show
            // its too-short tip.
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }catch (Exception e){
            Log.e(TAG,e.toString());
            mMediaRecorder.release();
            mMediaRecorder = null;
            recordError();
            if (!cancel && mAudioRecordCallback!=null){
                mAudioRecordCallback.onRecordSuccess(null,0);
            }
        }

        if (mTimer!=null){
            mTimer.hadnCancel();
        }

        // An empty path means an error already discarded the file, so neither a delete nor a
        // success report is due.
        if (TextUtils.isEmpty(filePath)){
            return;
        }
        if (cancel){
            File file = new File(filePath);
            if (file.exists()){
                file.delete();
            }
            filePath = null;
        }else {
            // The duration is endTime minus startTime; a start at 1000 and an end at 4500 report
            // 3500 ms.
            endTime = System.currentTimeMillis();
            onRecordSuccess();
            filePath = null;
        }
    }





    /**
     * onRecordSuccess is called from the recorder thread, so any UI work in it has to be posted to
     * the main thread.
     */
    public interface AudioRecordCallback{
        void onRecordStart();
        void onDb(double db);
        void onRecordSuccess(String fileName,long timeInMillis);
    }

    /**
     * Runs on handlerThread's looper. For a start, it configures the recorder first, because
     * startAudioRecord needs a configured recorder.
     */
    private class RecordHandler extends Handler {

        public RecordHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case RECORD_START:
                    initAudioRecord();
                    startAudioRecord();
                    break;
                case RECORD_END:
                    boolean cancel = (Boolean) msg.obj;
                    endAudioRecordOnThred(cancel);
                    break;
                default:
                    break;
            }
        }
    }

}
