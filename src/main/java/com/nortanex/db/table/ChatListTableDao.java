/*
 * Maps ChatList objects to and from rows of the CHAT_LIST_TABLE SQLite table, whose 31 columns are
 * keyed by the text column ID. The Properties ordinals, the column order in createTable, the bind
 * indexes in both bindValues methods and the cursor offsets in readEntity all follow one sequence:
 * a column with ordinal n is bound at parameter n + 1 and read at cursor column offset + n.
 * Writing goes through bindValues, and reading goes through readEntity or readKey. Adding,
 * removing or reordering a column means changing every one of these places together, or values
 * land in the wrong fields.
 */
package com.nortanex.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.net.AbstractDao;
import app.net.ChatList;
import app.net.DaoSession;
import app.net.Property;
import app.net.SQLDatabase;
import app.net.SQLExecutor;
import app.net.StatementWrapper;

/**
 * The second type argument is String because rows are identified by the text ID column, not by a
 * numeric rowid.
 */
public class ChatListTableDao extends AbstractDao<ChatList, String> {
    /**
     * createTable and dropTable write the table name directly into their SQL rather than using
     * this constant, so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "CHAT_LIST_TABLE";

    /**
     * Each Property takes its ordinal, its Java type, its field name, a primary-key flag and its
     * column name, in that order. Only Id sets the flag to true.
     */
    public static class Properties {
        public static final Property Chatmode = new Property(0, Integer.TYPE, "chatmode", false, "CHATMODE");
        public static final Property Linkflag = new Property(1, Integer.TYPE, "linkflag", false, "LINKFLAG");
        public static final Property Readflag = new Property(2, Integer.TYPE, "readflag", false, "READFLAG");
        public static final Property Uid = new Property(3, Integer.TYPE, "uid", false, "UID");
        public static final Property Sysflag = new Property(4, Integer.TYPE, "sysflag", false, "SYSFLAG");
        public static final Property Linkid = new Property(5, String.class, "linkid", false, "LINKID");
        public static final Property Msgresume = new Property(6, String.class, "msgresume", false, "MSGRESUME");
        public static final Property Topflag = new Property(7, Integer.TYPE, "topflag", false, "TOPFLAG");
        public static final Property Fromnick = new Property(8, String.class, "fromnick", false, "FROMNICK");
        public static final Property Notreadcount = new Property(9, Integer.TYPE, "notreadcount", false, "NOTREADCOUNT");
        /**
         * Ordinal 10 is the key column. readKey and both readEntity methods read it at offset +
         * 10, and both bindValues methods bind it at parameter 11.
         */
        public static final Property Id = new Property(10, String.class, "id", true, "ID");
        public static final Property Atreadflag = new Property(11, Integer.TYPE, "atreadflag", false, "ATREADFLAG");
        public static final Property Viewflag = new Property(12, Integer.TYPE, "viewflag", false, "VIEWFLAG");
        public static final Property Avatar = new Property(13, String.class, "avatar", false, "AVATAR");
        public static final Property Bizid = new Property(14, String.class, "bizid", false, "BIZID");
        public static final Property Name = new Property(15, String.class, "name", false, "NAME");
        public static final Property Toreadflag = new Property(16, Integer.TYPE, "toreadflag", false, "TOREADFLAG");
        public static final Property Atnotreadcount = new Property(17, Integer.TYPE, "atnotreadcount", false, "ATNOTREADCOUNT");
        public static final Property Lastmsgid = new Property(18, String.class, "lastmsgid", false, "LASTMSGID");
        public static final Property Lastmsguid = new Property(19, Integer.TYPE, "lastmsguid", false, "LASTMSGUID");
        public static final Property Sendtime = new Property(20, String.class, "sendtime", false, "SENDTIME");
        public static final Property Sysmsgkey = new Property(21, String.class, "sysmsgkey", false, "SYSMSGKEY");
        public static final Property Opernick = new Property(22, String.class, "opernick", false, "OPERNICK");
        public static final Property Tonicks = new Property(23, String.class, "tonicks", false, "TONICKS");
        public static final Property Chatuptime = new Property(24, String.class, "chatuptime", false, "CHATUPTIME");
        public static final Property Joinnum = new Property(25, Integer.TYPE, "joinnum", false, "JOINNUM");
        public static final Property Fidkey = new Property(26, String.class, "fidkey", false, "FIDKEY");
        public static final Property Bizrole = new Property(27, Integer.TYPE, "bizrole", false, "BIZROLE");
        /**
         * Only this field and the next one use Long.TYPE. readEntity reads them with getLong, and
         * every other Integer.TYPE column is read with getInt.
         */
        public static final Property Notreadstartmsgid = new Property(28, Long.TYPE, "notreadstartmsgid", false, "NOTREADSTARTMSGID");
        public static final Property Atnotreadstartmsgid = new Property(29, Long.TYPE, "atnotreadstartmsgid", false, "ATNOTREADSTARTMSGID");
        public static final Property Msgfreeflag = new Property(30, Integer.TYPE, "msgfreeflag", false, "MSGFREEFLAG");
    }

