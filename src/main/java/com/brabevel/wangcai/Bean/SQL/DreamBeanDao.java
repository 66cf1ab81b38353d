/*
 * Maps DreamBean objects to and from the DREAM_BEAN SQLite table for greenDAO. Four things follow
 * one column order: the Properties ordinals, the CREATE TABLE columns, the cursor offsets in
 * readEntity and the bind indexes in bindValues. Each bind index is one higher than its ordinal
 * because SQLite parameters start at 1. An entity without an id leaves that column unbound on
 * insert, so SQLite assigns one, and updateKeyAfterInsert stores it back so later saves hit the
 * same row.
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
 * DAO for table "DREAM_BEAN".
*/
public class DreamBeanDao extends AbstractDao<DreamBean, Long> {

    public static final String TABLENAME = "DREAM_BEAN";

    /**
     * Properties of entity DreamBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key. Each ordinal is also the cursor offset: Num at 7 is
         * read at offset + 7 and bound at index 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Starttime = new Property(1, String.class, "starttime", false, "STARTTIME");
        public final static Property Stoptime = new Property(2, String.class, "stoptime", false, "STOPTIME");
        public final static Property Dream = new Property(3, String.class, "dream", false, "DREAM");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property MethodType = new Property(5, String.class, "methodType", false, "METHOD_TYPE");
        public final static Property Targetmoeny = new Property(6, String.class, "targetmoeny", false, "TARGETMOENY");
        /**
         * Declared as int.class to match the NOT NULL column.
         */
        public final static Property Num = new Property(7, int.class, "num", false, "NUM");
        public final static Property Savemoeny = new Property(8, String.class, "savemoeny", false, "SAVEMOENY");
    }


    public DreamBeanDao(DaoConfig config) {
        super(config);
    }

    public DreamBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "DREAM_BEAN", so
        // it does nothing on an existing table. With false, SQLite raises an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DREAM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STARTTIME\" TEXT," + // 1: starttime
                "\"STOPTIME\" TEXT," + // 2: stoptime
                "\"DREAM\" TEXT," + // 3: dream
                "\"TYPE\" TEXT," + // 4: type
                "\"METHOD_TYPE\" TEXT," + // 5: methodType
                "\"TARGETMOENY\" TEXT," + // 6: targetmoeny
                "\"NUM\" INTEGER NOT NULL ," + // 7: num
                "\"SAVEMOENY\" TEXT);"); // 8: savemoeny
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored wish. Without IF EXISTS, SQLite raises an error when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DREAM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DreamBean entity) {
        // Clearing first matters because a compiled statement can be reused across entities. A
        // null field skips its bind below, so it must fall back to NULL and not keep the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so AUTOINCREMENT picks a new id larger than any used before.
            stmt.bindLong(1, id);
        }

        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(2, starttime);
        }

        String stoptime = entity.getStoptime();
        if (stoptime != null) {
            stmt.bindString(3, stoptime);
        }

        String dream = entity.getDream();
        if (dream != null) {
            stmt.bindString(4, dream);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String methodType = entity.getMethodType();
        if (methodType != null) {
            stmt.bindString(6, methodType);
        }

        String targetmoeny = entity.getTargetmoeny();
        if (targetmoeny != null) {
            stmt.bindString(7, targetmoeny);
        }
        // Always bound, since num is a primitive and the column is NOT NULL.
        stmt.bindLong(8, entity.getNum());

        String savemoeny = entity.getSavemoeny();
        if (savemoeny != null) {
            stmt.bindString(9, savemoeny);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DreamBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(2, starttime);
        }

        String stoptime = entity.getStoptime();
        if (stoptime != null) {
            stmt.bindString(3, stoptime);
        }

        String dream = entity.getDream();
        if (dream != null) {
            stmt.bindString(4, dream);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String methodType = entity.getMethodType();
        if (methodType != null) {
            stmt.bindString(6, methodType);
        }

        String targetmoeny = entity.getTargetmoeny();
        if (targetmoeny != null) {
            stmt.bindString(7, targetmoeny);
        }
        stmt.bindLong(8, entity.getNum());

        String savemoeny = entity.getSavemoeny();
        if (savemoeny != null) {
            stmt.bindString(9, savemoeny);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key rather than the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DreamBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity. The offset lets the nine columns start partway through a wider
        // cursor row.
        DreamBean entity = new DreamBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // starttime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stoptime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dream
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // methodType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targetmoeny
            cursor.getInt(offset + 7), // num
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // savemoeny
        );
        return entity;
    }

    /**
     * Overwrites every field of an instance the caller already holds, using the same column order
     * as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, DreamBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStarttime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStoptime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDream(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMethodType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTargetmoeny(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // There is no isNull check here because the NOT NULL column always holds a value.
        entity.setNum(cursor.getInt(offset + 7));
        entity.setSavemoeny(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(DreamBean entity, long rowId) {
        // Copies SQLite's new row id into the entity, so a later insertOrReplace or update targets
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DreamBean entity) {
        // Returns null both for a null entity and for one that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DreamBean entity) {
        // False until an id has been assigned by insert or set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on rows already stored in this table.
        return true;
    }

}
