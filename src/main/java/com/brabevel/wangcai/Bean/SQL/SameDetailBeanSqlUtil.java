/*
 * Wraps the greenDAO DAO for SameDetailBean rows behind one shared instance. initDbHelp opens the
 * SameDetailBean_db database and stores the DAO, and every later call goes through that field.
 * Writes use insertOrReplace and a transactional bulk delete. Reads filter on one column and sort
 * by ascending id. The two filtered searches catch any exception and fall back to an empty list,
 * while add, delByID and searchAll let exceptions reach the caller.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the SameDetailBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class SameDetailBeanSqlUtil {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking or null check.
     */
    private static final SameDetailBeanSqlUtil ourInstance = new SameDetailBeanSqlUtil();
    private SameDetailBeanDao mSameDetailBeanDao;
    public static SameDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SameDetailBeanSqlUtil() {
    }

    /**
     * Each call builds a new helper and session and replaces the stored DAO. getWritableDatabase
     * opens the database file, creating it if it does not exist yet.
     */
    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 SameDetailBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "SameDetailBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mSameDetailBeanDao = daoSession.getSameDetailBeanDao();
    }
    public void add(SameDetailBean sameDetailBean) {
        // Replaces any row with the same primary key instead of failing.
        mSameDetailBeanDao.insertOrReplace(sameDetailBean);
    }
    /**
     * 按时间删除
     */
    public void delByID(String objectId){
        // Compares the argument with the Time column, not the Id column, and collects every row
        // that matches.
        List<SameDetailBean> sameDetailBeanList = mSameDetailBeanDao
                .queryBuilder()
                .where(SameDetailBeanDao.Properties.Time.eq(objectId))
                .list();
        if(sameDetailBeanList.size()>0){
            // Removes all matched rows together inside one transaction.
            mSameDetailBeanDao.deleteInTx(sameDetailBeanList);
        }
    }

    /**
     * 按类型查询多个
     */
    public List<SameDetailBean> searchListType(String type) {
        List<SameDetailBean> searchList = new ArrayList<>();
        // If the query throws, for example because initDbHelp has not run, searchList keeps its
        // empty starting value. Either way the caller gets a non-null list.
        try {
            searchList = mSameDetailBeanDao
                    .queryBuilder()
                    .where(SameDetailBeanDao.Properties.Type.eq(type))
                    .orderAsc(SameDetailBeanDao.Properties.Id)
                    .list();
            if (searchList == null) {
                searchList = new ArrayList<SameDetailBean>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchList;
    }

    /**
     * 按方式查询多个
     */
    public List<SameDetailBean> searchListMethodType(String methodType) {
        List<SameDetailBean> searchList = new ArrayList<>();
        try {
            // Same fallback as searchListType. On failure the caller gets the empty list created
            // above.
            searchList = mSameDetailBeanDao
                    .queryBuilder()
                    .where(SameDetailBeanDao.Properties.MethodType.eq(methodType))
                    .orderAsc(SameDetailBeanDao.Properties.Id)
                    .list();
            if (searchList == null) {
                searchList = new ArrayList<SameDetailBean>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchList;
    }

    public List<SameDetailBean> searchAll() {
        // Unlike the filtered searches, this has no try block, so a missing DAO or a query error
        // reaches the caller.
        List<SameDetailBean> list = mSameDetailBeanDao.queryBuilder().orderAsc(SameDetailBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
