/*
 * Thin pass-through over greenDAO's DatabaseStatement; each method forwards to the call of the
 * same name.
 */
package app.net;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The statement a DAO binds an entity's values to.
 */
public class StatementWrapper {
    private final DatabaseStatement statement;

    public StatementWrapper(DatabaseStatement statement) {
        this.statement = statement;
    }

    /**
     * Call before binding each entity so a value bound at an index for the previous entity does
     * not carry over.
     */
    public void clearBindings() {
        statement.clearBindings();
    }

    /**
     * Indexes are 1-based, as in SQLite statements.
     */
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }
}
