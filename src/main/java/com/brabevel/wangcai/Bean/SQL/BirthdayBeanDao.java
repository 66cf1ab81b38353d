/*
 * Maps BirthdayBean objects to the BIRTHDAY_BEAN table for greenDAO: an autoincrement _id plus
 * three nullable TEXT columns for the name and the two birthday strings. Writing goes from entity
 * through bindValues to a prepared statement. Reading goes from a cursor row through readEntity,
 * either as a new object or into an existing one, and the generated id reaches the object through
 * updateKeyAfterInsert. Property ordinals, CREATE TABLE column order, bind positions and cursor
 * offsets all follow the same order, so a new column must take the same slot in each place.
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
 * DAO for table "BIRTHDAY_BEAN".
*/
public class BirthdayBeanDao extends AbstractDao<BirthdayBean, Long> {

    public static final String TABLENAME = "BIRTHDAY_BEAN";

    /**
     * Properties of entity BirthdayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means bind position 2 and cursor offset + 1; NAME is the SQL column a
         * QueryBuilder condition on this property refers to.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Oldbirthday = new Property(2, String.class, "oldbirthday", false, "OLDBIRTHDAY");
        public final static Property Newbirthday = new Property(3, String.class, "newbirthday", false, "NEWBIRTHDAY");
    }


    public BirthdayBeanDao(DaoConfig config) {
        super(config);
    }

    public BirthdayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the text columns carries NOT NULL, so each may be absent and is read back as
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"BIRTHDAY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"OLDBIRTHDAY\" TEXT," + // 2: oldbirthday
                "\"NEWBIRTHDAY\" TEXT);"); // 3: newbirthday
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIRTHDAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BirthdayBean entity) {
        // Without clearing, a field that is null now would keep the previous entity's bound value:
        // for a bean with name "A" and oldbirthday null, position 2 gets "A" and position 3 must
        // stay NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String oldbirthday = entity.getOldbirthday();
        if (oldbirthday != null) {
            stmt.bindString(3, oldbirthday);
        }

        String newbirthday = entity.getNewbirthday();
        if (newbirthday != null) {
            stmt.bindString(4, newbirthday);
        }
    }

    /**
     * Must bind exactly like the DatabaseStatement overload above, since the base class may use
     * either statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BirthdayBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String oldbirthday = entity.getOldbirthday();
        if (oldbirthday != null) {
            stmt.bindString(3, oldbirthday);
        }

        String newbirthday = entity.getNewbirthday();
        if (newbirthday != null) {
            stmt.bindString(4, newbirthday);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BirthdayBean readEntity(Cursor cursor, int offset) {
        // Column order here is id, name, oldbirthday, newbirthday, matching the constructor
        // parameters; offset shifts all four when the cursor carries other columns first, so with
        // offset 2 name is read from column 3.
        BirthdayBean entity = new BirthdayBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oldbirthday
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // newbirthday
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BirthdayBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOldbirthday(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNewbirthday(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(BirthdayBean entity, long rowId) {
        // Sets the id in the object so a later update or delete of the same object targets the row
        // just inserted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BirthdayBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BirthdayBean entity) {
        // False for a bean built with a null id; save in the base class uses this to choose
        // between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
