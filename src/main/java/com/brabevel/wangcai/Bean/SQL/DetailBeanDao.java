/*
 * Stores DetailBean records in the DETAIL_BEAN table through greenDAO and is the DAO behind
 * DetailBeanSqlUtil. That util's add calls insertOrReplace, and its searchList uses a QueryBuilder
 * filtered on Properties.Title and ordered by Properties.Id. Entities pass into SQL through
 * bindValues and back out through readEntity, with the generated id copied in by
 * updateKeyAfterInsert. The two string columns may be NULL, while num and paymoeny are NOT NULL
 * integers handled without null checks.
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
 * DAO for table "DETAIL_BEAN".
*/
public class DetailBeanDao extends AbstractDao<DetailBean, Long> {

    public static final String TABLENAME = "DETAIL_BEAN";

    /**
     * Properties of entity DetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        /**
         * DetailBeanSqlUtil.searchList compares this column with eq, so rows whose TITLE is NULL
         * never match a given title.
         */
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Num = new Property(3, int.class, "num", false, "NUM");
        public final static Property Paymoeny = new Property(4, int.class, "paymoeny", false, "PAYMOENY");
    }


    public DetailBeanDao(DaoConfig config) {
        super(config);
    }

    public DetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on NUM and PAYMOENY matches the primitive int fields, which cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TITLE\" TEXT," + // 2: title
                "\"NUM\" INTEGER NOT NULL ," + // 3: num
                "\"PAYMOENY\" INTEGER NOT NULL );"); // 4: paymoeny
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetailBean entity) {
        // Cleared so that a null time or title leaves its parameter NULL instead of carrying the
        // previous bean's string.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // The int fields are bound unconditionally: a bean with num 0 stores 0, never NULL, so
        // these columns always satisfy their NOT NULL rule.
        stmt.bindLong(4, entity.getNum());
        stmt.bindLong(5, entity.getPaymoeny());
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; keep both bindings
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DetailBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getNum());
        stmt.bindLong(5, entity.getPaymoeny());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DetailBean readEntity(Cursor cursor, int offset) {
        // num and paymoeny use getInt with no isNull check because the schema forbids NULL there;
        // a row (7, t, k, 3, 500) read at offset 0 yields DetailBean(7, t, k, 3, 500).
        DetailBean entity = new DetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3), // num
            cursor.getInt(offset + 4) // paymoeny
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNum(cursor.getInt(offset + 3));
        entity.setPaymoeny(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(DetailBean entity, long rowId) {
        // After add inserts a bean with a null id, this writes the new row id into that same bean.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DetailBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DetailBean entity) {
        // Callers must pass a non-null entity; a DetailBean built with a null id reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
