/*
 * Keeps SameTitleBean rows in the SameTitleBean_db database file through greenDAO and finds or
 * deletes them by the exact value of their Time column. The DAO that initDbHelp stores in the
 * shared instance serves add, which replaces a row with the same primary key, as well as delByID
 * and searchOne. No method here lists the whole table.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the SameTitleBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class SameTitleBeanSqlUtil {
    private static final SameTitleBeanSqlUtil ourInstance = new SameTitleBeanSqlUtil();
    private SameTitleBeanDao mSameTitleBeanDao;
    public static SameTitleBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SameTitleBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 SameTitleBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "SameTitleBean_db", null);
        // Opening the writable database creates the file on first use; a second initDbHelp call
        // replaces the DAO with one from a new session.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mSameTitleBeanDao = daoSession.getSameTitleBeanDao();
    }
    public void add(SameTitleBean sameTitleBean) {
        mSameTitleBeanDao.insertOrReplace(sameTitleBean);
    }
    /**
     * 按时间删除
     */
    public void delByID(String objectId){
        List<SameTitleBean> sameTitleBeanList = mSameTitleBeanDao
                .queryBuilder()
                .where(SameTitleBeanDao.Properties.Time.eq(objectId))
                .list();
        // All rows with that Time are removed together in one transaction; an unmatched Time
        // changes nothing.
        if(sameTitleBeanList.size()>0){
            mSameTitleBeanDao.deleteInTx(sameTitleBeanList);
        }
    }

    /**
     * 查询单个
     */
    public SameTitleBean searchOne(String time){
        List<SameTitleBean> searchList = new ArrayList<>();
        try {
            searchList = mSameTitleBeanDao.queryBuilder().where(SameTitleBeanDao.Properties.Time.eq(time)).list();
            // The list is not sorted, so with duplicate Times the first row the database returns
            // is the one given back.
            if(searchList!=null&&searchList.size()>0){
                return searchList.get(0);
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after the query threw and its stack trace was printed.
        return null;
    }
}
