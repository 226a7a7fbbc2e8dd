/*
 * Stand-in for ImagePreview (not served): start() hands the image URL to the system's viewer.
 * N and O are two switches that the app turns on; their use does not tell which.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ImagePreview {
    private Context context;
    private String url;

    public enum LoadStrategy { Default }

    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) { this.context = context; return this; }

    public ImagePreview setImage(String url) { this.url = url; return this; }

    public ImagePreview setLoadStrategy(LoadStrategy strategy) { return this; }

    public ImagePreview N(boolean flag) { return this; }

    public ImagePreview O(boolean flag) { return this; }

    public void start() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
