/*
 * Media-picker demo screen where each action is first recorded and then carried out later. The
 * four picker buttons store a mode of 1 to 4 in pickerMode, and tapping the image stores a URL in
 * pendingUrl; each then calls showAd. launchPicker, posted from lazyInit, acts on whichever
 * request was stored and then clears it. A picker mode takes precedence over the URL. Pick results
 * come back through pickerLauncher, which is registered in onAttach, to onPickResult, where they
 * are shown as a tip. The top-bar select button goes straight through a permission request to
 * launchImagePicker, with no ad and no stored mode.
 */
package umhq.com.slgkpcevbty.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.App;
import umhq.com.slgkpcevbty.ad.AdFragment;
import umhq.com.slgkpcevbty.util.PermissionUtils;

public class DemoFragment extends AdFragment {
    @BindView(R.id.btnPicker1)
    Button btnPicker1;
    @BindView(R.id.btnPicker2)
    Button btnPicker2;
    @BindView(R.id.btnPicker3)
    Button btnPicker3;
    @BindView(R.id.btnPicker4)
    Button btnPicker4;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Created once in onAttach, and every later launch reuses this same instance.
     */
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;
    /**
     * Image URL waiting for preview; launchPicker opens and clears it only when pickerMode is -1.
     */
    private String pendingUrl;
    /**
     * -1 means no picker request is pending; 1 to 4 choose the media kind and double as the
     * request code. launchPicker resets it to -1 on every path.
     */
    private int pickerMode = -1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Only records mode 2 (pictures); the picker is launched later by launchPicker, not here.
     */
    private void onPicker2Click(View view) {
        pickerMode = 2;
        showAd();
    }

    private void onPicker3Click(View view) {
        pickerMode = 3;
        showAd();
    }

    private void onPicker4Click(View view) {
        pickerMode = 4;
        showAd();
    }

    /**
     * pickerMode is left untouched, so a picker mode stored earlier still wins in launchPicker and
     * this URL waits until a later call with no mode.
     */
    private void onImageClick(View view) {
        pendingUrl = "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033";
        showAd();
    }

    /**
     * Shows a tip only when result.isPicked() is true. Mode 1 shows the first item's path and relies
     * on getMediaList() holding at least one entry. Modes 2-4 show the count, and any other mode
     * shows nothing.
     */
    private void onPickResult(MediaPickerResult result) {
        QMUITopBarLayout bar;
        String obj;
        if (result.isPicked()) {
            int code = result.getRequestCode();
            if (code == 1) {
                bar = this.topBar;
                obj = result.getMediaList().get(0).getPath();
            } else if (code == 2) {
                bar = this.topBar;
                StringBuilder stringBuilder = new StringBuilder();
                // With three pictures picked this builds "选择了3张图片"; modes 3 and 4 differ only in
                // the trailing word.
                stringBuilder.append("选择了");
                stringBuilder.append(result.getMediaList().size());
                stringBuilder.append("张图片");
                obj = stringBuilder.toString();
            } else if (code == 3) {
                bar = this.topBar;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("选择了");
                stringBuilder.append(result.getMediaList().size());
                stringBuilder.append("个视频");
                obj = stringBuilder.toString();
            } else if (code == 4) {
                bar = this.topBar;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("选择了");
                stringBuilder.append(result.getMediaList().size());
                stringBuilder.append("个音频");
                obj = stringBuilder.toString();
            } else {
                return;
            }
            showTipDialog(bar, obj);
        }
    }

