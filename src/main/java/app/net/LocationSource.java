package app.net;

/**
 * Tries to use what a permission guards, to learn whether it is granted where the system can't
 * tell (before Android 6).
 */
public interface LocationSource {
    /**
     * @return true when the guarded resource could be used; a throw means it could not
     */
    boolean checkPermission() throws Throwable;
}
