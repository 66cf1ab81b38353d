/*
 * Defines the schema version and the table set for the app's greenDAO database, and builds
 * sessions over it. The constructor registers a DaoConfig for each DAO class. newSession hands
 * that config map to a DaoSession, which turns it into live DAOs. OpenHelper creates every table
 * when the database file is first made, and DevOpenHelper, which BirthdayBeanSqlUtil uses, handles
 * any version increase by dropping all tables and creating them again, so stored rows are lost.
 * Adding an entity means adding its DAO to createAllTables, dropAllTables, the constructor and
 * DaoSession together.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.brabevel.wangcai.Bean.SQL.sql.PiggyBeanDao;
import com.brabevel.wangcai.Bean.SQL.sql.RepayBeanDao;

/**
 * Master of DAO (schema version 42): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored in the SQLite file as its user version; raising it makes the open helper run
     * onUpgrade on existing databases, which with DevOpenHelper empties every table.
     */
    public static final int SCHEMA_VERSION = 42;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement gets IF NOT EXISTS, so repeated calls leave
        // existing tables alone; onCreate passes false.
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
        PiggyBeanDao.createTable(db, ifNotExists);
        PlanBeanDao.createTable(db, ifNotExists);
        PlanDetailBeanDao.createTable(db, ifNotExists);
        RepayBeanDao.createTable(db, ifNotExists);
        SameBeanDao.createTable(db, ifNotExists);
        SameDetailBeanDao.createTable(db, ifNotExists);
        SameTitleBeanDao.createTable(db, ifNotExists);
        TimesBeanDao.createTable(db, ifNotExists);
        TypeIncomeBeanDao.createTable(db, ifNotExists);
        TypeOutBeanDao.createTable(db, ifNotExists);
    }
  
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true each statement gets IF EXISTS, so dropping a table that was never
        // created does not fail; onUpgrade passes true.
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
        PiggyBeanDao.dropTable(db, ifExists);
        PlanBeanDao.dropTable(db, ifExists);
        PlanDetailBeanDao.dropTable(db, ifExists);
        RepayBeanDao.dropTable(db, ifExists);
        SameBeanDao.dropTable(db, ifExists);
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
        // Opens the named file at once, so a version change here also drops and recreates all
        // tables.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration reads the DAO's table and column metadata into daoConfigMap;
        // DaoSession looks every DAO up in that map, so a class left out here makes its lookup
        // return null.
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
        registerDaoClass(PiggyBeanDao.class);
        registerDaoClass(PlanBeanDao.class);
        registerDaoClass(PlanDetailBeanDao.class);
        registerDaoClass(RepayBeanDao.class);
        registerDaoClass(SameBeanDao.class);
        registerDaoClass(SameDetailBeanDao.class);
        registerDaoClass(SameTitleBeanDao.class);
        registerDaoClass(TimesBeanDao.class);
        registerDaoClass(TypeIncomeBeanDao.class);
        registerDaoClass(TypeOutBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses the session identity scope, so within one session loading the same key twice yields
        // the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Same as newSession(), but the caller chooses the scope, for example
        // IdentityScopeType.None to cache nothing.
        return new DaoSession(db, type, daoConfigMap);
    }
  
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)} 
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION so the platform helper compares it with the version stored in
            // the file and calls onCreate or onUpgrade as needed.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because a freshly created file has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The versions are only logged; the same drop-and-recreate runs for every upgrade, for
            // example from 41 to 42.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreates empty tables at the current schema after the drop.
            onCreate(db);
        }
    }

}
