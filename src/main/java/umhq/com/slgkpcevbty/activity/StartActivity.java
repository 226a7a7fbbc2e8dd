/*
 * Entry screen that asks for consent through ConfirmDialog when needed and then hands off to
 * LauncherActivity. Confirming opens LauncherActivity, cancelling just closes the app's entry
 * screen, and when no dialog is needed LauncherActivity opens at once.
 */
package umhq.com.slgkpcevbty.activity;

import android.content.Intent;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.base.BaseActivity;
import umhq.com.slgkpcevbty.view.ConfirmDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        // A false return means no dialog was shown, so the else path below opens LauncherActivity
        // directly.
        if (!ConfirmDialog.showIfNeeded(this, new ConfirmDialog.Listener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
