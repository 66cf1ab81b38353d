/*
 * Maps TypeOutBean to the TYPE_OUT_BEAN table for greenDAO. That table holds only the
 * autoincrement "_id" key, and binding, reading and key updates all work on this one column. The
 * Property ordinal, the createTable column list, bind position 1 and cursor offset plus 0 must
 * stay in step.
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
 * DAO for table "TYPE_OUT_BEAN".
*/
public class TypeOutBeanDao extends AbstractDao<TypeOutBean, Long> {

    public static final String TABLENAME = "TYPE_OUT_BEAN";

    /**
     * Properties of entity TypeOutBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Single property: ordinal 0, marked as primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public TypeOutBeanDao(DaoConfig config) {
        super(config);
    }

    public TypeOutBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When asked, adds IF NOT EXISTS, so a repeated create on an existing database does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_OUT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_OUT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeOutBean entity) {
        // Removes values left from a previous use of the statement. A null id is left unbound so
        // SQLite generates the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeOutBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column at offset. A NULL column gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TypeOutBean readEntity(Cursor cursor, int offset) {
        // The null check keeps an absent id as null in the new TypeOutBean.
        TypeOutBean entity = new TypeOutBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypeOutBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(TypeOutBean entity, long rowId) {
        // Puts the key SQLite generated into the instance after the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TypeOutBean entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypeOutBean entity) {
        // False for an object whose id was never set or assigned by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
