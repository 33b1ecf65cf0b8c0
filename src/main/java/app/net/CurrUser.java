/*
 * Plain entity that DaoSession registers with CurrUserTableDao: a no-argument constructor, a full
 * one, and a getter and setter for each of its four fields.
 */
package app.net;

/**
 * 当前登录用户（表 CURR_USER_TABLE 的一行）。
 */
public class CurrUser {
    /**
     * Boxed, so unlike status and flag it can be null.
     */
    private Long id;
    private String token;
    private int status;
    private int flag;

    public CurrUser() {
    }

    public CurrUser(Long id, String token, int status, int flag) {
        this.id = id;
        this.token = token;
        this.status = status;
        this.flag = flag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
