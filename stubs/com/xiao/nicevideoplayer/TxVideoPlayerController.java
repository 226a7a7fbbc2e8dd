/*
 * Stand-in for NiceVideoPlayer's controller (not served). Placeholder: finished in the players issue.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public class TxVideoPlayerController extends FrameLayout {

    public TxVideoPlayerController(Context context) {
        super(context);
    }

    public void setTitle(String title) {
    }
}
