package app.net;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * greenDAO's database over an Android SQLiteDatabase, as the DAOs' createTable/dropTable take it.
 */
public class SQLExecutor extends StandardDatabase {
    public SQLExecutor(SQLiteDatabase delegate) {
        super(delegate);
    }
}
