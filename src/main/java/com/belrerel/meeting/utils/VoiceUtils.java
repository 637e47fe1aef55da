/*
 * A single lazily created instance owns at most one MediaPlayer. Every start releases the previous
 * player first, and completion or failure releases it again.
 */
package com.belrerel.meeting.utils;

import android.media.MediaPlayer;

/**
 * Plays one voice message at a time.
 */
public class VoiceUtils {
    private static VoiceUtils instance;
    private MediaPlayer player;

    public static synchronized VoiceUtils getInstance() {
        if (instance == null) {
            instance = new VoiceUtils();
        }
        return instance;
    }

    public boolean isPlayer() {
        return player != null && player.isPlaying();
    }

    public void startPlayer(String path) {
        stopPlayer();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            // Releasing on completion makes isPlayer return false and lets the next start begin
            // clean.
            player.setOnCompletionListener(mp -> stopPlayer());
            // prepare blocks the calling thread until the source is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            // A bad path or a failed prepare leaves no player behind.
            stopPlayer();
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
