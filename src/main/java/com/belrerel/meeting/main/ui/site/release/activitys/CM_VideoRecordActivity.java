/*
 * Shows a live camera preview on a SurfaceView and captures either one photo or one short video
 * through a CaptureVideoTimer button. When the surface is created, the camera opens and the
 * MediaRecorder is prepared once and discarded; this also first enables the orientation listener.
 * Taps call photoGraph, takePicture and mPicture, which write and re-rotate a JPEG. Long presses
 * call startRecord, and onFinishRecord then either keeps the clip via stopRecordSave or deletes it
 * via stopRecordUnSave. mCamera, mMediaRecorder, mTargetFile, isRecording and orientation are
 * shared by these paths, and the confirm button posts the result as a "VIDEO_RECORD" EventBus
 * event.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.main.ui.site.release.weight.CaptureVideoTimer;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.belrerel.meeting.utils.video.CM_DevicesUtils;
import com.belrerel.meeting.utils.video.CM_DexterUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CM_VideoRecordActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "CM_VideoRecordActivity";
    @BindView(R.id.main_surface_view)
    SurfaceView mainSurfaceView;
    @BindView(R.id.recordReturn)
    ImageView recordReturn;
    @BindView(R.id.recordCarry)
    ImageView recordCarry;
    @BindView(R.id.recordBottomArrow)
    ImageView recordBottomArrow;
    @BindView(R.id.takeDefault)
    AppCompatImageView takeDefault;
    @BindView(R.id.videoDefault)
    FrameLayout videoDefault;
    /**
     * Computed once in createView as ceil(25000 / (screenWidth / 2)); a 1080 px wide screen gives
     * ceil(46.3) = 47.
     */
    public int MAX_TIME;
    CaptureVideoTimer record;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Used for the surface's fixed size, the preview size, the picture size and the recorder's
     * video size, so all four match; both dimensions come from the screen height in createView.
     */
    private int videoWidth;
    private int videoHeight;
    private MediaRecorder mMediaRecorder;
    /**
     * True from a successful startRecord until one of the stop methods runs; both stop methods do
     * nothing while it is false.
     */
    private boolean isRecording;
    /**
     * Set false only when startRecord fails with an exception other than NullPointerException, and
     * true on success or on a NullPointerException.
     */
    private boolean isPerr;
    /**
     * The video file for the current recording; it is replaced on every startRecord and deleted by
     * stopRecordUnSave.
     */
    private File mTargetFile;
    boolean isVideo;//为true时不能再录制视频，只能拍照


    private String videoName;


    /**
     * Reused for every confirm; it is cleared and refilled before each post.
     */
    Map<String, Object> mParams = new HashMap<>();//监听的map
    private boolean isCancel;
    /**
     * Chooses whether the confirm event describes a photo or a video; a tap sets it true and a
     * long press sets it false.
     */
    private boolean isPicture;//判断是否是拍照

    private String imageName;
    /**
     * Passed through untouched from the launching Intent into the result event; it is 0 when the
     * caller used the two-argument launch.
     */
    int which;
    private Camera mCamera;

    //转屏监听
    private OrientationEventListener orientationEventListener;

    /**
     * 1 makes the next checkReverse search for the front camera, and 0 makes it search for the
     * back one; the value flips after each successful switch.
     */
    private int cameraPosition = 1;//前后摄像头

    /**
     * Read by getOrientation, so it must be updated before the display orientation is computed for
     * a newly opened camera.
     */
    private int mCameraId = 0;//当前打开的摄像头id

    /**
     * Set first by getLayoutId from the display rotation, then overwritten by startRecord from the
     * device orientation.
     */
    private int vio_angle = 2;//这个参数用来判断视频横竖屏问题(1:横屏  2：竖屏)。
    /**
     * Device orientation snapped to 0, 90, 180 or 270 by the orientation listener; startRecord
     * turns it into the video's rotation hint.
     */
    private int orientation;//横竖屏旋转角度


    /**
     * Receives the record button's gestures: a tap starts a photo, a long press starts a video,
     * and a release reports the recorded length.
     */
    private CaptureVideoTimer.TimerListener mTimerListener = new CaptureVideoTimer.TimerListener() {
        /**
         * 按下录制按钮
         */
        @Override
        public void onDown() {
            Log.i("按下录制按钮:::::::", "onDown=:");
        }

        /**
         * 录制结束回调
         * @param time 时长
         */
        @Override
        public void onFinishRecord(long time) {

            Log.i("录制时间:::::::::", time + "");

            // The clip is kept only when recording was not cancelled and lasted at least 2000 ms;
            // for example, 1500 ms is discarded with a toast and 2500 ms is saved.
            if (!isCancel) {//录像结束
                if (time < 2000) {//如果录制时间不够
                    if (isPerr) {
                        ToastUtils.showShort("时间太短");
                    } else {
                        ToastUtils.showShort("时间太短");
                    }

                    /**
                     * 直接停止并不保存
                     */
                    stopRecordUnSave(false);

                    return;
                }
                /**
                 * 停止录像并保存
                 */
                stopRecordSave();
                return;
            }
            /**
             * 直接停止并不保存
             */
            stopRecordUnSave(false);
            // Resets the cancel flag after the discard, so the next recording is judged normally.
            isCancel = false;
            ToastUtils.showShort("取消录制");
        }

        /**
         * 单击时拍照
         */
        @Override
        public void onTakePicture() {
            Log.i("按下录制按钮:::::::", "onTakePicture=:");
            // Must be set before photoGraph, because the confirm event later reads it to choose
            // between the photo and video fields.
            isPicture = true;
            photoGraph();
        }

        /**
         * 长按录制视频
         */
        @Override
        public void onRecordVideo() {
            //判断视频不能录制两个
            if (isVideo) {
                ToastUtils.showShort("您只能录制一个视频,请单击拍照");
                return;
            }

            isPicture = false;
            Log.i("按下录制按钮开始拍照:::::::", "onRecordVideo=:");
            // false means a real recording: the camera is unlocked, the recorder is started and
            // the timer runs.
            startRecord(false);
        }
    };
    /**
     * Receives the JPEG bytes from takePicture and writes them under a millisecond timestamp name
     * in the image directory. It then restores the UI and camera through stopCamera before
     * setImage re-rotates the saved file in place. Any failure is only logged, so no preview image
     * appears.
     */
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            imageName = System.currentTimeMillis() + ".jpg";
            File pictureFile = new File(FileAccessor.getImagePathName(), imageName);
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);

                fos.write(data);
                fos.close();

                stopCamera(pictureFile);
                setImage(pictureFile.getAbsolutePath());


            } catch (Exception e) {
                Log.i("保存图片::::::::::::", "保存图片失败" + e.getMessage());
            }
        }
    };

    /**
     * Starts the screen without a "which" extra, so createView falls back to 0.
     */
    public static void launch(Context mContext, boolean isVideo) {
        Intent intent = new Intent(mContext, CM_VideoRecordActivity.class);
        intent.putExtra("isVideo", isVideo);
        mContext.startActivity(intent);
    }


    public static void launch(Context mContext, boolean isVideo, int which) {
        Intent intent = new Intent(mContext, CM_VideoRecordActivity.class);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("which", which);
        mContext.startActivity(intent);
    }

    /**
     * Picks the layout for the current display rotation and records the matching vio_angle; 0 or
     * 180 gives the vertical layout with angle 2, 90 gives the horizontal layout, and 270 gives
     * the 270 variant, both with angle 1.
     */
    @Override
    public int getLayoutId() {
        if (getDisplayRotation() == 0 || getDisplayRotation() == 180) {
            //在竖屏下

            //设置录制角度
            vio_angle = 2;
            return R.layout.ac_video_record_vertical;
        } else {

            vio_angle = 1;
            //设置录制角度
            if (getDisplayRotation() == 90) {
                return R.layout.ac_video_record_horizontal;
            } else {
                //取得横屏270°旋转的方向
                return R.layout.ac_video_record_horizontal_270;
            }
        }
    }


    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used; everything is handled inside this activity.
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {

        setTitleGone();//设置不显示标题布局

        // The record button must be looked up here, before the timer listener is attached below.
        record = (CaptureVideoTimer) findViewById(R.id.capture_video_timer);// 录制按钮

        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to safe values when absent: video is allowed and which is 0.
            isVideo = intent.getBooleanExtra("isVideo", false);
            which = intent.getIntExtra("which", 0);
        }
        /**
         * 转屏监听
         */
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    //手机平放的时候，orientation的角度为-1，这时候不处理
                    return;
                }
                // Readings are snapped only inside ±10° windows around the four axes, and anything
                // between is ignored so the last snapped value stays. For example, 85 maps to 270,
                // 175 to 180 and 45 is dropped; the 90 and 270 readings are swapped on purpose to
                // match startRecord's mapping.
                int i = 0;
                if (orientation > 350 || orientation < 10) {
                    i = 0;
                } else if (orientation > 80 && orientation < 100) {
                    i = 270;
                } else if (orientation > 170 && orientation < 190) {
                    i = 180;
                } else if (orientation > 260 && orientation < 280) {
                    i = 90;
                } else {
                    return;
                }
                CM_VideoRecordActivity.this.orientation = i;
            }
        };

        //点击监听
        record.setTimerListener(mTimerListener);//capture_video_timer录像Timer

        // Not read anywhere else in this class.
        MAX_TIME = (int) Math.ceil(25000f / (ScreenUtils.getScreenWidth(this) / 2f));

        videoWidth = CM_DevicesUtils.getHeight(ScreenUtils.getScreenHeight(this));

        videoHeight = CM_DevicesUtils.getWidth(ScreenUtils.getScreenHeight(this));


        mSurfaceHolder = mainSurfaceView.getHolder();
        // The same size is applied later as the camera preview size, so the surface buffer and the
        // preview agree.
        mSurfaceHolder.setFixedSize(videoWidth, videoHeight);// 设置视频宽高
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);//SURFACE_TYPE_PUSH_BUFFERS   Surface创建需要的参数
        mSurfaceHolder.addCallback(this); // 设置SurfaceHolder的回调

        // Created early so that startRecord, called from surfaceCreated, finds a recorder;
        // startPreView creates a new one if surfaceDestroyed released it.
        mMediaRecorder = new MediaRecorder();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Converts the Surface rotation constant to degrees; any value outside the four constants is
     * treated as 0.
     */
    private int getDisplayRotation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                //竖屏
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                //横屏旋转270
                return 270;
        }
        return 0;
    }

    /**
     * Bound through ButterKnife; recordReverse has no field, so only its id is used here.
     */
    @OnClick({R.id.recordReturn, R.id.recordCarry, R.id.recordBottomArrow, R.id.recordReverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Restores the capture state: the photo and video previews and both action buttons are
            // hidden, and the record button is made clickable again and faded back in.
            case R.id.recordReturn://重拍
                takeDefault.setVisibility(View.GONE);
                videoDefault.setVisibility(View.GONE);
                record.setClickable(true);
                recordReturn.setVisibility(View.GONE);
                recordCarry.setVisibility(View.GONE);
                //fade in
                ObjectAnimator animatorFade = ObjectAnimator.ofFloat(this.record, "alpha", 0, 1);

                AnimatorSet animatorSetFade = new AnimatorSet();
                animatorSetFade.play(animatorFade);
                animatorSetFade.setDuration(500).start();//显示出来录制按钮

                break;
            // The activity is finished first and the result is posted afterwards. mTargetFile must
            // already have been set by startRecord, because its path is read for every confirm,
            // photos included. For a photo, imagePath is the image directory joined with the saved
            // file name.
            case R.id.recordCarry:
                finish();
                mParams.clear();
                mParams.put("videoUrl", mTargetFile.getAbsolutePath());
                mParams.put("vio_angle", vio_angle);
                mParams.put("vio_name", videoName);
                mParams.put("videoWidth", videoWidth);
                mParams.put("videoHeight", videoHeight);
                mParams.put("isPicture", isPicture);
                mParams.put("imagePath", FileAccessor.getImagePathName() + "/" + imageName);
                mParams.put("imageName", imageName);
                mParams.put("which", which);
                EventBus.getDefault().post(new EventBusBean("VIDEO_RECORD", mParams));
                break;
            case R.id.recordBottomArrow:
                finish();
                break;
            // The previews are hidden before switching because they would otherwise cover the new
            // camera's preview.
            case R.id.recordReverse:
                takeDefault.setVisibility(View.GONE);
                videoDefault.setVisibility(View.GONE);
                checkReverse();
                break;
        }
    }

    /**
     * Walks the cameras in id order and switches to the first one facing the side opposite the
     * current one, choosing by cameraPosition. The old camera is stopped and released before the
     * new one opens, because a camera can only be opened once. The preview display, focus mode and
     * sizes are reapplied before startPreview. When no camera faces the wanted side, nothing
     * changes, including cameraPosition.
     */
    private void checkReverse() {

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();//得到摄像头的个数
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);//得到每一个摄像头的信息

            //正式前后
            if (cameraPosition == 1) {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//前置
                    //现在是后置，变更为前置
                    //1、结束camera

                    mCamera.stopPreview();//结束
                    //2、释放之前的                                Camera release！
                    mCamera.release();
                    mCamera = null;
                    //3、打开前摄像头                              Camera open
                    mCamera = Camera.open(i);
                    // mCameraId is set before getOrientation, because getOrientation reads the
                    // sensor angle of mCameraId.
                    mCameraId = i;
                    int angle = getOrientation();
                    mCamera.setDisplayOrientation(angle);
                    try {
                        //这里必须对摄像头重设preview，否则无法开启预览
                        mCamera.setPreviewDisplay(mSurfaceHolder);

                        Camera.Parameters parameters = mCamera.getParameters();

                        List<String> supportedFocusModes = parameters.getSupportedFocusModes();

                        // Continuous-video focus is set only when the camera lists it; otherwise
                        // the default focus mode stays.
                        if (supportedFocusModes != null) {
                            for (String focusMode : supportedFocusModes) {
                                if (focusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                                }
                            }
                        }
                        parameters.setPreviewSize(videoWidth, videoHeight);
                        parameters.setPictureSize(videoWidth, videoHeight);
                        //设置摄像头属性
                        mCamera.setParameters(parameters);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mCamera.startPreview();//预览
                    cameraPosition = 0;
                    break;
                }
            } else {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {//后置
                    //现在是前置，变更为后置
                    //1、结束camera
                    mCamera.stopPreview();//结束
                    //2、释放之前的                                Camera release！
                    mCamera.release();
                    mCamera = null;
                    mCamera = Camera.open(i);
                    // Same step as in the front branch: the new id must be in place before
                    // getOrientation runs.
                    mCameraId = i;
                    int angle = getOrientation();
                    mCamera.setDisplayOrientation(angle);
                    try {
                        //这里必须对摄像头重设preview，否则无法开启预览
                        mCamera.setPreviewDisplay(mSurfaceHolder);
                        Camera.Parameters parameters = mCamera.getParameters();

                        List<String> supportedFocusModes = parameters.getSupportedFocusModes();

                        if (supportedFocusModes != null) {
                            for (String focusMode : supportedFocusModes) {
                                if (focusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                                }
                            }
                        }
                        parameters.setPreviewSize(videoWidth, videoHeight);
                        parameters.setPictureSize(videoWidth, videoHeight);
                        //设置摄像头属性
                        mCamera.setParameters(parameters);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mCamera.startPreview();//预览
                    // Resets to 1 so that the next switch looks for the front camera again.
                    cameraPosition = 1;
                    break;
                }
            }

        }
    }

    /**
     * 开启预览
     *
     * @param holder 预览用的SurfaceHolder
     */
    private void startPreView(SurfaceHolder holder) {
        Log.d(TAG, "startPreView: ");
        if (mCamera == null) {
            try {
                mCamera = Camera.open(0);
                // Reopening always starts at camera 0, so mCameraId must be reset to match.
                mCameraId = 0;
                if (mCamera == null) {
                    //打开相机失败时提示权限
                    CM_DexterUtils.isFinish = true;
                    CM_DexterUtils.showPerDialog(this);
                }
            } catch (Exception e) {
                //打开相机失败时提示权限
                CM_DexterUtils.isFinish = true;
                CM_DexterUtils.showPerDialog(this);
            }
        }

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        if (mCamera != null) {

            int angle = getOrientation();
            mCamera.setDisplayOrientation(angle);
            try {
                // 通过surfaceview显示取景画面
                mCamera.setPreviewDisplay(holder);
                Camera.Parameters parameters = mCamera.getParameters();
                List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                if (supportedFocusModes != null) {
                    for (String focusMode : supportedFocusModes) {
                        if (focusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                        }
                    }
                }
                parameters.setPreviewSize(videoWidth, videoHeight);
                parameters.setPictureSize(videoWidth, videoHeight);
                //设置摄像头属性
                mCamera.setParameters(parameters);
                mCamera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据当前屏幕旋转角度计算相机预览的显示角度
     */
    private int getOrientation() {
        int orientation = 0;
        //获取当前的屏幕旋转角度
        int rotation = getDisplayRotation();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            orientation = (info.orientation + rotation) % 360;
            // compensate the mirror
            orientation = (360 - orientation) % 360;
        } else { // back-facing
            orientation = (info.orientation - rotation + 360) % 360;
        }
        return orientation;
    }


    /**
     * Order matters: the preview must be running first, then startRecord(true) prepares the
     * recorder without starting it, and stopRecordUnSave(true) clears isRecording, deletes the
     * empty target file and enables the orientation listener.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.mSurfaceHolder = holder;
        //设置预览
        startPreView(holder);
        startRecord(true);
        stopRecordUnSave(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Everything is released and nulled, so a later surfaceCreated reopens the camera in
     * startPreView and creates a new recorder.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        orientationEventListener.disable();
        //释放相机和录制器
        if (mCamera != null) {
            Log.d(TAG, "surfaceDestroyed: ");
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }


    /**
     * isH true means the one-time preparation from surfaceCreated: the camera stays locked and the
     * recorder is prepared but neither started nor timed. isH false is a real recording: the
     * camera is unlocked for the recorder, then the recorder and the button's timer both start.
     * Recording is skipped when external storage is not mounted.
     */
    private void startRecord(boolean isH) {
        if (mMediaRecorder == null) return;

        // 判断存储卡是否已经准备好
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            // 重置MediaRecorder
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
            } else {
                mMediaRecorder.reset();
            }
            if (!isH) {
                // Camera.unlock must come before MediaRecorder.setCamera when the recorder is to
                // drive a camera this process holds.
                mCamera.unlock();
            }
            // 这里有顺序之分，必须在下面对应的位置设置，否则就会录制视频出错
            // 1、设置Camera
            mMediaRecorder.setCamera(mCamera);
            // 设置视频的采集方式
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // 设置音频采集方式
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            // 设置视频的输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);

            //设置视频尺寸
            mMediaRecorder.setVideoSize(videoWidth, videoHeight);

            // 设置视频编码
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // Chooses the bitrate by device: matching devices get 24 fps at 3 × 1024 × 1024 =
            // 3,145,728 bit/s, and all others keep the default frame rate at 3,500,000 bit/s.
            if (CM_DevicesUtils.isHuaWeiRongyao()) {
                // 设置帧率
                mMediaRecorder.setVideoFrameRate(24);
                mMediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);
            } else {
                mMediaRecorder.setVideoEncodingBitRate(3500000);
            }
            // videoName and the target file name each take their own call to currentTimeMillis, so
            // the two names can differ by a millisecond.
            videoName = System.currentTimeMillis() + ".mp4";
            mTargetFile = new File(FileAccessor.getVideoPathName(),

                    System.currentTimeMillis() + ".mp4");
            mMediaRecorder.setOutputFile(mTargetFile.getAbsolutePath());

            // 这句话告诉mMediaRecorder 播放SurfaceHolder里面有一个surface
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());

            // The recorder stops itself after 10 s, and the info listener below reacts when that
            // happens.
            mMediaRecorder.setMaxDuration(10 * 1000);

            //根据手机方向设置视频旋转角度
            if (orientation == 0) {
                //手机顶部在下部时
                vio_angle = 2;
                mMediaRecorder.setOrientationHint(90);
            } else if (orientation == 180) {
                //手机顶部在上时   反向竖屏
                vio_angle = 2;
                mMediaRecorder.setOrientationHint(270);//
            } else if (orientation == 90) {
                //手机顶部在右边时
                vio_angle = 1;
                mMediaRecorder.setOrientationHint(0);//
            } else if (orientation == 270) {
                //手机顶部在左边时
                vio_angle = 1;
                mMediaRecorder.setOrientationHint(180);//
            }

            // 准备、开始
            mMediaRecorder.prepare();
            if (!isH) {
                mMediaRecorder.start();
                record.startTimer();
            }
            // When the 10 s limit is reached, the button's timer is cancelled instead of calling a
            // stop method here.
            mMediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {//最大时间返回了
                    record.cancelTimer(true);//直接停止录像了
                }
            });
            // Set even after the isH preparation; this is what lets stopRecordUnSave(true) in
            // surfaceCreated delete the prepared file.
            isRecording = true;
            isPerr = true;
            Log.i("开始录制:::::::::", "");
        } catch (Exception e) {
            // Exceptions other than NullPointerException abort the recording and show the
            // permission dialog. A NullPointerException is only logged, and isRecording stays as
            // it was.
            if (!(e instanceof NullPointerException)) {
                Log.i("vivo的错误权限问题:::::::::", "" + e.getMessage());
                e.printStackTrace();
                isPerr = false;
                /**
                 * 直接停止并不保存
                 */
                stopRecordUnSave(isH);
                CM_DexterUtils.showPerDialog(this);
            } else {
                Log.i("oppo的错误权限问题:::::::::", "" + e.getMessage());
                isPerr = true;
            }
        }
    }

    /**
     * 停止录像并保存
     */
    private void stopRecordSave() {
        if (isRecording) {

            if (mMediaRecorder != null) {
                try {
                    mMediaRecorder.setOnErrorListener(null);
                    mMediaRecorder.setOnInfoListener(null);
                    mMediaRecorder.setPreviewDisplay(null);
                    mMediaRecorder.stop();
                } catch (Exception e) {
                }
            }

            isRecording = false;

            record.setClickable(false);

            recordReturn.setVisibility(View.VISIBLE);
            recordCarry.setVisibility(View.VISIBLE);

            //移动按钮位置并隐藏录制按钮
            float originRx = recordReturn.getTranslationX();
            float destinationRx = recordCarry.getTranslationX();
            float destinationTranslationXCenter = record.getTranslationX();
            // The return button slides in from the record button's position plus
            // screenWidth×90/375, and the confirm button slides from its own offset minus that
            // amount to the record button's position; on a 1080 px screen the offset is about 259
            // px.
            ObjectAnimator objectAnimatorC = ObjectAnimator.ofFloat(recordReturn, "translationX", destinationTranslationXCenter + ScreenUtils.getScreenWidth(this) * 90 / 375, originRx);
            ObjectAnimator objectAnimatorR = ObjectAnimator.ofFloat(recordCarry, "translationX", destinationRx - ScreenUtils.getScreenWidth(this) * 90 / 375, destinationTranslationXCenter);
            ObjectAnimator objectAnimatorFade = ObjectAnimator.ofFloat(this.record, "alpha", 1, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(objectAnimatorC).with(objectAnimatorR).with(objectAnimatorFade);
            animatorSet.setDuration(500).start();

            //刷新媒体库
            FileAccessor.sendNotice(mTargetFile.getAbsolutePath());
            Log.i("播放路径stopRecordSave", mTargetFile.getAbsolutePath());
            videoDefault.setVisibility(View.VISIBLE);//展示出来
        }
    }

    /**
     * 停止录制并删除录制的文件
     *
     * @param isH 为true时是初始化调用，不调用stop
     */
    private void stopRecordUnSave(boolean isH) {

        if (isRecording) {
            if (!isH) {
                try {
                    mMediaRecorder.stop();
                } catch (Exception e) {
                    Log.e("停止异常", String.valueOf(e.getMessage()));
                }
            }

            isRecording = false;
            if (mTargetFile.exists()) {
                mTargetFile.delete();
            }
            orientationEventListener.enable();//开启旋转监听

        }
    }

    //检查权限后拍照
    private void photoGraph() {
        // The photo is taken only when all three permissions are granted; on refusal the error
        // callback does nothing, so no photo is taken and no message is shown.
        new CM_Permissions().checkPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        takePicture();
                    }

                    @Override
                    public void error(boolean arg0) {


                    }
                });
    }

    /**
     * The photo is taken once autofocus reports back, whether or not focusing succeeded.
     */
    private void takePicture() {
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean b, Camera camera) {
                mCamera.takePicture(null, null, mPicture);
            }
        });
    }

    /**
     * 拍照后切换回后置摄像头并显示操作按钮
     *
     * @param file 拍摄的图片文件
     */
    private void stopCamera(File file) {
        //切换回后置摄像头
        cameraPosition = 0;
        checkReverse();

        record.setClickable(false);

        recordReturn.setVisibility(View.VISIBLE);
        recordCarry.setVisibility(View.VISIBLE);

        //移动按钮位置并隐藏录制按钮
        float originRx = recordReturn.getTranslationX();
        float destinationRx = recordCarry.getTranslationX();
        float destinationTranslationXCenter = record.getTranslationX();
        ObjectAnimator objectAnimatorC = ObjectAnimator.ofFloat(recordReturn, "translationX", destinationTranslationXCenter + ScreenUtils.getScreenWidth(this) * 90 / 375, originRx);
        ObjectAnimator objectAnimatorR = ObjectAnimator.ofFloat(recordCarry, "translationX", destinationRx - ScreenUtils.getScreenWidth(this) * 90 / 375, destinationTranslationXCenter);
        ObjectAnimator objectAnimatorFade = ObjectAnimator.ofFloat(this.record, "alpha", 1, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorC).with(objectAnimatorR).with(objectAnimatorFade);
        animatorSet.setDuration(500).start();
    }

    /**
     * Rewrites the saved photo upright in place, then shows it. The file is read, rotated by
     * readPictureDegree's result and saved over itself. If the save fails, the original is
     * deleted, so the list stays empty and nothing is displayed.
     */
    public void setImage(String value) {
        List<String> data = new ArrayList<>();
        String path = value;
        //第一步拿到返回的矩阵角度
        int degree = readPictureDegree(path);
        //第二步 读出图片
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        bitmap = rotaingImageView(degree, bitmap);
        //第三步 保存图片
        path = saveBitmap(bitmap, value);

        // saveBitmap returns "" on failure; a non-empty result is swapped back for the original
        // path, which names the same file.
        if (!TextUtils.isEmpty(path)) {
            path = value;
        } else {
            //删除原来的图片
            new File(value).delete();
        }
        if (new File(value).exists()) {
            data.add(path);
        }
        takeDefault.setVisibility(View.VISIBLE);
        GlideUtil.load(this, data.get(0), takeDefault);
    }


    /**
     * 读取照片exif信息，返回需要旋转的角度
     *
     * @param path 照片路径
     * @return 角度
     */
    private int readPictureDegree(String path) {
        int degree = 90;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 180;
                    Log.i("ORIENTATION_ROTATE_90", "ORIENTATION_ROTATE_90:::::::::");

                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 270;
                    Log.i("ORIENTATION_ROTATE_180", "ORIENTATION_ROTATE_180:::::::::");

                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    Log.i("ORIENTATION_ROTATE_270", "ORIENTATION_ROTATE_270:::::::::");
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片按照某个角度进行旋转
     *
     * @param degree 旋转角度
     * @param bm     需要旋转的图片
     * @return 旋转后的图片
     */
    private Bitmap rotaingImageView(int degree, Bitmap bm) {
        //旋转图片 动作
        Matrix matrix = new Matrix();

        matrix.setRotate(degree);
        System.out.println("angle2=" + degree);
        // 创建新的图片
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    /**
     * Overwrites path with the bitmap as JPEG at quality 100 and returns its absolute path. On a
     * file error it returns "", which setImage treats as failure. The FILE_IMAGE directory is
     * created first when it is missing.
     */
    public String saveBitmap(Bitmap bm, String path) {
        File f = new File(FileAccessor.FILE_IMAGE);
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(path);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            //这个刷新媒体库效果
            FileAccessor.sendNotice(file.getAbsolutePath());
            return file.getAbsolutePath();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
