/*
 * ButterKnife binder that finds DemoFragment's top bar, four picker buttons and image view in the
 * inflated layout and assigns them to its package-visible fields. findRequiredViewAsType throws
 * when an id is missing or has the wrong view type.
 */
package umhq.com.slgkpcevbty.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import umhq.com.slgkpcevbty.R;

public class DemoFragment_ViewBinding implements Unbinder {
    @UiThread
    public DemoFragment_ViewBinding(DemoFragment demoFragment, View view) {
        demoFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        demoFragment.btnPicker1 = Utils.findRequiredViewAsType(view, R.id.btnPicker1, "field 'btnPicker1'", Button.class);
        demoFragment.btnPicker2 = Utils.findRequiredViewAsType(view, R.id.btnPicker2, "field 'btnPicker2'", Button.class);
        demoFragment.btnPicker3 = Utils.findRequiredViewAsType(view, R.id.btnPicker3, "field 'btnPicker3'", Button.class);
        demoFragment.btnPicker4 = Utils.findRequiredViewAsType(view, R.id.btnPicker4, "field 'btnPicker4'", Button.class);
        demoFragment.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
