/*
 * Binds MvGuessTitleActivity's topBar field to the view with id R.id.topbar_guess under the given
 * root view. findRequiredViewAsType reports the field name if that view is missing or mistyped,
 * and unbind clears nothing.
 */
package umhq.com.slgkpcevbty.activity.mvguesstitle;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import umhq.com.slgkpcevbty.R;

public class MvGuessTitleActivity_ViewBinding implements Unbinder {
    @UiThread
    public MvGuessTitleActivity_ViewBinding(MvGuessTitleActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_guess, "field \'topBar\'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
