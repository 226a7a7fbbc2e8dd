/*
 * Shows the app name and its version under a top bar whose back button finishes the activity. The
 * version is read from the package manager for this app's own package; if that lookup fails, the
 * line reads "V" with nothing after it.
 */
package umhq.com.slgkpcevbty.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.base.BaseActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        String version = "";
        try {
            // Flags 0 asks for no extra package details; only versionName is used.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.app_name) + "\nV" + version);
    }
}
