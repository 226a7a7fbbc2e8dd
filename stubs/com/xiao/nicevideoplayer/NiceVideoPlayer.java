/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, not served): plays its source with
 * android.media.MediaPlayer (no video surface); full screen, its controller fills the content.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public static final int TYPE_NATIVE = 222;

    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub ignores the type and always plays through MediaPlayer, whereas NiceVideoPlayer
     * uses it to choose between IjkPlayer and the native MediaPlayer.
     */
    public void setPlayerType(int type) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        this.controller = controller;
        controller.setOnClickListener(v -> {
            if (!exitFullScreen()) {
                removeView(controller);
                ((ViewGroup) getRootView().findViewById(android.R.id.content)).addView(controller);
                fullScreen = true;
            }
        });
        addView(controller);
    }

    public void start() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        MediaPlayer player = new MediaPlayer();
        NiceVideoPlayerManager.instance().current = player;
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
            player.prepareAsync();
        } catch (IOException e) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) controller.getParent()).removeView(controller);
        addView(controller);
        fullScreen = false;
        return true;
    }
}
