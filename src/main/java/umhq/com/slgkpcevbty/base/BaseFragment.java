/*
 * Base for the app's fragments. It inflates getLayoutId, binds ButterKnife and runs initViews
 * whenever a view is created, but calls lazyLoad only for the first view the instance creates. It
 * can show a short info tip that closes itself after a second, routes returns from the permission
 * settings page to an overridable hook, and on destroy leaves EventBus and cancels its dialogs.
 */
package umhq.com.slgkpcevbty.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础类
 *
 */
public abstract class BaseFragment extends QMUIFragment {
    /**
     * This stays true until the first onViewCreated, so when the fragment instance rebuilds its
     * view, lazyLoad is not run again.
     */
    private boolean pendingInit = true;
    protected FragmentActivity activity;
    protected Context context;
    @Nullable
    private QMUITipDialog tipDialog;

    /**
     * Nothing here shows this dialog; it is only cancelled in onDestroy.
     */
    @Nullable
    private QMUITipDialog extraDialog;


    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // Inflating with a null parent means the root's layout parameters are not applied from a
        // container.
        View layout = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, layout);
        initViews();
        return layout;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        if (pendingInit) {
            lazyLoad();
            this.pendingInit = false;
        }
    }

    /**
     * @return 布局id
     */
    protected abstract int getLayoutId();

    protected void initViews() {
    }

    /**
     * 首次创建视图后调用一次
     */
    protected void lazyLoad() {
    }

    protected void showTipDialog(View view, String msg) {
        // A tip still shown is closed first, since the delayed dismiss reaches only the newest.
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // The tip is dismissed 1000 ms later on the given view's handler.
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    private void dismissTipDialog() {
        // The isShowing check makes a late delayed call a no-op once the tip is already closed.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    /**
     * Hook for subclasses to react after the user returns from the system permission page.
     */
    protected void onSystemPermissionReturn() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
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
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // EventBus is left before super.onDestroy, so no events reach a fragment that is being
        // torn down.
        super.onDestroy();

        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (extraDialog != null) {
            extraDialog.cancel();
            extraDialog = null;
        }
    }


}
