/*
 * Maps ImportantBean objects to the three-column IMPORTANT_BEAN table for greenDAO. Id uses
 * ordinal 0 and bind index 1, savetime uses 1 and 2, and detail uses 2 and 3. Inserting without an
 * id lets SQLite assign one, which updateKeyAfterInsert copies back onto the entity.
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
 * DAO for table "IMPORTANT_BEAN".
*/
public class ImportantBeanDao extends AbstractDao<ImportantBean, Long> {

    public static final String TABLENAME = "IMPORTANT_BEAN";

    /**
     * Properties of entity ImportantBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Savetime = new Property(1, String.class, "savetime", false, "SAVETIME");
        public final static Property Detail = new Property(2, String.class, "detail", false, "DETAIL");
    }


    public ImportantBeanDao(DaoConfig config) {
        super(config);
    }

    public ImportantBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation can rerun on an existing database without error. With
        // false, SQLite fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMPORTANT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVETIME\" TEXT," + // 1: savetime
                "\"DETAIL\" TEXT);"); // 2: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops every stored item. Without IF EXISTS, SQLite fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMPORTANT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImportantBean entity) {
        // Clears earlier bindings so that a null savetime or detail is stored as NULL. Otherwise
        // it would keep a value from a previously bound entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement, so the two must be
     * kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImportantBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ImportantBean readEntity(Cursor cursor, int offset) {
        // The offset is the index of the id column in the cursor row, with savetime and detail
        // following at offset + 1 and offset + 2.
        ImportantBean entity = new ImportantBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // savetime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // detail
        );
        return entity;
    }

    /**
     * Refills an instance the caller already holds instead of allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, ImportantBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSavetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(ImportantBean entity, long rowId) {
        // Stores SQLite's row id on the entity so later saves of this object hit the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImportantBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImportantBean entity) {
        // False until an id has been assigned by insert or set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
