/*
 * Maps SameTitleBean objects to the three-column SAME_TITLE_BEAN table for greenDAO. bindValues
 * copies entity fields into insert and update statement parameters, and readEntity rebuilds
 * entities from cursor columns. Three numberings must stay aligned: the Property ordinals, the
 * column order in createTable, and the positions used when binding and reading. Binding uses
 * position ordinal plus one, and reading uses offset plus ordinal.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "SAME_TITLE_BEAN".
*/
public class SameTitleBeanDao extends AbstractDao<SameTitleBean, Long> {

    public static final String TABLENAME = "SAME_TITLE_BEAN";

    /**
     * Properties of entity SameTitleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. It names the "_id" column that readKey and
         * updateKeyAfterInsert work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    }


    public SameTitleBeanDao(DaoConfig config) {
        super(config);
    }

    public SameTitleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS. Running it on a
        // database that already has the table then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAME_TITLE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TITLE\" TEXT);"); // 2: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAME_TITLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SameTitleBean entity) {
        // Clearing first stops a reused statement from keeping a value bound for an earlier
        // entity. A null field is skipped, and its parameter stays unbound, which SQLite stores as
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter positions start at 1, so ordinal 0 binds at 1. When id is null, the
            // AUTOINCREMENT key column gets a new value from SQLite.
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SameTitleBean entity) {
        // Same binding as above for the platform statement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 4, for
        // example, the key is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SameTitleBean readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns as null. Without them, getLong would turn a NULL id
        // into 0.
        SameTitleBean entity = new SameTitleBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SameTitleBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(SameTitleBean entity, long rowId) {
        // Writes the generated row id back into the object, so a later update or delete of the
        // same instance finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SameTitleBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SameTitleBean entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
