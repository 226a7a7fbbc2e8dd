/*
 * Stores the Application in a static field during onCreate, so helpers without a Context can reach
 * one; it is null before then.
 */
package umhq.com.slgkpcevbty;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
