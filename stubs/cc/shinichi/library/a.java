/* Stand-in for ImagePreview (not served): P() hands the image URL to the system's viewer. */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class a {
    private Context context;
    private String url;

    public enum c { Default }

    public static a m() {
        return new a();
    }

    public a K(Context context) { this.context = context; return this; }

    public a L(String url) { this.url = url; return this; }

    public a M(c strategy) { return this; }

    public a N(boolean flag) { return this; }

    public a O(boolean flag) { return this; }

    public void P() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
