/*
 * Maps PlanBean objects to the PLAN_BEAN table through the hooks greenDAO's AbstractDao calls.
 * Every hook follows one column layout: position 0 is _id and position 1 is SAVETIME. The same
 * layout sets the Property ordinals, the 1-based bind indexes (ordinal + 1) and the cursor offsets
 * (offset + ordinal). bindValues writes an entity into a statement, readEntity builds or refills
 * one from a cursor row, and updateKeyAfterInsert stores the id SQLite chose.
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
 * DAO for table "PLAN_BEAN".
*/
public class PlanBeanDao extends AbstractDao<PlanBean, Long> {

    public static final String TABLENAME = "PLAN_BEAN";

    /**
     * Properties of entity PlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and must match createTable and the offsets
         * used below; true marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Savetime = new Property(1, String.class, "savetime", false, "SAVETIME");
    }


    public PlanBeanDao(DaoConfig config) {
        super(config);
    }

    public PlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, and SAVETIME has no
        // UNIQUE constraint, so several plans may share one value.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVETIME\" TEXT);"); // 1: savetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanBean entity) {
        // Clearing first means a null savetime goes in as SQL NULL, not as a value left over from
        // an earlier use of the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An unbound id stays NULL, so SQLite assigns a fresh rowid to the INTEGER PRIMARY KEY
            // column.
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlanBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. With offset 0, id comes from
        // column 0 and savetime from column 1; with offset 4, they come from columns 4 and 5.
        PlanBean entity = new PlanBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // savetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlanBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSavetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(PlanBean entity, long rowId) {
        // Writing rowId back lets a later update or delete of this same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlanBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlanBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
