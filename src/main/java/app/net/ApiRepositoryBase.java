package app.net;

/**
 * A repository whose requests go out tagged with itself, so release() cancels them.
 */
public abstract class ApiRepositoryBase implements IUserSettingsRepository {
    public void release() {
        RequestSender.cancel(this);
    }
}
