/*
 * Builds a CurrUser from the current-user response, copying only the id and the token.
 */
package app.net;

import com.nortanex.httpclient.model.response.UserCurrResp;

public final class UserMapper {
    private UserMapper() {
    }

    public static CurrUser toCurrUser(UserCurrResp resp) {
        CurrUser user = new CurrUser();
        // The id is cast to long before it is passed to setId.
        user.setId((long) resp.id);
        user.setToken(resp.token);
        return user;
    }
}
