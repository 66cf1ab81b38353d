/*
 * Maps PlanDetailBean objects to the PLAN_DETAIL_BEAN table for greenDAO's AbstractDao. Both the
 * writing and the reading hooks use one column layout: 0 is _id, 1 is SAVETIME and 2 is DETAIL.
 * bindValues turns an entity into statement parameters at index ordinal + 1, and the readEntity
 * methods read cursor columns at offset + ordinal. updateKeyAfterInsert and getKey give the base
 * class each row's id, so inserted objects can later be updated or deleted.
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
 * DAO for table "PLAN_DETAIL_BEAN".
*/
public class PlanDetailBeanDao extends AbstractDao<PlanDetailBean, Long> {

    public static final String TABLENAME = "PLAN_DETAIL_BEAN";

    /**
     * Properties of entity PlanDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0, 1 and 2 must stay aligned with the column order in createTable, the bind
         * indexes 1 to 3, and the cursor offsets +0 to +2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Savetime = new Property(1, String.class, "savetime", false, "SAVETIME");
        public final static Property Detail = new Property(2, String.class, "detail", false, "DETAIL");
    }


    public PlanDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public PlanDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, and running it
        // again on an existing table does nothing instead of throwing.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVETIME\" TEXT," + // 1: savetime
                "\"DETAIL\" TEXT);"); // 2: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanDetailBean entity) {
        // Parameters left unbound after clearBindings are NULL, so a null savetime or detail is
        // stored as SQL NULL and not as a stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is skipped, so SQLite generates the key; a set id makes the statement
            // target that exact row.
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            // detail is column ordinal 2 and so uses bind index 3; if this index and the ordinal
            // disagree, values land in the wrong column.
            stmt.bindString(3, detail);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanDetailBean entity) {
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlanDetailBean readEntity(Cursor cursor, int offset) {
        // For a row read with offset 0, columns 0, 1 and 2 become id, savetime and detail; any
        // NULL column becomes a null field.
        PlanDetailBean entity = new PlanDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // savetime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // detail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlanDetailBean entity, int offset) {
        // Refills an existing object in place, with the same null handling as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSavetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(PlanDetailBean entity, long rowId) {
        // Copies the rowid SQLite just assigned into the entity, so its key matches the stored
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlanDetailBean entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlanDetailBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
