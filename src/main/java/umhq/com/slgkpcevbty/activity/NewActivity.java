package umhq.com.slgkpcevbty.activity;

import java.util.concurrent.CountDownLatch;

public class NewActivity {
    /**
     * Blocks for good; if interrupted, it throws. It never returns.
     */
    public static void spin() {
        try {
            new CountDownLatch(1).await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        throw new IllegalStateException("interrupted");
    }
}
