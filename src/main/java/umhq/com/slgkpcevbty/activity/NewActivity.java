package umhq.com.slgkpcevbty.activity;

// Placeholder until its issue finishes it.
public class NewActivity {
    public static void spin() {
        throw new IllegalStateException();
    }
}
