/*
 * Shows the first-start consent dialog unless the agreed flag is already stored in the "confirm"
 * preferences. The message comes from a string resource, with the two bracketed titles turned into
 * links that open PrivacyActivity. Agreeing stores the flag and then calls onConfirm; refusing
 * calls onCancel and stores nothing, so the dialog comes back on the next call.
 */
package umhq.com.slgkpcevbty.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.activity.PrivacyActivity;

/**
 * The consent dialog shown on the first start: its text links to the privacy policy and the user
 * agreement; agreeing is stored, so it is asked once.
 */
public final class ConfirmDialog {

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    private static final String KEY = "agreed";

    private ConfirmDialog() {
    }

    /**
     * @return true when the dialog is shown, false when the user has agreed before
     */
    public static boolean showIfNeeded(Activity activity, Listener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("confirm", Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY, false)) {
            return false;
        }
        SpannableString text = new SpannableString(activity.getString(R.string.confirm_message));
        // Type 0 goes with the privacy-policy title and type 1 with the user-agreement title; each
        // link passes its type to PrivacyActivity.launch.
        link(text, "《隐私政策》", 0);
        link(text, "《用户协议》", 1);
        // The message TextView exists only once show() has run, so the link movement method is set
        // after it; without that method the spans ignore taps.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.confirm_title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm_agree, (d, which) -> {
                    // The flag is stored before onConfirm, so it is already saved when the
                    // listener runs.
                    prefs.edit().putBoolean(KEY, true).apply();
                    listener.onConfirm();
                })
                .setNegativeButton(R.string.confirm_refuse, (d, which) -> listener.onCancel())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void link(SpannableString text, String part, int type) {
        // Only the first occurrence is linked. The phrase must appear in confirm_message, because
        // -1 from indexOf makes setSpan throw.
        int start = text.toString().indexOf(part);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.launch(widget.getContext(), type);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
