// Stand-in for the NiceVideoPlayer fork: a small working replacement written from the app's calls.
package com.xiao.nicevideoplayers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/** A video view over the framework MediaPlayer, drawn into a TextureView under its controller. */
public class NiceVideoPlayers extends FrameLayout implements TextureView.SurfaceTextureListener {
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = 5;

    private final FrameLayout container;
    private TxVideoPlayerControllers controller;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private String url;
    private Map<String, String> headers;
    private int state = STATE_IDLE;
    private boolean fullScreen;

    public NiceVideoPlayers(Context context) {
        this(context, null);
    }

    public NiceVideoPlayers(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, Map<String, String> headers) {
        if (state != STATE_IDLE && url != null && !url.equals(this.url)) {
            releasePlayer();
        }
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerControllers controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(state);
    }

    /** Opens the url and plays it once prepared. */
    public void start() {
        if (state != STATE_IDLE && state != STATE_ERROR) {
            return;
        }
        releaseMedia();
        NiceVideoPlayerManagers.instance().setCurrentNiceVideoPlayer(this);
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            setState(STATE_ERROR);
        }
    }

    /** Goes on after a pause or plays again after the end; opens the url when nothing is open. */
    public void restart() {
        if (mediaPlayer != null && (state == STATE_PAUSED || state == STATE_COMPLETED)) {
            NiceVideoPlayerManagers.instance().setCurrentNiceVideoPlayer(this);
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else {
            start();
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public void releasePlayer() {
        exitFullScreen();
        releaseMedia();
        if (NiceVideoPlayerManagers.instance().getCurrentNiceVideoPlayer() == this) {
            NiceVideoPlayerManagers.instance().setCurrentNiceVideoPlayer(null);
        }
        setState(STATE_IDLE);
    }

    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    boolean isPaused() {
        return state == STATE_PAUSED;
    }

    int getDuration() {
        return mediaPlayer != null && state >= STATE_PLAYING && state != STATE_ERROR ? mediaPlayer.getDuration() : 0;
    }

    int getCurrentPosition() {
        return mediaPlayer != null && state >= STATE_PLAYING && state != STATE_ERROR ? mediaPlayer.getCurrentPosition() : 0;
    }

    void seekTo(int ms) {
        if (mediaPlayer != null && state >= STATE_PLAYING && state != STATE_ERROR) {
            mediaPlayer.seekTo(ms);
        }
    }

    boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves the picture over the whole activity, in landscape. */
    void enterFullScreen() {
        Activity activity = activity();
        if (fullScreen || activity == null) {
            return;
        }
        removeView(container);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fullScreen = true;
        controller.onPlayStateChanged(state);
    }

    /** Puts the picture back in place; true when it was full screen. */
    boolean exitFullScreen() {
        Activity activity = activity();
        if (!fullScreen || activity == null) {
            return false;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        fullScreen = false;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
        return true;
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (surfaceTexture == null) {
            surfaceTexture = texture;
            surface = new Surface(texture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } else {
            // moved to or from full screen: keep drawing into the same texture
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
