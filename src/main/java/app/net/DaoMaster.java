/*
 * Schema of two tables, chat list and current user: it creates or drops both through their DAOs
 * and registers both DAO classes so each new session gets their configs. newSession with no
 * argument uses a per-session identity scope, and both overloads return DaoConfig, which owns the
 * database executor.
 */
package app.net;

import android.database.sqlite.SQLiteDatabase;

import com.nortanex.db.table.ChatListTableDao;
import com.nortanex.db.table.CurrUserTableDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The schema of the SDK's database: its tables and their DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * DatabaseHelper hands this to SQLiteOpenHelper, and raising it drops and recreates every
     * table, losing the stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLExecutor db, boolean ifNotExists) {
        ChatListTableDao.createTable(db, ifNotExists);
        CurrUserTableDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLExecutor db, boolean ifExists) {
        ChatListTableDao.dropTable(db, ifExists);
        CurrUserTableDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new SQLExecutor(db), SCHEMA_VERSION);
        registerDaoClass(ChatListTableDao.class);
        registerDaoClass(CurrUserTableDao.class);
    }

    @Override
    public DaoConfig newSession() {
        return new DaoConfig(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoConfig newSession(IdentityScopeType type) {
        return new DaoConfig(db, type, daoConfigMap);
    }
}
