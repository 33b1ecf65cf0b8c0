package app.net;

import android.content.Context;

import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The user's settings kept on the server (search by account, friend verification), the current user and the build
 * time of the app.
 */
public interface IUserSettingsRepository {
    String getApkBuildTime(Context context);

    void fetchUserInfo(Callback<UserCurrResp> callback);

    void updateSearchFlag(boolean status, Callback<String> callback);

    void updateValidFlag(boolean status, Callback<String> callback);

    abstract class Callback<T> {
        public abstract void onSuccess(T data);

        public void onFailure(String msg) {
        }

        public void onFinish() {
        }
    }
}
