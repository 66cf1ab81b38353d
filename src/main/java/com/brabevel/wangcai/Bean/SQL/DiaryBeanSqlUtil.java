/*
 * Stores and finds DiaryBean rows in their own DiaryBean_db database file through greenDAO, with
 * the Time column used as the lookup key. initDbHelp puts one DAO into the shared instance, and
 * every other method goes through it: add writes by primary key, delByID and searchOne match Time
 * exactly, and searchAll returns every row.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the DiaryBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class DiaryBeanSqlUtil {
    /**
     * Created eagerly when the class loads, so getInstance never returns null; only the DAO inside
     * it starts out empty.
     */
    private static final DiaryBeanSqlUtil ourInstance = new DiaryBeanSqlUtil();
    private DiaryBeanDao mDiaryBeanDao;
    public static DiaryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DiaryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 DiaryBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "DiaryBean_db", null);
        // Getting the writable database opens the file, or creates it on first use; calling
        // initDbHelp again swaps in a DAO from a fresh session.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mDiaryBeanDao = daoSession.getDiaryBeanDao();
    }
    public void add(DiaryBean diaryBean) {
        mDiaryBeanDao.insertOrReplace(diaryBean);
    }
    /**
     * 按日期删除
     */
    public void delByID(String objectId){
        List<DiaryBean> diaryBeanList = mDiaryBeanDao
                .queryBuilder()
                .where(DiaryBeanDao.Properties.Time.eq(objectId))
                .list();
        // Several rows may share one Time, and all of them go in a single transaction; with no
        // match, no transaction is opened.
        if(diaryBeanList.size()>0){
            mDiaryBeanDao.deleteInTx(diaryBeanList);
        }
    }

    /**
     * 查询单个
     */
    public DiaryBean searchOne(String time){
        List<DiaryBean> searchList = new ArrayList<>();
        try {
            searchList = mDiaryBeanDao.queryBuilder().where(DiaryBeanDao.Properties.Time.eq(time)).list();
            // No sort order is set, so when several rows share a Time, the first one the database
            // returns is the one given back.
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

    public List<DiaryBean> searchAll() {
        // Sorted by Id ascending, so rows come out in the order their keys were given; a null
        // result becomes an empty list, so callers can loop without a check.
        List<DiaryBean> list = mDiaryBeanDao.queryBuilder().orderAsc(DiaryBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
