/*
 * Stand-in for NiceVideoPlayer (not served). Placeholder: finished in the players issue.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int type) {
    }

    public void l(String url, Map<String, String> headers) {
    }

    public void setController(TxVideoPlayerController controller) {
    }

    public void start() {
    }

    public boolean e() {
        return false;
    }

    public boolean a() {
        return false;
    }
}
