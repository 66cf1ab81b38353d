/*
 * Maps RepayBean objects to the SQLite table REPAY_BEAN through greenDAO's AbstractDao with a Long
 * key. Four orderings have to agree: the column list in createTable, the Properties ordinals, the
 * statement indexes in bindValues (ordinal plus one) and the cursor positions in readEntity
 * (offset plus ordinal). The _id column is filled by SQLite on insert and copied back into the
 * entity by updateKeyAfterInsert, while getKey and hasKey let the base class tell saved objects
 * from new ones. Reordering or adding a field means changing all of these places together.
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
 * DAO for table "REPAY_BEAN".
*/
public class RepayBeanDao extends AbstractDao<RepayBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "REPAY_BEAN";

    /**
     * Properties of entity RepayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal is the cursor position readEntity reads and one less than the bind index. Id is
         * the only key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Savetime = new Property(1, String.class, "savetime", false, "SAVETIME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Day = new Property(5, String.class, "day", false, "DAY");
        public final static Property Allmoney = new Property(6, String.class, "allmoney", false, "ALLMONEY");
        public final static Property Money = new Property(7, String.class, "money", false, "MONEY");
        public final static Property Detail = new Property(8, String.class, "detail", false, "DETAIL");
    }


    public RepayBeanDao(DaoConfig config) {
        super(config);
    }

    public RepayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so new ids keep
        // growing; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVETIME\" TEXT," + // 1: savetime
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" TEXT," + // 3: type
                "\"NAME\" TEXT," + // 4: name
                "\"DAY\" TEXT," + // 5: day
                "\"ALLMONEY\" TEXT," + // 6: allmoney
                "\"MONEY\" TEXT," + // 7: money
                "\"DETAIL\" TEXT);"); // 8: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RepayBean entity) {
        // Statements are reused and a null field is simply left unbound, so without this clear the
        // previous entity's value would stay in that slot; after clearing, every unbound parameter
        // is NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns a fresh key on insert.
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(6, day);
        }

        String allmoney = entity.getAllmoney();
        if (allmoney != null) {
            stmt.bindString(7, allmoney);
        }

        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(8, money);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(9, detail);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform statement type; the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RepayBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(6, day);
        }

        String allmoney = entity.getAllmoney();
        if (allmoney != null) {
            stmt.bindString(7, allmoney);
        }

        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(8, money);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(9, detail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RepayBean readEntity(Cursor cursor, int offset) {
        // Each column becomes null when SQL NULL and otherwise its value, in the constructor's
        // argument order; offset plus n is the column of ordinal n, so extra leading columns in
        // the cursor only shift offset.
        RepayBean entity = new RepayBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // savetime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // day
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // allmoney
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // money
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // detail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RepayBean entity, int offset) {
        // Overwrites every field of an existing object, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSavetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDay(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAllmoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMoney(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDetail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(RepayBean entity, long rowId) {
        // Copying the row id into the object lets later update or delete calls on this same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RepayBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RepayBean entity) {
        // True for objects that were inserted or read from the table; a new object built with a
        // null id returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write changes to existing rows.
        return true;
    }

}
