/*
 * Sets up a greenDAO SQLite schema of twenty entity tables at schema version 42 and hands out
 * sessions over it. The constructor registers each DAO class, so the base class builds one config
 * per table in daoConfigMap. newSession then passes that map to DaoSession, which clones the
 * configs. createAllTables and dropAllTables run each DAO's static table statement in the same
 * fixed order. The OpenHelper subclasses call them from Android's create and upgrade callbacks,
 * and DevOpenHelper upgrades by dropping and recreating every table, so stored rows are lost on
 * any version change.
 */
package com.brabevel.wangcai.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brabevel.wangcai.Bean.SQL.AccountBeanDao;
import com.brabevel.wangcai.Bean.SQL.AccountPictureBeanDao;
import com.brabevel.wangcai.Bean.SQL.BirthdayBeanDao;
import com.brabevel.wangcai.Bean.SQL.DebtBeanDao;
import com.brabevel.wangcai.Bean.SQL.DetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.DiaryBeanDao;
import com.brabevel.wangcai.Bean.SQL.DreamBeanDao;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.ImportantBeanDao;
import com.brabevel.wangcai.Bean.SQL.LockBeanDao;
import com.brabevel.wangcai.Bean.SQL.PayBeanDao;
import com.brabevel.wangcai.Bean.SQL.PayDetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.PlanBeanDao;
import com.brabevel.wangcai.Bean.SQL.PlanDetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.SameDetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.SameTitleBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the DaoMaster base and DatabaseOpenHelper. Raising it makes an existing
     * database run onUpgrade the next time it is opened, which with DevOpenHelper wipes all
     * tables.
     */
    public static final int SCHEMA_VERSION = 42;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each DAO adds IF NOT EXISTS, so repeated calls leave existing
        // tables alone. onCreate passes false, so a table that already exists makes its statement
        // fail. A new entity must be added here, in dropAllTables and in the constructor, or its
        // table or DAO config will be missing.
        SameBeanDao.createTable(db, ifNotExists);
        AccountBeanDao.createTable(db, ifNotExists);
        AccountPictureBeanDao.createTable(db, ifNotExists);
        BirthdayBeanDao.createTable(db, ifNotExists);
        DebtBeanDao.createTable(db, ifNotExists);
        DetailBeanDao.createTable(db, ifNotExists);
        DiaryBeanDao.createTable(db, ifNotExists);
        DreamBeanDao.createTable(db, ifNotExists);
        DreamDetailBeanDao.createTable(db, ifNotExists);
        ImportantBeanDao.createTable(db, ifNotExists);
        LockBeanDao.createTable(db, ifNotExists);
        PayBeanDao.createTable(db, ifNotExists);
        PayDetailBeanDao.createTable(db, ifNotExists);
        PlanBeanDao.createTable(db, ifNotExists);
        PlanDetailBeanDao.createTable(db, ifNotExists);
        SameDetailBeanDao.createTable(db, ifNotExists);
        SameTitleBeanDao.createTable(db, ifNotExists);
        TimesBeanDao.createTable(db, ifNotExists);
        TypeIncomeBeanDao.createTable(db, ifNotExists);
        TypeOutBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, as DevOpenHelper passes, a table that is absent is skipped instead
        // of raising an error.
        SameBeanDao.dropTable(db, ifExists);
        AccountBeanDao.dropTable(db, ifExists);
        AccountPictureBeanDao.dropTable(db, ifExists);
        BirthdayBeanDao.dropTable(db, ifExists);
        DebtBeanDao.dropTable(db, ifExists);
        DetailBeanDao.dropTable(db, ifExists);
        DiaryBeanDao.dropTable(db, ifExists);
        DreamBeanDao.dropTable(db, ifExists);
        DreamDetailBeanDao.dropTable(db, ifExists);
        ImportantBeanDao.dropTable(db, ifExists);
        LockBeanDao.dropTable(db, ifExists);
        PayBeanDao.dropTable(db, ifExists);
        PayDetailBeanDao.dropTable(db, ifExists);
        PlanBeanDao.dropTable(db, ifExists);
        PlanDetailBeanDao.dropTable(db, ifExists);
        SameDetailBeanDao.dropTable(db, ifExists);
        SameTitleBeanDao.dropTable(db, ifExists);
        TimesBeanDao.dropTable(db, ifExists);
        TypeIncomeBeanDao.dropTable(db, ifExists);
        TypeOutBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file and runs onCreate or onUpgrade as needed before the master
        // is built, so the session sees tables at the current version.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the version; the registrations below must come after it
        // because they fill the base class's daoConfigMap.
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig from each DAO's properties and stores it in
        // daoConfigMap keyed by DAO class. DaoSession looks up every class listed here, so a DAO
        // missing from this list makes its lookup there return null.
        registerDaoClass(SameBeanDao.class);
        registerDaoClass(AccountBeanDao.class);
        registerDaoClass(AccountPictureBeanDao.class);
        registerDaoClass(BirthdayBeanDao.class);
        registerDaoClass(DebtBeanDao.class);
        registerDaoClass(DetailBeanDao.class);
        registerDaoClass(DiaryBeanDao.class);
        registerDaoClass(DreamBeanDao.class);
        registerDaoClass(DreamDetailBeanDao.class);
        registerDaoClass(ImportantBeanDao.class);
        registerDaoClass(LockBeanDao.class);
        registerDaoClass(PayBeanDao.class);
        registerDaoClass(PayDetailBeanDao.class);
        registerDaoClass(PlanBeanDao.class);
        registerDaoClass(PlanDetailBeanDao.class);
        registerDaoClass(SameDetailBeanDao.class);
        registerDaoClass(SameTitleBeanDao.class);
        registerDaoClass(TimesBeanDao.class);
        registerDaoClass(TypeIncomeBeanDao.class);
        registerDaoClass(TypeOutBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session identity scope: each session caches loaded entities by key, so repeated loads of
        // the same row in one session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers pick another scope, for example IdentityScopeType.None to create sessions
        // without an entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The version is passed on so Android compares it with the stored version and chooses
            // onCreate or onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a fresh database file, so false is used and no IF NOT EXISTS clause is
            // added.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Dropping with ifExists true keeps tables absent from the older schema from failing
            // the drop. onCreate then rebuilds all twenty tables at the current version, and every
            // stored row is discarded.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
