/*
 * Runs a two-step permission request. requestPermission calls the callback at once when
 * XXPermissions reports every permission held; otherwise it shows the reason in a dialog, and only
 * the dialog's confirm button adds a RequestFragment carrying the callback and the permissions.
 * That fragment asks the system in onCreate, removes itself when the answer comes, and calls the
 * callback only if everything was granted; if not, and the first permission would get no
 * rationale, it opens the app's permission settings. Cancelling calls nothing.
 */
package umhq.com.slgkpcevbty.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Asks for runtime permissions: a dialog tells why, then the system asks, and the callback runs
 * once every permission is granted; a permission denied for good opens the app's settings.
 */
public final class PermissionUtils {

    public interface Callback {
        void onGranted();
    }

    private PermissionUtils() {
    }

    public static void requestPermission(FragmentManager manager, Activity activity, String reason,
                                         Callback callback, String... permissions) {
        // With no permissions given, granted stays true and the callback runs at once.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= XXPermissions.isGranted(activity, permission);
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage(reason)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    RequestFragment fragment = new RequestFragment();
                    fragment.callback = callback;
                    fragment.permissions = permissions;
                    // commitNow attaches the fragment immediately, so its onCreate already sees
                    // the fields set just above.
                    manager.beginTransaction().add(fragment, RequestFragment.class.getName()).commitNow();
                })
                .show();
    }

    /**
     * Makes the system request and hands the answer on; it removes itself afterwards.
     */
    public static class RequestFragment extends Fragment {
        private Callback callback;
        private String[] permissions;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are plain Java fields and are lost when the system recreates the
            // fragment; such a copy removes itself instead of asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            // A results array that is empty or shorter than the request, as for an interrupted
            // request, counts as denied.
            boolean granted = results.length == permissions.length;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (granted) {
                callback.onGranted();
            } else if (!shouldShowRequestPermissionRationale(permissions[0])) {
                XXPermissions.startPermissionActivity(requireActivity(), permissions[0]);
            }
        }
    }
}
