/*
 * Singleton Runnable that calls NewActivity.spin each time it runs; the private constructor makes
 * INSTANCE its only instance.
 */
package umhq.com.slgkpcevbty.activity;

public final class NewActivityLauncher implements Runnable {

    @Override
    public final void run() {
        NewActivity.spin();
    }

    private NewActivityLauncher() {
    }

    public static final NewActivityLauncher INSTANCE = new NewActivityLauncher();
}
