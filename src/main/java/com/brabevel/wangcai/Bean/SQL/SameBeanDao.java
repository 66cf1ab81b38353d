/*
 * Maps SameBean objects to the SAME_BEAN table for greenDAO's AbstractDao. The layout runs from 0
 * to 5 as _id, TIME, TYPE, METHOD_TYPE, NUM and MOENY. The Property ordinals, the bind indexes
 * (ordinal + 1) and the cursor offsets (offset + ordinal) all follow it. Unlike the other tables,
 * TIME is declared UNIQUE, so the key of each row that add inserts is decided partly by this
 * constraint. That happens because insertOrReplace turns a TIME clash into replacing the row.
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
 * DAO for table "SAME_BEAN".
*/
public class SameBeanDao extends AbstractDao<SameBean, Long> {

    public static final String TABLENAME = "SAME_BEAN";

    /**
     * Properties of entity SameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in createTable; NUM and MOENY use
         * int.class to match the primitive fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property MethodType = new Property(3, String.class, "methodType", false, "METHOD_TYPE");
        public final static Property Num = new Property(4, int.class, "num", false, "NUM");
        public final static Property Moeny = new Property(5, int.class, "moeny", false, "MOENY");
    }


    public SameBeanDao(DaoConfig config) {
        super(config);
    }

    public SameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because TIME is UNIQUE, a plain insert with an existing time fails, and an INSERT OR
        // REPLACE deletes the old row and adds a new one with a new _id. SQLite still allows
        // several rows whose TIME is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SAME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT UNIQUE ," + // 1: time
                "\"TYPE\" TEXT," + // 2: type
                "\"METHOD_TYPE\" TEXT," + // 3: methodType
                "\"NUM\" INTEGER NOT NULL ," + // 4: num
                "\"MOENY\" INTEGER NOT NULL );"); // 5: moeny
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SameBean entity) {
        // Without clearing, a null string field could keep a value bound from an earlier use of
        // the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            // time is ordinal 1 and binds at index 2; if it is null it stays NULL, which does not
            // clash with the UNIQUE constraint.
            stmt.bindString(2, time);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String methodType = entity.getMethodType();
        if (methodType != null) {
            stmt.bindString(4, methodType);
        }
        // The int fields are bound without a null check, because primitives always have a value;
        // bindLong widens them, so a moeny of 250 is stored as 250.
        stmt.bindLong(5, entity.getNum());
        stmt.bindLong(6, entity.getMoeny());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SameBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String methodType = entity.getMethodType();
        if (methodType != null) {
            stmt.bindString(4, methodType);
        }
        stmt.bindLong(5, entity.getNum());
        stmt.bindLong(6, entity.getMoeny());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SameBean readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 5 fill the constructor in order. The NUM and MOENY columns
        // are read with getInt and no null test, because the schema declares them NOT NULL.
        SameBean entity = new SameBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // methodType
            cursor.getInt(offset + 4), // num
            cursor.getInt(offset + 5) // moeny
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SameBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMethodType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL here would come back as 0 from getInt; the NOT NULL columns keep that case from
        // arising.
        entity.setNum(cursor.getInt(offset + 4));
        entity.setMoeny(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(SameBean entity, long rowId) {
        // After a replace that was caused by a TIME clash, this stores the new rowid, not the id
        // of the deleted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SameBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SameBean entity) {
        // Reports whether the entity already has a key, which tells an insert-only object apart
        // from one that maps to a stored row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write into existing entities, which both updateKeyAfterInsert
        // and the in-place readEntity do.
        return true;
    }

}
