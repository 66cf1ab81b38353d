/*
 * Maps LockBean objects to rows of the LOCK_BEAN table for greenDAO, which calls these overrides
 * when it inserts, reads and updates. Writing goes through bindValues, which fills statement
 * parameters in column order, and reading goes through readEntity, which pulls the same columns
 * back from a cursor. A LockBean whose id is null gets a new row id from SQLite on insert, and
 * updateKeyAfterInsert copies that id back into the object.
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
 * DAO for table "LOCK_BEAN".
*/
public class LockBeanDao extends AbstractDao<LockBean, Long> {

    public static final String TABLENAME = "LOCK_BEAN";

    /**
     * Properties of entity LockBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column position used with the readEntity offsets and, plus one, the
         * statement parameter index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Secret = new Property(1, String.class, "secret", false, "SECRET");
    }


    public LockBeanDao(DaoConfig config) {
        super(config);
    }

    public LockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so binding NULL for it makes SQLite pick a new row id that was
        // never used before.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECRET\" TEXT);"); // 1: secret
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LockBean entity) {
        // Clearing first makes every parameter skipped below NULL; a reused statement would
        // otherwise keep the previous entity's value, e.g. the last secret.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(2, secret);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LockBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(2, secret);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LockBean readEntity(Cursor cursor, int offset) {
        // Cursor column offset+1 is secret; offset lets the same reader work when this entity's
        // columns start later in a joined row.
        LockBean entity = new LockBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // secret
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LockBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSecret(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(LockBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LockBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LockBean entity) {
        // A non-null id marks the entity as already stored, which greenDAO uses to choose update
        // over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