    public ChatListTableDao(SQLDatabase db, DaoSession daoSession) {
        super(db, daoSession);
    }

    /**
     * With ifNotExists true, the statement starts with CREATE TABLE IF NOT EXISTS
     * "CHAT_LIST_TABLE", so a repeat call leaves an existing table alone. With false, SQLite
     * raises an error when the table already exists.
     */
    public static void createTable(SQLExecutor db, boolean ifNotExists) {
        // Every INTEGER column is NOT NULL, which matches the primitive int and long fields. The
        // TEXT columns other than ID accept NULL, which is why the bind methods skip null strings
        // and the readers test isNull before getString.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CHAT_LIST_TABLE\" (\"CHATMODE\" INTEGER NOT NULL ,\"LINKFLAG\" INTEGER NOT NULL ,\"READFLAG\" INTEGER NOT NULL ,\"UID\" INTEGER NOT NULL ,\"SYSFLAG\" INTEGER NOT NULL ,\"LINKID\" TEXT,\"MSGRESUME\" TEXT,\"TOPFLAG\" INTEGER NOT NULL ,\"FROMNICK\" TEXT,\"NOTREADCOUNT\" INTEGER NOT NULL ,\"ID\" TEXT PRIMARY KEY NOT NULL ,\"ATREADFLAG\" INTEGER NOT NULL ,\"VIEWFLAG\" INTEGER NOT NULL ,\"AVATAR\" TEXT,\"BIZID\" TEXT,\"NAME\" TEXT,\"TOREADFLAG\" INTEGER NOT NULL ,\"ATNOTREADCOUNT\" INTEGER NOT NULL ,\"LASTMSGID\" TEXT,\"LASTMSGUID\" INTEGER NOT NULL ,\"SENDTIME\" TEXT,\"SYSMSGKEY\" TEXT,\"OPERNICK\" TEXT,\"TONICKS\" TEXT,\"CHATUPTIME\" TEXT,\"JOINNUM\" INTEGER NOT NULL ,\"FIDKEY\" TEXT,\"BIZROLE\" INTEGER NOT NULL ,\"NOTREADSTARTMSGID\" INTEGER NOT NULL ,\"ATNOTREADSTARTMSGID\" INTEGER NOT NULL ,\"MSGFREEFLAG\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists false, SQLite raises an error if the table is absent. With true, dropping a
     * table that is already gone has no effect.
     */
    public static void dropTable(SQLExecutor db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_LIST_TABLE\"");
    }

