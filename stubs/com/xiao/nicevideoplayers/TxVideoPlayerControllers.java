// Stand-in for the NiceVideoPlayer fork: a small working replacement written from the app's calls.
package com.xiao.nicevideoplayers;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/** The controls over a NiceVideoPlayers: title, play/pause, progress, full screen; a tap shows or hides them. */
public class TxVideoPlayerControllers extends FrameLayout implements View.OnTouchListener {
    private final IViedeoCompleteListeners completeListener;
    private final TextView title;
    private final ImageView play;
    private final TextView message;
    private final LinearLayout bottom;
    private final TextView position;
    private final SeekBar seekBar;
    private final TextView duration;
    private final TextView fullScreen;
    private final Runnable progressUpdate = this::updateProgress;
    private NiceVideoPlayers player;
    private int state;
    private float downX;
    private float downY;

    public TxVideoPlayerControllers(Context context) {
        this(context, null);
    }

    public TxVideoPlayerControllers(Context context, IViedeoCompleteListeners completeListener) {
        super(context);
        this.completeListener = completeListener;
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        title = label(16);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        play = new ImageView(context);
        play.setOnClickListener(v -> togglePlay());
        addView(play, new LayoutParams(pad * 6, pad * 6, Gravity.CENTER));
        message = label(14);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        messageParams.topMargin = pad * 8;
        addView(message, messageParams);
        bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        bottom.setPadding(pad, 0, pad, 0);
        position = label(12);
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null) {
                    player.seekTo((int) ((long) player.getDuration() * bar.getProgress() / 1000));
                }
            }
        });
        duration = label(12);
        fullScreen = label(12);
        fullScreen.setPadding(pad, pad, 0, pad);
        fullScreen.setOnClickListener(v -> {
            if (player != null && !player.exitFullScreen()) {
                player.enterFullScreen();
            }
        });
        bottom.addView(position);
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(duration);
        bottom.addView(fullScreen);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 5, Gravity.BOTTOM));
        setOnTouchListener(this);
        onPlayStateChanged(NiceVideoPlayers.STATE_IDLE);
    }

    private TextView label(int sp) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The video's length in milliseconds, shown until it plays. */
    public void setLenght(long length) {
        duration.setText(format(length));
    }

    void setNiceVideoPlayer(NiceVideoPlayers player) {
        this.player = player;
    }

    void onPlayStateChanged(int state) {
        this.state = state;
        boolean playing = state == NiceVideoPlayers.STATE_PLAYING || state == NiceVideoPlayers.STATE_PREPARING;
        play.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        message.setText(state == NiceVideoPlayers.STATE_PREPARING ? "正在准备…" : state == NiceVideoPlayers.STATE_ERROR ? "播放错误，点击重试" : "");
        fullScreen.setText(player != null && player.isFullScreen() ? "退出全屏" : "全屏");
        removeCallbacks(progressUpdate);
        if (state == NiceVideoPlayers.STATE_PLAYING) {
            updateProgress();
        } else if (state == NiceVideoPlayers.STATE_IDLE) {
            seekBar.setProgress(0);
            position.setText(format(0));
        } else if (state == NiceVideoPlayers.STATE_COMPLETED) {
            seekBar.setProgress(seekBar.getMax());
            if (completeListener != null) {
                completeListener.videoComplete();
            }
        }
    }

    private void updateProgress() {
        int total = player.getDuration();
        int current = player.getCurrentPosition();
        position.setText(format(current));
        duration.setText(format(total));
        seekBar.setProgress(total > 0 ? (int) (1000L * current / total) : 0);
        postDelayed(progressUpdate, 500);
    }

    private void togglePlay() {
        if (player == null) {
            return;
        }
        if (state == NiceVideoPlayers.STATE_PLAYING) {
            player.pause();
        } else if (state != NiceVideoPlayers.STATE_PREPARING) {
            player.restart();
        }
    }

    /** A tap (not a swipe) shows or hides the controls. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                int visibility = bottom.getVisibility() == VISIBLE ? GONE : VISIBLE;
                bottom.setVisibility(visibility);
                title.setVisibility(visibility);
                play.setVisibility(visibility);
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressUpdate);
    }

    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }
}
