/*
 * Maps DiaryBean objects onto the DIARY_BEAN table for greenDAO. The table has an autoincrement
 * _id, four nullable TEXT columns for time, week, weather and detail, and a NOT NULL INTEGER
 * holding the lock flag. Saving runs the entity through bindValues into a prepared statement,
 * loading runs a cursor row through readEntity, and updateKeyAfterInsert copies the generated id
 * back after an insert. The boolean is the one field that changes form on the way, written as 1 or
 * 0 and read back with a nonzero test.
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
 * DAO for table "DIARY_BEAN".
*/
public class DiaryBeanDao extends AbstractDao<DiaryBean, Long> {

    public static final String TABLENAME = "DIARY_BEAN";

    /**
     * Properties of entity DiaryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Week = new Property(2, String.class, "week", false, "WEEK");
        public final static Property Weather = new Property(3, String.class, "weather", false, "WEATHER");
        public final static Property Detail = new Property(4, String.class, "detail", false, "DETAIL");
        /**
         * Declared as boolean.class but stored in an INTEGER column, since SQLite has no separate
         * boolean type.
         */
        public final static Property Lock = new Property(5, boolean.class, "lock", false, "LOCK");
    }


    public DiaryBeanDao(DaoConfig config) {
        super(config);
    }

    public DiaryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order in this statement matches property ordinals 0 to 5; LOCK is NOT NULL
        // because the field is a primitive boolean that always has a value.
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"WEEK\" TEXT," + // 2: week
                "\"WEATHER\" TEXT," + // 3: weather
                "\"DETAIL\" TEXT," + // 4: detail
                "\"LOCK\" INTEGER NOT NULL );"); // 5: lock
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiaryBean entity) {
        // Clearing first keeps a null week, weather or detail from inheriting the previous diary's
        // text on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(3, week);
        }

        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(4, weather);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }
        // true is written as 1 and false as 0; there is no null case for the primitive.
        stmt.bindLong(6, entity.getLock() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement version above, for Android's own statement class; a
     * change to one must go into both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiaryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(3, week);
        }

        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(4, weather);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }
        stmt.bindLong(6, entity.getLock() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when that cell is NULL rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DiaryBean readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 5 follow the constructor's parameter order; for LOCK, getShort(offset + 5)
        // != 0 turns 1 into true and 0 into false, and any other nonzero value into true as well.
        DiaryBean entity = new DiaryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // week
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // weather
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // detail
            cursor.getShort(offset + 5) != 0 // lock
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiaryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeek(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeather(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLock(cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(DiaryBean entity, long rowId) {
        // The returned rowId is also the key the base class then uses for this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiaryBean entity) {
        // Null-safe, unlike hasKey below, which requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiaryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to modify DiaryBean objects in place, as updateKeyAfterInsert and
        // the refilling readEntity do.
        return true;
    }

}
