/*
 * Stand-in for the image preview library (not served). Placeholder: finished in the media issue.
 */
package cc.shinichi.library;

import android.content.Context;

public final class a {

    public enum c { Default }

    public static a m() {
        return new a();
    }

    public a K(Context context) { return this; }

    public a L(String url) { return this; }

    public a M(c strategy) { return this; }

    public a N(boolean flag) { return this; }

    public a O(boolean flag) { return this; }

    public void P() {
    }
}
