/*
 * Base for the app's screens. onCreate sets the status bar mode and entry animation, then calls
 * beforeSetContentView, inflates getLayoutId, binds views with ButterKnife and calls initViews, in
 * that order. A loading dialog can be shown and dismissed, returns from the permission settings
 * page go to an overridable hook, finish plays an exit animation, and teardown unregisters the
 * screen from EventBus and cancels its dialogs.
 */
package umhq.com.slgkpcevbty.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import umhq.com.slgkpcevbty.R;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends QMUIActivity {

    protected Context context;
    protected BaseActivity activity;
    /**
     * Nothing here shows this dialog; it is only cancelled in onDestroy.
     */
    private QMUITipDialog pendingDialog;
    /**
     * 等待框
     */
    private QMUITipDialog tipDialog;


    /**
     * 界面初始化方法
     */
    protected abstract void initViews();

    /**
     * @return 布局资源id
     */
    protected abstract int getLayoutId();


    /**
     * Returning true picks QMUI's light status bar mode (dark icons), and false picks dark mode.
     */
    protected boolean shouldUseDarkStatusBar() {
        return true;
    }

    /**
     * 在布局加载前调用的方法
     */
    protected void beforeSetContentView() {
    }

    /**
     * 显示等待框
     */
    protected void showLoadingDialog(String msg) {
        // Any earlier dialog is closed before its reference is replaced, so it cannot stay on
        // screen with nothing left to dismiss it.
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
    }

    /**
     * 关闭等待框
     */
    protected void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /**
     * Hook for subclasses to re-check permissions after the user returns from system settings. By
     * default it only prints a line.
     */
    protected void onSystemPermissionReturn() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();

        // This runs after super.finish so the closing screen slides out, mirroring the entry
        // animation set in onCreate.
        overridePendingTransition(R.anim.cs_activity_left_out, R.anim.cs_activity_right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 系统权限设置页返回
        if (requestCode == XXPermissions.REQUEST_CODE) {
            onSystemPermissionReturn();

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (shouldUseDarkStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        // Assigned before beforeSetContentView and initViews so subclasses can already use both
        // there.
        context = this;
        activity = this;
        // 打开界面的动画效果

        overridePendingTransition(R.anim.cs_activity_right_in,
                R.anim.cs_activity_left_in);

        beforeSetContentView();
        // 设置布局


        setContentView(getLayoutId());

        // Binding must follow setContentView so ButterKnife finds the views. initViews then sees
        // bound fields.
        ButterKnife.bind(this);

        initViews();
    }


    @Override
    protected void onDestroy() {
        // Unregistering only when registered avoids EventBus's error for an unregistered
        // subscriber, and subclasses need not unregister themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        // The dialogs are cancelled and nulled so they do not outlive the window.
        if (pendingDialog != null) {
            pendingDialog.cancel();
            pendingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

    }


}
