/*
 * Maps PiggyBean objects to the six-column PIGGY_BEAN table for greenDAO. It imports DaoSession
 * from the parent package because it lives in a subpackage. bindValues turns entity fields into
 * statement parameters, and the readEntity overloads rebuild or refill entities from a cursor row.
 * The Property ordinals 0 to 5, the column order in createTable, bind positions 1 to 6 and cursor
 * offsets must stay aligned. MONEY is the only column that is always written and never null.
 */
package com.brabevel.wangcai.Bean.SQL.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brabevel.wangcai.Bean.SQL.DaoSession;

/**
 * DAO for table "PIGGY_BEAN".
*/
public class PiggyBeanDao extends AbstractDao<PiggyBean, Long> {

    public static final String TABLENAME = "PIGGY_BEAN";

    /**
     * Properties of entity PiggyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Savetime = new Property(1, String.class, "savetime", false, "SAVETIME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Uses the primitive double type, matching the NOT NULL REAL column, so reads and writes
         * skip null handling for it.
         */
        public final static Property Money = new Property(3, double.class, "money", false, "MONEY");
        public final static Property Detail = new Property(4, String.class, "detail", false, "DETAIL");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
    }


    public PiggyBeanDao(DaoConfig config) {
        super(config);
    }

    public PiggyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when requested. Without it, creating an existing table
        // throws an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PIGGY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVETIME\" TEXT," + // 1: savetime
                "\"NAME\" TEXT," + // 2: name
                "\"MONEY\" REAL NOT NULL ," + // 3: money
                "\"DETAIL\" TEXT," + // 4: detail
                "\"IMG\" TEXT);"); // 5: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PIGGY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PiggyBean entity) {
        // Cleared first so no value from an earlier entity remains. Each null string field is then
        // skipped and stays NULL. For example, PiggyBean(null, "t", null, 12.5, null, "x") binds
        // 2="t", 4=12.5 and 6="x". Positions 1, 3 and 5 stay NULL, and _id gets a fresh key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Bound with no null check because money is a primitive. Leaving it unbound would break
        // the NOT NULL rule on MONEY.
        stmt.bindDouble(4, entity.getMoney());

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PiggyBean entity) {
        // Same binding as the DatabaseStatement version, for the platform SQLiteStatement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindDouble(4, entity.getMoney());

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. The key sits at offset
        // plus 0, and NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PiggyBean readEntity(Cursor cursor, int offset) {
        // String columns pass through isNull, so NULL stays null. MONEY is read directly, since
        // the table never stores NULL there.
        PiggyBean entity = new PiggyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // savetime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getDouble(offset + 3), // money
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // detail
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // img
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PiggyBean entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSavetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoney(cursor.getDouble(offset + 3));
        entity.setDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(PiggyBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates or deletes of this
        // object target its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PiggyBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PiggyBean entity) {
        // True once an id is present, either given by the caller or set after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