    /**
     * Fills parameters 1 to 31 of a statement prepared over this table's columns in ordinal order.
     * Clearing first is needed because null strings are skipped rather than bound. For example, if
     * the previous entity had avatar "a" and this one has null, parameter 14 would otherwise still
     * hold "a" instead of NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChatList entity) {
        stmt.clearBindings();
        // Each int field is widened to long for bindLong. The index is the ordinal plus one, so
        // Chatmode at ordinal 0 goes to parameter 1.
        stmt.bindLong(1, (long) entity.getChatmode());
        stmt.bindLong(2, (long) entity.getLinkflag());
        stmt.bindLong(3, (long) entity.getReadflag());
        stmt.bindLong(4, (long) entity.getUid());
        stmt.bindLong(5, (long) entity.getSysflag());
        // A null string leaves its parameter unbound, and after clearBindings that parameter stays
        // NULL.
        String linkid = entity.getLinkid();
        if (linkid != null) {
            stmt.bindString(6, linkid);
        }
        String msgresume = entity.getMsgresume();
        if (msgresume != null) {
            stmt.bindString(7, msgresume);
        }
        stmt.bindLong(8, (long) entity.getTopflag());
        String fromnick = entity.getFromnick();
        if (fromnick != null) {
            stmt.bindString(9, fromnick);
        }
        stmt.bindLong(10, (long) entity.getNotreadcount());
        // The ID column is NOT NULL, so the entity needs an id. If it is null, parameter 11 stays
        // NULL and SQLite rejects the row.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(11, id);
        }
        stmt.bindLong(12, (long) entity.getAtreadflag());
        stmt.bindLong(13, (long) entity.getViewflag());
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatar);
        }
        String bizid = entity.getBizid();
        if (bizid != null) {
            stmt.bindString(15, bizid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }
        stmt.bindLong(17, (long) entity.getToreadflag());
        stmt.bindLong(18, (long) entity.getAtnotreadcount());
        String lastmsgid = entity.getLastmsgid();
        if (lastmsgid != null) {
            stmt.bindString(19, lastmsgid);
        }
        stmt.bindLong(20, (long) entity.getLastmsguid());
        String sendtime = entity.getSendtime();
        if (sendtime != null) {
            stmt.bindString(21, sendtime);
        }
        String sysmsgkey = entity.getSysmsgkey();
        if (sysmsgkey != null) {
            stmt.bindString(22, sysmsgkey);
        }
        String opernick = entity.getOpernick();
        if (opernick != null) {
            stmt.bindString(23, opernick);
        }
        String tonicks = entity.getTonicks();
        if (tonicks != null) {
            stmt.bindString(24, tonicks);
        }
        String chatuptime = entity.getChatuptime();
        if (chatuptime != null) {
            stmt.bindString(25, chatuptime);
        }
        stmt.bindLong(26, (long) entity.getJoinnum());
        String fidkey = entity.getFidkey();
        if (fidkey != null) {
            stmt.bindString(27, fidkey);
        }
        stmt.bindLong(28, (long) entity.getBizrole());
        // These two getters already return long, so they need no cast. Parameters 29 and 30 match
        // ordinals 28 and 29.
        stmt.bindLong(29, entity.getNotreadstartmsgid());
        stmt.bindLong(30, entity.getAtnotreadstartmsgid());
        stmt.bindLong(31, (long) entity.getMsgfreeflag());
    }

    /**
     * Binds the same values at the same indexes as the SQLiteStatement version, step for step. Any
     * change to one method must be copied into the other, or the two statement types will write
     * different rows.
     */
    @Override
    public final void bindValues(StatementWrapper stmt, ChatList entity) {
        stmt.clearBindings();
        stmt.bindLong(1, (long) entity.getChatmode());
        stmt.bindLong(2, (long) entity.getLinkflag());
        stmt.bindLong(3, (long) entity.getReadflag());
        stmt.bindLong(4, (long) entity.getUid());
        stmt.bindLong(5, (long) entity.getSysflag());
        String linkid = entity.getLinkid();
        if (linkid != null) {
            stmt.bindString(6, linkid);
        }
        String msgresume = entity.getMsgresume();
        if (msgresume != null) {
            stmt.bindString(7, msgresume);
        }
        stmt.bindLong(8, (long) entity.getTopflag());
        String fromnick = entity.getFromnick();
        if (fromnick != null) {
            stmt.bindString(9, fromnick);
        }
        stmt.bindLong(10, (long) entity.getNotreadcount());
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(11, id);
        }
        stmt.bindLong(12, (long) entity.getAtreadflag());
        stmt.bindLong(13, (long) entity.getViewflag());
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatar);
        }
        String bizid = entity.getBizid();
        if (bizid != null) {
            stmt.bindString(15, bizid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }
        stmt.bindLong(17, (long) entity.getToreadflag());
        stmt.bindLong(18, (long) entity.getAtnotreadcount());
        String lastmsgid = entity.getLastmsgid();
        if (lastmsgid != null) {
            stmt.bindString(19, lastmsgid);
        }
        stmt.bindLong(20, (long) entity.getLastmsguid());
        String sendtime = entity.getSendtime();
        if (sendtime != null) {
            stmt.bindString(21, sendtime);
        }
        String sysmsgkey = entity.getSysmsgkey();
        if (sysmsgkey != null) {
            stmt.bindString(22, sysmsgkey);
        }
        String opernick = entity.getOpernick();
        if (opernick != null) {
            stmt.bindString(23, opernick);
        }
        String tonicks = entity.getTonicks();
        if (tonicks != null) {
            stmt.bindString(24, tonicks);
        }
        String chatuptime = entity.getChatuptime();
        if (chatuptime != null) {
            stmt.bindString(25, chatuptime);
        }
        stmt.bindLong(26, (long) entity.getJoinnum());
        String fidkey = entity.getFidkey();
        if (fidkey != null) {
            stmt.bindString(27, fidkey);
        }
        stmt.bindLong(28, (long) entity.getBizrole());
        stmt.bindLong(29, entity.getNotreadstartmsgid());
        stmt.bindLong(30, entity.getAtnotreadstartmsgid());
        stmt.bindLong(31, (long) entity.getMsgfreeflag());
    }

    @Override
    public final String updateKeyAfterInsert(ChatList entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ChatList entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ChatList readEntity(Cursor cursor, int offset) {
        ChatList entity = new ChatList(cursor.getInt(offset + 0), cursor.getInt(offset + 1), cursor.getInt(offset + 2), cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.getInt(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.getInt(offset + 9), cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), cursor.getInt(offset + 11), cursor.getInt(offset + 12), cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), cursor.getInt(offset + 16), cursor.getInt(offset + 17), cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), cursor.getInt(offset + 19), cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), cursor.getInt(offset + 25), cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), cursor.getInt(offset + 27), cursor.getLong(offset + 28), cursor.getLong(offset + 29), cursor.getInt(offset + 30));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatList entity, int offset) {
        entity.setChatmode(cursor.getInt(offset + 0));
        entity.setLinkflag(cursor.getInt(offset + 1));
        entity.setReadflag(cursor.getInt(offset + 2));
        entity.setUid(cursor.getInt(offset + 3));
        entity.setSysflag(cursor.getInt(offset + 4));
        entity.setLinkid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsgresume(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTopflag(cursor.getInt(offset + 7));
        entity.setFromnick(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNotreadcount(cursor.getInt(offset + 9));
        // ID goes through the same isNull check as the nullable text columns, so a NULL read here
        // becomes a null id rather than an exception.
        entity.setId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAtreadflag(cursor.getInt(offset + 11));
        entity.setViewflag(cursor.getInt(offset + 12));
        entity.setAvatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBizid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setToreadflag(cursor.getInt(offset + 16));
        entity.setAtnotreadcount(cursor.getInt(offset + 17));
        entity.setLastmsgid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLastmsguid(cursor.getInt(offset + 19));
        entity.setSendtime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSysmsgkey(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOpernick(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTonicks(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setChatuptime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setJoinnum(cursor.getInt(offset + 25));
        entity.setFidkey(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBizrole(cursor.getInt(offset + 27));
        // getLong keeps the full 64-bit value, which getInt would cut down to 32 bits.
        entity.setNotreadstartmsgid(cursor.getLong(offset + 28));
        entity.setAtnotreadstartmsgid(cursor.getLong(offset + 29));
        entity.setMsgfreeflag(cursor.getInt(offset + 30));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        if (cursor.isNull(offset + 10)) {
            return null;
        }
        return cursor.getString(offset + 10);
    }
}
