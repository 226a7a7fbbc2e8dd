/*
 * Stand-in for QMUI's arch module (com.qmuiteam:arch, not served): the activity base that the
 * project's activities extend, a plain AppCompat activity.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class QMUIActivity extends AppCompatActivity {
}
