package umhq.com.slgkpcevbty.entity;

/**
 * The channel this build of the app is published through.
 */
public final class ChannelIdConfig {

    private static final String VALUE = "official";

    private ChannelIdConfig() {
    }

    public static String getValue() {
        return VALUE;
    }
}
