/*
 * Full-screen video screen that plays the source given in the "rawId" extra under the "title"
 * extra. It uses the native player type with a TxVideoPlayerController. Back first leaves
 * fullscreen before closing. The shared player is released in onDestroy.
 */
package umhq.com.slgkpcevbty.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.videoPlayer)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // rawId is passed straight to setUp as the video source.
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.ic_close, R.id.clickTopIcon).setOnClickListener(this::closeOnClick);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void closeOnClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the player held by the NiceVideoPlayerManager singleton so it does not outlive
        // this screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBackPress() {
        // When playing fullscreen, back only exits fullscreen; a second back reaches the base
        // handling.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.handleBackPress();
        }
    }

}
