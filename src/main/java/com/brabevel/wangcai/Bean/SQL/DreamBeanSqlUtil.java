/*
 * Keeps DreamBean rows in the DreamBean_db database file through greenDAO and looks them up by the
 * exact text of Starttime. The DAO that initDbHelp stores in the shared instance serves all three
 * operations: add overwrites by primary key, while delByID and searchOne both filter on Starttime.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the DreamBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class DreamBeanSqlUtil {
    private static final DreamBeanSqlUtil ourInstance = new DreamBeanSqlUtil();
    private DreamBeanDao mDreamBeanDao;
    public static DreamBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DreamBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 DreamBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "DreamBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mDreamBeanDao = daoSession.getDreamBeanDao();
    }
    public void add(DreamBean dreamBean) {
        // insertOrReplace overwrites the row with the same primary key instead of failing on a
        // duplicate key.
        mDreamBeanDao.insertOrReplace(dreamBean);
    }
    /**
     * 按开始时间删除
     */
    public void delByID(String objectId){
        List<DreamBean> dreamBeanList = mDreamBeanDao
                .queryBuilder()
                .where(DreamBeanDao.Properties.Starttime.eq(objectId))
                .list();
        // Every row with that Starttime is removed in one transaction, and a missing value leaves
        // the table as it was.
        if(dreamBeanList.size()>0){
            mDreamBeanDao.deleteInTx(dreamBeanList);
        }
    }

    /**
     * 查询单个
     */
    public DreamBean searchOne(String starttime){
        List<DreamBean> searchList = new ArrayList<>();
        try {
            searchList = mDreamBeanDao.queryBuilder().where(DreamBeanDao.Properties.Starttime.eq(starttime)).list();
            if(searchList!=null&&searchList.size()>0){
                // Gives back the first match, or null when there is none; a query that throws also
                // ends in null after its stack trace is printed.
                return searchList.get(0);
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