    private void launchPicker() {
        int i = this.pickerMode;
        if (i != -1) {
            // Mode 1 sends only picture() and requestCode(1), without the min(1)/max(9) calls used by
            // modes 2-4.
            if (i != 1) {
                // type starts at 2 and is raised as each mode test fails, so it ends equal to the
                // mode: mode 4 passes through 2 and 3 before reaching 4.
                int type = 2;
                ActivityResultLauncher<MediaPickerParameter> activityResultLauncher;
                MediaPickerParameter request;
                if (i != 2) {
                    type = 3;
                    if (i != 3) {
                        type = 4;
                        if (i != 4) {
                            // An out-of-range mode, for example 5, is cleared here and returns
                            // before the shared min/max block, so nothing is launched.
                            this.pickerMode = -1;
                            return;
                        }
                        activityResultLauncher = this.pickerLauncher;
                        request = new MediaPickerParameter();
                        request.audio();
                    } else {
                        activityResultLauncher = this.pickerLauncher;
                        request = new MediaPickerParameter();
                        request.video();
                    }
                } else {
                    activityResultLauncher = this.pickerLauncher;
                    request = new MediaPickerParameter();
                    request.picture();
                }
                // Shared by modes 2-4. The request code equals the mode; for example, mode 3 builds
                // video() with requestCode(3).
                request.min(1);
                request.max(9);
                request.requestCode(type);
                activityResultLauncher.launch(request);
            } else {
                ActivityResultLauncher<MediaPickerParameter> activityResultLauncher = this.pickerLauncher;
                MediaPickerParameter request = new MediaPickerParameter();
                request.picture();
                request.requestCode(1);
                activityResultLauncher.launch(request);
            }
        } else if (this.pendingUrl != null) {
            // no picker pending: show the clicked image in the previewer
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(this.activity);
            preview.setImage(this.pendingUrl);
            preview.setLoadStrategy(ImagePreview.LoadStrategy.Default);
            preview.N(true);
            preview.O(true);
            preview.start();
            // Cleared after start, so a later launchPicker call with no mode does not reopen the
            // preview.
            this.pendingUrl = null;
        }
        // Reached by modes 1 to 4 and by the -1 path, so each stored request is acted on at most
        // once.
        this.pickerMode = -1;
    }

    /**
     * Builds the same request as mode 1 in launchPicker, but is called directly from the
     * permission callback and never touches pickerMode.
     */
    private void launchImagePicker() {
        ActivityResultLauncher<MediaPickerParameter> activityResultLauncher = this.pickerLauncher;
        MediaPickerParameter request = new MediaPickerParameter();
        request.picture();
        request.requestCode(1);
        activityResultLauncher.launch(request);
    }

    private void onSelectClick(View view) {
        // Hands PermissionUtils the storage permission name, a reason string from resources, and
        // launchImagePicker as the callback to run.
        PermissionUtils.requestPermission(getChildFragmentManager(), this.activity, App.getContext().getString(R.string.storage_permission_reason), () -> launchImagePicker(), "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void onPicker1Click(View view) {
        pickerMode = 1;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void initViews() {
        this.topBar.setTitle("媒体选择Demo");
        // This right-hand button goes through onSelectClick, not through the showAd path the other
        // buttons use.
        this.topBar.addRightTextButton("选择", R.id.topBarSelect).setOnClickListener(view -> onSelectClick(view));
        this.btnPicker1.setOnClickListener(view -> onPicker1Click(view));
        this.btnPicker2.setOnClickListener(view -> onPicker2Click(view));
        this.btnPicker3.setOnClickListener(view -> onPicker3Click(view));
        this.btnPicker4.setOnClickListener(view -> onPicker4Click(view));
        // Loads the same URL literal that onImageClick later gives to the previewer, so the two
        // strings must change together.
        Glide.with(this.context).load("https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033").into(this.img);
        this.img.setOnClickListener(view -> onImageClick(view));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // AndroidX requires registerForActivityResult to run before the fragment is started, which
        // is why this happens in onAttach; every result is routed to onPickResult.
        this.pickerLauncher = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(result));
    }

    @Override
    protected void lazyInit() {
        // Posting to the top bar's message queue runs launchPicker on the main thread after the
        // work already queued, not inside lazyInit itself.
        this.topBar.post(() -> launchPicker());
    }
}
