/*
 * Maps TypeIncomeBean to the TYPE_INCOME_BEAN table for greenDAO. The table's only column is the
 * autoincrement "_id" key. Every override therefore binds, reads or updates that single value. Its
 * ordinal 0, its place in createTable, bind position 1 and cursor offset plus 0 must keep
 * referring to the same column.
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
 * DAO for table "TYPE_INCOME_BEAN".
*/
public class TypeIncomeBeanDao extends AbstractDao<TypeIncomeBean, Long> {

    public static final String TABLENAME = "TYPE_INCOME_BEAN";

    /**
     * Properties of entity TypeIncomeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Sole property: ordinal 0, primary key, column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public TypeIncomeBeanDao(DaoConfig config) {
        super(config);
    }

    public TypeIncomeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists inserts IF NOT EXISTS, so setup code can call this on a database that
        // already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_INCOME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_INCOME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeIncomeBean entity) {
        // Clearing before binding drops any earlier entity's value. If id is null, position 1
        // stays unbound and SQLite chooses the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeIncomeBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset tells where this entity's columns begin. With offset 2, for example, the key
        // comes from column 2, and NULL reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TypeIncomeBean readEntity(Cursor cursor, int offset) {
        // Passing null for a NULL column avoids the 0 that getLong would return.
        TypeIncomeBean entity = new TypeIncomeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypeIncomeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(TypeIncomeBean entity, long rowId) {
        // Copies the row id from the insert into the object, so later calls on it use the stored
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TypeIncomeBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypeIncomeBean entity) {
        // Reports whether an id is set. A fresh object built with null returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
