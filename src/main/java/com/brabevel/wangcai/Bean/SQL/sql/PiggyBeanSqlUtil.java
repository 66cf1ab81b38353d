/*
 * Saves, edits and finds PiggyBean rows in the PiggyBean_db database file through greenDAO,
 * reusing the DaoMaster and DaoSession of the parent package. initDbHelp keeps one DAO in the
 * shared instance. Writes go in singly, as a batch or as an update by key. Deletes filter on
 * Savetime, and lookups return either the rows with one Name or all rows, sorted by Id in both
 * cases.
 */
package com.brabevel.wangcai.Bean.SQL.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brabevel.wangcai.Bean.SQL.DaoMaster;
import com.brabevel.wangcai.Bean.SQL.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the PiggyBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class PiggyBeanSqlUtil {
    private static final PiggyBeanSqlUtil ourInstance = new PiggyBeanSqlUtil();
    private PiggyBeanDao mPiggyBeanDao;
    public static PiggyBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PiggyBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 PiggyBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "PiggyBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mPiggyBeanDao = daoSession.getPiggyBeanDao();
    }
    public void add(PiggyBean piggyBean) {
        mPiggyBeanDao.insertOrReplace(piggyBean);
    }
    public void addList(List<PiggyBean> piggyBeanList) {
        // The whole batch is inserted or replaced in one transaction, and rows whose primary keys
        // already exist are overwritten.
        mPiggyBeanDao.insertOrReplaceInTx(piggyBeanList);
    }
    public void update(PiggyBean piggyBean) {
        // Unlike add, update only changes the row that matches the bean's primary key and never
        // inserts a new one.
        mPiggyBeanDao.update(piggyBean);
    }
    /**
     * 按保存时间删除
     */
    public void delByID(String objectId){
        List<PiggyBean> piggyBeanList = mPiggyBeanDao
                .queryBuilder()
                .where(PiggyBeanDao.Properties.Savetime.eq(objectId))
                .list();
        // Deletes every row whose Savetime equals the argument, all in one transaction; with none,
        // nothing runs.
        if(piggyBeanList.size()>0){
            mPiggyBeanDao.deleteInTx(piggyBeanList);
        }
    }

    /**
     * 查询多个
     */
    public List<PiggyBean> searchList(String name) {
        List<PiggyBean> searchList = new ArrayList<>();
        try {
            // Name must match exactly, and the rows come back in ascending Id order.
            searchList = mPiggyBeanDao
                    .queryBuilder()
                    .where(PiggyBeanDao.Properties.Name.eq(name))
                    .orderAsc(PiggyBeanDao.Properties.Id)
                    .list();
            if (searchList == null) {
                searchList = new ArrayList<PiggyBean>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always a list: empty when nothing matches, when greenDAO returns null or when the query
        // throws.
        return searchList;
    }

    public List<PiggyBean> searchAll() {
        // Unlike searchList, this call has no try, so a database error reaches the caller; a null
        // result becomes an empty list.
        List<PiggyBean> list = mPiggyBeanDao.queryBuilder().orderAsc(PiggyBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
