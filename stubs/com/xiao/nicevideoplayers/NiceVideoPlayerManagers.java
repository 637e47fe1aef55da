// Stand-in for the NiceVideoPlayer fork: a small working replacement written from the app's calls.
package com.xiao.nicevideoplayers;

/** Keeps the one player that is playing; starting another releases it. */
public class NiceVideoPlayerManagers {
    private static final NiceVideoPlayerManagers INSTANCE = new NiceVideoPlayerManagers();
    private NiceVideoPlayers current;

    private NiceVideoPlayerManagers() {
    }

    public static NiceVideoPlayerManagers instance() {
        return INSTANCE;
    }

    public NiceVideoPlayers getCurrentNiceVideoPlayer() {
        return current;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayers player) {
        NiceVideoPlayers old = current;
        current = player;
        if (old != null && old != player && player != null) {
            old.releasePlayer();
        }
    }

    /** Pauses the current player, e.g. when the screen goes to the background. */
    public void suspendNiceVideoPlayer() {
        if (current != null && current.isPlaying()) {
            current.pause();
        }
    }

    public void resumeNiceVideoPlayer() {
        if (current != null && current.isPaused()) {
            current.restart();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            NiceVideoPlayers player = current;
            current = null;
            player.releasePlayer();
        }
    }

    /** Back leaves full screen first: true when it did. */
    public boolean onBackPressd() {
        return current != null && current.exitFullScreen();
    }
}
