/*
 * Stand-in for NiceVideoPlayer's player manager (com.xiao.nicevideoplayer, not served): holds the
 * MediaPlayer started last and releases it.
 */
package com.xiao.nicevideoplayer;

import android.media.MediaPlayer;

public final class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    MediaPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
