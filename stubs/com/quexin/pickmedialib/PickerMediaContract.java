/* Stand-in for pickmedialib's contract (not served): the system's document picker. */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private Context context;
    private MediaPickerParameter request;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        this.context = context.getApplicationContext();
        request = input;
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(new String[]{"image/*", "video/*", "audio/*"}[input.type - 1])
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> list = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            int n = clip != null ? Math.min(clip.getItemCount(), request.max) : intent.getData() != null ? 1 : 0;
            for (int i = 0; i < n; i++) {
                Uri uri = clip != null ? clip.getItemAt(i).getUri() : intent.getData();
                String name = uri.getLastPathSegment();
                long size = 0;
                try (Cursor cursor = context.getContentResolver().query(uri,
                        new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(0);
                        size = cursor.getLong(1);
                    }
                }
                list.add(new MediaModel(uri.toString(), name, size, request.type, ""));
            }
        }
        return new MediaPickerResult(request.code, list.size() < request.min ? new ArrayList<>() : list);
    }
}
