/*
 * Holds process-wide IM state in static fields: the database session, a task executor, the
 * client's dispatcher and a listener registered with ImClient. initWithName first calls release to
 * tear down earlier state, then opens the database, creates the executor and listener, initialises
 * the app and turns debug logging off. Call init or initWithName before post or the getters.
 */
package app.net;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.nortanex.db.utils.LoggerUtils;

import org.greenrobot.greendao.query.QueryBuilder;

public class ImSdk {
    public static DaoConfig database;
    public static TaskExecutor taskExecutor;
    public static ImDispatcher chatManager;
    public static ImListener imListener;

    public static DaoConfig getDatabase() {
        return database;
    }

    public static ImDispatcher getChatManager() {
        return chatManager;
    }

    public static TaskExecutor getTaskExecutor() {
        return taskExecutor;
    }

    public static void init(@NonNull Application app) {
        // Uses a fixed default database file name.
        initWithName(app, "tio.db");
    }

    public static void initWithName(@NonNull Application app, @NonNull String name) {
        release();
        openDatabase(app, name);
        taskExecutor = new TaskExecutor();
        chatManager = ImClient.getInstance().getDispatcher();
        imListener = new ImListener();
        ImClient.getInstance().addListener(imListener);
        AppInit.init(app);
        setDebug(false);
    }

    public static void openDatabase(@NonNull Application app, @NonNull String name) {
        SQLiteDatabase writableDatabase = new DatabaseHelper(app, name).getWritableDatabase();
        database = new DaoMaster(writableDatabase).newSession();
    }

    public static void release() {
        if (imListener != null) {
            ImClient.getInstance().removeListener(imListener);
        }
        if (taskExecutor != null) {
            taskExecutor.removeCallbacksAndMessages(null);
            taskExecutor = null;
        }
        if (chatManager != null) {
            chatManager = null;
        }
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public static void post(@NonNull Runnable task) {
        // Runs the task on the executor of the current database session, so it needs init to have
        // run and release not to have followed.
        database.getExecutor().execute(task);
    }

    public static void setDebug(boolean debug) {
        // One flag switches greenDAO query SQL and value logging, the app debug config and the DB
        // logger together.
        QueryBuilder.LOG_SQL = debug;
        QueryBuilder.LOG_VALUES = debug;
        DebugConfig.enabled = debug;
        LoggerUtils.setLogEnabled(debug);
    }
}
