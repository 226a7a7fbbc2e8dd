/*
 * Stand-in for NiceVideoPlayer's player manager (com.xiao.nicevideoplayer, not served): holds the
 * MediaPlayer started last and releases it.
 */
package com.xiao.nicevideoplayer;

import android.media.MediaPlayer;

public final class f_2 {

    private static final f_2 INSTANCE = new f_2();

    MediaPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
