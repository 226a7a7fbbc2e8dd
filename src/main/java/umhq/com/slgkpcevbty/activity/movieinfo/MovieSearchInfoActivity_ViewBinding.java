/*
 * Binds MovieSearchInfoActivity's topBar field to the R.id.topbar view under the given root view.
 * A missing or mistyped view makes findRequiredViewAsType report the field name, and unbind leaves
 * the reference in place.
 */
package umhq.com.slgkpcevbty.activity.movieinfo;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import umhq.com.slgkpcevbty.R;

public class MovieSearchInfoActivity_ViewBinding implements Unbinder {
    @UiThread
    public MovieSearchInfoActivity_ViewBinding(MovieSearchInfoActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'topBar\'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
