package umhq.com.slgkpcevbty.activity;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.base.BaseActivity;

// Placeholder until its issue finishes it.
public class AboutActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
    }
}
