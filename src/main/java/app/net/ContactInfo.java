package app.net;

/**
 * A contact as a list row shows it.
 */
public interface ContactInfo {
    String getName();

    String getAvatar();
}
