/*
 * Holds SameBean rows in the SameBean_db database file through greenDAO, with the Time column used
 * to delete and to find a single row. initDbHelp opens the file and keeps the DAO in the shared
 * instance; add writes by primary key, delByID and searchOne filter on Time, and searchAll returns
 * the whole table in Id order.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the SameBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class SameBeanSqlUtil {
    private static final SameBeanSqlUtil ourInstance = new SameBeanSqlUtil();
    private SameBeanDao mSameBeanDao;
    public static SameBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SameBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 SameBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "SameBean_db", null);
        // The writable database stays open through the session that the DAO keeps.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mSameBeanDao = daoSession.getSameBeanDao();
    }
    public void add(SameBean sameBean) {
        mSameBeanDao.insertOrReplace(sameBean);
    }
    /**
     * 按时间删除
     */
    public void delByID(String objectId){
        List<SameBean> sameBeanList = mSameBeanDao
                .queryBuilder()
                .where(SameBeanDao.Properties.Time.eq(objectId))
                .list();
        // One transaction covers every row with that Time, so two entries saved with the same Time
        // are both removed.
        if(sameBeanList.size()>0){
            mSameBeanDao.deleteInTx(sameBeanList);
        }
    }

    /**
     * 查询单个
     */
    public SameBean searchOne(String time){
        List<SameBean> searchList = new ArrayList<>();
        try {
            searchList = mSameBeanDao.queryBuilder().where(SameBeanDao.Properties.Time.eq(time)).list();
            // Returns the first row with that Time and ignores any others; no match, or a failing
            // query, yields null.
            if(searchList!=null&&searchList.size()>0){
                return searchList.get(0);
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<SameBean> searchAll() {
        // Ordered by Id ascending; the method never returns null, giving an empty list for an
        // empty table.
        List<SameBean> list = mSameBeanDao.queryBuilder().orderAsc(SameBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
