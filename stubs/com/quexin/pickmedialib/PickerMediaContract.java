/*
 * Stand-in for the media picker library's contract (not served). Placeholder: finished in the media issue.
 */
package com.quexin.pickmedialib;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class PickerMediaContract extends ActivityResultContract<e0, f0> {
    @Override
    public Intent createIntent(Context context, e0 input) {
        return new Intent(Intent.ACTION_GET_CONTENT);
    }

    @Override
    public f0 parseResult(int resultCode, Intent intent) {
        return new f0();
    }
}
