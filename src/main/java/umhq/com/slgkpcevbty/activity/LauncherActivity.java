/*
 * Main screen holding the Home, media picker demo and Settings fragments in one container. All
 * three are added once and afterwards only hidden or shown, so switching tabs keeps each
 * fragment's views and state instead of recreating them.
 */
package umhq.com.slgkpcevbty.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.base.BaseActivity;
import umhq.com.slgkpcevbty.fragment.DemoFragment;
import umhq.com.slgkpcevbty.fragment.HomeFragment;
import umhq.com.slgkpcevbty.fragment.SetFragment;

/**
 * The main screen: Home, the media picker demo and Settings, one shown at a time by its tab.
 */
public class LauncherActivity extends BaseActivity {

    /**
     * The order matches the tabs array in initViews: tabs[i] shows fragments[i].
     */
    private final Fragment[] fragments = {new HomeFragment(), new DemoFragment(), new SetFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        int[] tabs = {R.id.tabHome, R.id.tabDemo, R.id.tabSet};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.container, fragments[i]);
            // Only the first fragment is visible at start.
            if (i > 0) {
                transaction.hide(fragments[i]);
            }
            int index = i;
            findViewById(tabs[i]).setOnClickListener(v -> show(index));
        }
        // commitNow attaches all three fragments before any tab tap can queue a show transaction
        // against them.
        transaction.commitNow();
    }

    /**
     * Shows the chosen fragment and hides every other one in a single transaction.
     */
    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
