package app.net;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The table configuration a DAO is built with (greenDAO's DaoConfig, which is final).
 */
public class SQLDatabase {
    public final DaoConfig config;

    public SQLDatabase(DaoConfig config) {
        this.config = config;
    }
}
