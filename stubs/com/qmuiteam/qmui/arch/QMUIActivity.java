/*
 * Stand-in for QMUI's arch module (com.qmuiteam:arch, not served): the activity base that the
 * project's activities extend, a plain AppCompat activity. While it is started, QMUI's default
 * skin manager (from the served qmui) styles its views, so the top bar's icons take the theme's tint.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public abstract class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        super.onStop();
    }
}
