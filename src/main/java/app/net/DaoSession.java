/*
 * Builds one DAO per table for a database: for each, the config from the master's map is cloned,
 * given an identity scope of the requested type and wrapped for the DAO, then the DAO is
 * registered under its entity class so generic session calls find it. clear empties both identity
 * scopes, dropping cached entities.
 */
package app.net;

import com.nortanex.db.table.ChatListTableDao;
import com.nortanex.db.table.CurrUserTableDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig chatListTableDaoConfig;
    private final DaoConfig currUserTableDaoConfig;
    private final ChatListTableDao chatListTableDao;
    private final CurrUserTableDao currUserTableDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; a missing map entry throws NullPointerException.
        chatListTableDaoConfig = daoConfigMap.get(ChatListTableDao.class).clone();
        chatListTableDaoConfig.initIdentityScope(type);
        currUserTableDaoConfig = daoConfigMap.get(CurrUserTableDao.class).clone();
        currUserTableDaoConfig.initIdentityScope(type);
        chatListTableDao = new ChatListTableDao(new SQLDatabase(chatListTableDaoConfig), this);
        currUserTableDao = new CurrUserTableDao(new SQLDatabase(currUserTableDaoConfig), this);
        registerDao(ChatList.class, chatListTableDao);
        registerDao(CurrUser.class, currUserTableDao);
    }

    public void clear() {
        chatListTableDaoConfig.clearIdentityScope();
        currUserTableDaoConfig.clearIdentityScope();
    }

    public ChatListTableDao getChatListTableDao() {
        return chatListTableDao;
    }

    public CurrUserTableDao getCurrUserTableDao() {
        return currUserTableDao;
    }
}
