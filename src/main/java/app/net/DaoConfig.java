/*
 * Adds to DaoSession one daemon thread, named tio-db, that runs submitted database tasks one at a
 * time in order; close stops that executor, clears the identity scopes and closes the database.
 */
package app.net;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The open database the SDK keeps: its DAOs and the thread its database work runs on.
 */
public class DaoConfig extends DaoSession {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tio-db");
        // As a daemon thread, a pending task does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    public DaoConfig(Database db, IdentityScopeType type,
                     Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db, type, daoConfigMap);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void close() {
        // shutdown rejects new tasks but lets queued ones run; it does not wait for them.
        executor.shutdown();
        clear();
        getDatabase().close();
    }
}
