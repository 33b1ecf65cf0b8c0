/*
 * Keeps the signed-in user's record in a local greenDAO table and reads or changes it for
 * whichever id UserSession reports as current. Reads return null, or the caller's default, when no
 * row matches. Save and update skip a null user instead of touching the table.
 */
package app.net;

import androidx.annotation.Nullable;

import com.nortanex.db.table.CurrUserTableDao;
import com.nortanex.httpclient.model.response.UserCurrResp;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 用户数据存储
 */
public class PreferenceUtil {

    @Nullable
    public static CurrUser getCurrentUser() {
        return queryUserById(UserSession.getCurrentUserId());
    }

    public static boolean hasCurrentUser() {
        return null != getCurrentUser();
    }

    /**
     * Treats only a flag value of 1 as true; with no stored user it returns defaultVal rather than
     * false.
     */
    public static boolean isCurrentUserFlagged(boolean defaultVal) {
        CurrUser user = queryUserById(UserSession.getCurrentUserId());
        if (user != null) {
            return user.getFlag() == 1;
        }
        return defaultVal;
    }

    public static void clearCurrentUser() {
        deleteUserById(UserSession.getCurrentUserId());
    }

    @Nullable
    public static String getCurrentUserToken() {
        CurrUser user = queryUserById(UserSession.getCurrentUserId());
        if (user != null) {
            return user.getToken();
        }
        return null;
    }

    /**
     * With no stored user, the null handed to updateUser is ignored, so nothing is written.
     */
    public static void setCurrentUserStatus(int status) {
        CurrUser curUser = queryUserById(UserSession.getCurrentUserId());
        if (curUser != null) {
            curUser.setStatus(status);
        }
        updateUser(curUser);
    }

    public static void deleteUserById(long userId) {
        ImSdk.getDatabase().getCurrUserTableDao()
                .deleteByKey(userId);
    }

    /**
     * insertOrReplace overwrites a row with the same key, so saving the same user twice keeps one
     * record.
     */
    public static void saveCurrentUser(@Nullable CurrUser curUser) {
        if (curUser == null) {
            return;
        }
        ImSdk.getDatabase().getCurrUserTableDao()
                .insertOrReplace(curUser);
    }

    public static void saveUserFromResponse(@Nullable UserCurrResp userCurrResp) {
        if (userCurrResp == null) {
            return;
        }
        // The IP details are stored first and on their own; the user row comes from mapping the
        // whole response.
        UserInfoStore.saveIpInfo(userCurrResp.ipInfo, userCurrResp.ipid);
        saveCurrentUser(UserMapper.toCurrUser(userCurrResp));
    }

    @Nullable
    public static CurrUser queryUserById(long userId) {
        QueryBuilder<CurrUser> qb = ImSdk.getDatabase().getCurrUserTableDao()
                .queryBuilder();
        qb.where(CurrUserTableDao.Properties.Id
                .eq(userId));
        return qb.unique();
    }

    public static void updateUser(@Nullable CurrUser curUser) {
        if (curUser == null) {
            return;
        }
        ImSdk.getDatabase().getCurrUserTableDao()
                .update(curUser);
    }
}
