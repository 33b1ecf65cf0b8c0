/*
 * Reads a build-time value from the app's manifest metadata and sends user-settings requests,
 * relaying each outcome to an IUserSettingsRepository.Callback. fetchUserInfo runs an asynchronous
 * request and passes its failure reason or its response straight through. The two flag updates
 * post through RequestSender and map a response body to success or failure by its ok status,
 * passing along the body's message either way. Each request is tagged with this repository.
 */
package app.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.UpdatSearchFlagReq;
import com.nortanex.httpclient.model.request.UpdateValidReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

public class UserSettingsRepository extends ApiRepositoryBase {
    @Override
    public String getApkBuildTime(Context context) {
        try {
            // GET_META_DATA makes the manifest's meta-data entries available; getString yields
            // null when the OUT_APK_TIME key is absent.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("OUT_APK_TIME");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the lookup of the app's own package name throws.
        return null;
    }

    @Override
    public void fetchUserInfo(IUserSettingsRepository.Callback<UserCurrResp> callback) {
        BaseReq<UserCurrResp> http = new UserCurrReq();
        http.setCancelTag(this);
        http.executeAsync(new BaseCallback<UserCurrResp>() {
            @Override
            public void onFailure(String reason) {
                callback.onFailure(reason);
            }

            @Override
            public void onSuccess(UserCurrResp resp) {
                callback.onSuccess(resp);
            }
        });
    }

    @Override
    public void updateSearchFlag(boolean status, IUserSettingsRepository.Callback<String> callback) {
        RequestSender.post(this, new UpdatSearchFlagReq(status), new BaseResponseCallback<BaseResp<Void>>() {
            @Override
            public void onError(HttpResponse<BaseResp<Void>> response) {
                super.onError(response);
                // The superclass handler runs first, and then the exception's message becomes the
                // failure reason.
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<Void>> response) {
                BaseResp<Void> resp = response.body();
                // A delivered body can still fail: when isOk is false the callback gets onFailure,
                // but in both branches it receives the server's message.
                if (resp.isOk()) {
                    callback.onSuccess(resp.getMsg());
                } else {
                    callback.onFailure(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The callback's onFinish is forwarded after the base handler's.
                callback.onFinish();
            }
        });
    }

    @Override
    public void updateValidFlag(boolean status, IUserSettingsRepository.Callback<String> callback) {
        // Same flow as updateSearchFlag, differing only in sending UpdateValidReq.
        RequestSender.post(this, new UpdateValidReq(status), new BaseResponseCallback<BaseResp<Void>>() {
            @Override
            public void onError(HttpResponse<BaseResp<Void>> response) {
                super.onError(response);
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<Void>> response) {
                BaseResp<Void> resp = response.body();
                if (resp.isOk()) {
                    callback.onSuccess(resp.getMsg());
                } else {
                    callback.onFailure(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }
        });
    }
}
