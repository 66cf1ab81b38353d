package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the LockBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class LockBeanSqlUtil {
    private static final LockBeanSqlUtil ourInstance = new LockBeanSqlUtil();
    private LockBeanDao mLockBeanDao;
    public static LockBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LockBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 LockBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "LockBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mLockBeanDao = daoSession.getLockBeanDao();
    }
    public void add(LockBean lockBean) {
        // Replaces any row with the same primary key instead of failing.
        mLockBeanDao.insertOrReplace(lockBean);
    }

    /**
     * 查询单个
     */
    public LockBean searchOne(String secret){
        List<LockBean> searchList = new ArrayList<>();
        try {
            searchList = mLockBeanDao.queryBuilder().where(LockBeanDao.Properties.Secret.eq(secret)).list();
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

    public List<LockBean> searchAll() {
        List<LockBean> list = mLockBeanDao.queryBuilder().orderAsc(LockBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
