/*
 * Maps PayDetailBean objects to the PAY_DETAIL_BEAN table for greenDAO. createTable lays out ten
 * columns in the order of the Properties ordinals; bindValues writes an entity into statement
 * parameters at ordinal plus one, and readEntity reads the same positions back from a cursor
 * starting at an offset. Both bindValues overloads hold the same mapping, one for greenDAO's
 * Database statement and one for a raw Android SQLiteStatement. A row id generated on insert is
 * copied back to the entity by updateKeyAfterInsert.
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
 * DAO for table "PAY_DETAIL_BEAN".
*/
public class PayDetailBeanDao extends AbstractDao<PayDetailBean, Long> {

    public static final String TABLENAME = "PAY_DETAIL_BEAN";

    /**
     * Properties of entity PayDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key; it maps to _id, the column SQLite uses as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Savetime = new Property(1, String.class, "savetime", false, "SAVETIME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * Paydate and Paytime sit at ordinals 3 and 4, before Title, unlike PayBeanDao where Title
         * is 3, so code working across both tables can't reuse positions.
         */
        public final static Property Paydate = new Property(3, String.class, "paydate", false, "PAYDATE");
        public final static Property Paytime = new Property(4, String.class, "paytime", false, "PAYTIME");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Allmoney = new Property(6, String.class, "allmoney", false, "ALLMONEY");
        public final static Property Paymoney = new Property(7, String.class, "paymoney", false, "PAYMONEY");
        public final static Property Allpaymoney = new Property(8, String.class, "allpaymoney", false, "ALLPAYMONEY");
        /**
         * Num uses int.class, so it maps to INTEGER NOT NULL and is read with getInt without a
         * null check.
         */
        public final static Property Num = new Property(9, int.class, "num", false, "NUM");
    }


    public PayDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public PayDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false it
        // fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY AUTOINCREMENT makes _id an alias of the row id and stops SQLite
        // from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PAY_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVETIME\" TEXT," + // 1: savetime
                "\"TYPE\" TEXT," + // 2: type
                "\"PAYDATE\" TEXT," + // 3: paydate
                "\"PAYTIME\" TEXT," + // 4: paytime
                "\"TITLE\" TEXT," + // 5: title
                "\"ALLMONEY\" TEXT," + // 6: allmoney
                "\"PAYMONEY\" TEXT," + // 7: paymoney
                "\"ALLPAYMONEY\" TEXT," + // 8: allpaymoney
                "\"NUM\" INTEGER NOT NULL );"); // 9: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAY_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PayDetailBean entity) {
        // All parameters go back to NULL first, so any string left unbound below is stored as NULL
        // rather than as a value left over from an earlier use of the statement.
        stmt.clearBindings();

        // Leaving parameter 1 unbound when id is null lets SQLite generate the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String paydate = entity.getPaydate();
        if (paydate != null) {
            stmt.bindString(4, paydate);
        }

        String paytime = entity.getPaytime();
        if (paytime != null) {
            stmt.bindString(5, paytime);
        }

        // Title is parameter 6 here (ordinal 5 plus one), not 4 as in PayBeanDao.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String allmoney = entity.getAllmoney();
        if (allmoney != null) {
            stmt.bindString(7, allmoney);
        }

        String paymoney = entity.getPaymoney();
        if (paymoney != null) {
            stmt.bindString(8, paymoney);
        }

        String allpaymoney = entity.getAllpaymoney();
        if (allpaymoney != null) {
            stmt.bindString(9, allpaymoney);
        }
        // Parameter 10 always gets num, as an int widened to long, since the column rejects NULL.
        stmt.bindLong(10, entity.getNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PayDetailBean entity) {
        // Keep in step with the overload above; a column bound in one but not the other would be
        // stored differently depending on which statement greenDAO uses.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String savetime = entity.getSavetime();
        if (savetime != null) {
            stmt.bindString(2, savetime);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String paydate = entity.getPaydate();
        if (paydate != null) {
            stmt.bindString(4, paydate);
        }

        String paytime = entity.getPaytime();
        if (paytime != null) {
            stmt.bindString(5, paytime);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String allmoney = entity.getAllmoney();
        if (allmoney != null) {
            stmt.bindString(7, allmoney);
        }

        String paymoney = entity.getPaymoney();
        if (paymoney != null) {
            stmt.bindString(8, paymoney);
        }

        String allpaymoney = entity.getAllpaymoney();
        if (allpaymoney != null) {
            stmt.bindString(9, allpaymoney);
        }
        stmt.bindLong(10, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at the entity's offset, letting greenDAO get a row's id without
        // building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PayDetailBean readEntity(Cursor cursor, int offset) {
        // Values go to the constructor in column order; with offset 0, cursor columns 3 and 4 fill
        // paydate and paytime.
        PayDetailBean entity = new PayDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // savetime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paydate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paytime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // allmoney
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // paymoney
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // allpaymoney
            cursor.getInt(offset + 9) // num
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PayDetailBean entity, int offset) {
        // Overwrites every field of an existing object from the cursor, including id, instead of
        // allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSavetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPaydate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaytime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAllmoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPaymoney(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAllpaymoney(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // NUM needs no isNull check because the table declares it NOT NULL.
        entity.setNum(cursor.getInt(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(PayDetailBean entity, long rowId) {
        // rowId is the id SQLite gave the new row, e.g. 1 for the first insert into an empty
        // table; it is stored back so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PayDetailBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PayDetailBean entity) {
        // greenDAO treats an entity with a non-null id as already stored when deciding between
        // insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
