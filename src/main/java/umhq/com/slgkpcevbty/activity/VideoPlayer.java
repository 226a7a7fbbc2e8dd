/*
 * Video screen that plays a URL under a title, started through the static start method with
 * "title" and "url" extras. It sets up the native player type with a TxVideoPlayerController and
 * starts playback right away. Back leaves fullscreen first. The shared player is released in
 * onStop as well as in onDestroy, so playback does not continue once the screen is hidden.
 */
package umhq.com.slgkpcevbty.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.ad.AdActivity;

public class VideoPlayer extends AdActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.videoPlayer)
    NiceVideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::closeOnClick);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The url extra is passed as the source; start is the only shown caller that sets it.
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void closeOnClick(View v) {
        finish();
    }

    /**
     * Builds the intent with the exact extra keys that initPlayer reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, VideoPlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    /**
     * Releases the player as soon as the activity is no longer visible. Returning to the screen
     * does not restart playback, because initPlayer only runs from initViews.
     */
    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * In fullscreen, back exits fullscreen instead of closing the screen.
     */
    @Override
    protected void handleBackPress() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.handleBackPress();
        }
    }

}
