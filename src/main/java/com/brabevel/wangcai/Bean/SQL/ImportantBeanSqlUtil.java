package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the ImportantBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class ImportantBeanSqlUtil {
    private static final ImportantBeanSqlUtil ourInstance = new ImportantBeanSqlUtil();
    private ImportantBeanDao mImportantBeanDao;
    public static ImportantBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ImportantBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 ImportantBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "ImportantBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mImportantBeanDao = daoSession.getImportantBeanDao();
    }
    public void add(ImportantBean importantBean) {
        // Replaces any row with the same primary key instead of failing.
        mImportantBeanDao.insertOrReplace(importantBean);
    }
    /**
     * 按保存时间删除
     */
    public void delByID(String objectId){
        List<ImportantBean> importantBeanList = mImportantBeanDao
                .queryBuilder()
                .where(ImportantBeanDao.Properties.Savetime.eq(objectId))
                .list();
        if(importantBeanList.size()>0){
            mImportantBeanDao.deleteInTx(importantBeanList);
        }
    }

    public List<ImportantBean> searchAll() {
        List<ImportantBean> list = mImportantBeanDao.queryBuilder().orderAsc(ImportantBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
