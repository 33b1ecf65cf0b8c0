/*
 * Maps CurrUser objects to rows of the CURR_USER_TABLE SQLite table and back, on top of an
 * AbstractDao keyed by a Long id. The Properties indices 0 to 3 line up with the column order in
 * the CREATE statement, with statement positions 1 to 4 and with the cursor offsets read back, so
 * all three must change together. A null id or token is left unbound and so stored as SQL NULL,
 * while status and flag are plain ints in NOT NULL columns.
 */
package com.nortanex.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.net.AbstractDao;
import app.net.CurrUser;
import app.net.DaoSession;
import app.net.Property;
import app.net.SQLDatabase;
import app.net.SQLExecutor;
import app.net.StatementWrapper;

public class CurrUserTableDao extends AbstractDao<CurrUser, Long> {
    public static final String TABLENAME = "CURR_USER_TABLE";

    public static class Properties {
        /**
         * Only Id passes true as the fourth argument, matching the one PRIMARY KEY column _id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Token = new Property(1, String.class, "token", false, "TOKEN");
        /**
         * Integer.TYPE is primitive int, matching the NOT NULL STATUS and FLAG columns, so these
         * never read back as null.
         */
        public static final Property Status = new Property(2, Integer.TYPE, "status", false, "STATUS");
        public static final Property Flag = new Property(3, Integer.TYPE, "flag", false, "FLAG");
    }

    public CurrUserTableDao(SQLDatabase db, DaoSession daoSession) {
        super(db, daoSession);
    }

    public static void createTable(SQLExecutor db, boolean ifNotExists) {
        // An INTEGER PRIMARY KEY column aliases the SQLite rowid, so inserting with a null id lets
        // SQLite pick the next row id.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CURR_USER_TABLE\" (\"_id\" INTEGER PRIMARY KEY ,\"TOKEN\" TEXT,\"STATUS\" INTEGER NOT NULL ,\"FLAG\" INTEGER NOT NULL );");
    }

    public static void dropTable(SQLExecutor db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURR_USER_TABLE\"");
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CurrUser entity) {
        // Clearing first keeps a value bound for an earlier entity from landing in this row when
        // id or token is null.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        // Positions are 1-based, so status fills the third placeholder, the STATUS column, and
        // flag the fourth.
        stmt.bindLong(3, (long) entity.getStatus());
        stmt.bindLong(4, (long) entity.getFlag());
    }

    /**
     * Same binding as above for the wrapper statement type; both must change together when a
     * column is added or moved.
     */
    @Override
    public final void bindValues(StatementWrapper stmt, CurrUser entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        stmt.bindLong(3, (long) entity.getStatus());
        stmt.bindLong(4, (long) entity.getFlag());
    }

    @Override
    public final Long updateKeyAfterInsert(CurrUser entity, long rowId) {
        // Writes the SQLite row id back into the entity so later updates and deletes can find it;
        // an insert with a null id that lands on row 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CurrUser entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports that rows of this table may be updated in place.
        return true;
    }

    @Override
    public CurrUser readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the row may sit inside a wider cursor; with
        // offset 0, _id is column 0 and FLAG column 3. Id and token check isNull first because
        // getLong and getString alone would not keep NULL as null.
        return new CurrUser(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.getInt(offset + 2), cursor.getInt(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, CurrUser entity, int offset) {
        // Fills an existing entity instead of creating one, with the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setFlag(cursor.getInt(offset + 3));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which yields null when the row holds no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
