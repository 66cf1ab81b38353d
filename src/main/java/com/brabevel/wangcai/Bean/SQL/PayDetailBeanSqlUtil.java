/*
 * Saves and finds PayDetailBean rows in the PayDetailBean_db database file through greenDAO, with
 * Savetime serving as the key for deletes and single lookups. initDbHelp builds the session and
 * keeps its DAO in the shared instance, and add, delByID, searchOne and searchAll all go through
 * that DAO. add replaces any row that has the same primary key.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the PayDetailBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class PayDetailBeanSqlUtil {
    private static final PayDetailBeanSqlUtil ourInstance = new PayDetailBeanSqlUtil();
    private PayDetailBeanDao mPayDetailBeanDao;
    public static PayDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PayDetailBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 PayDetailBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "PayDetailBean_db", null);
        // The session comes from a DaoMaster over this one writable database, so this table does
        // not share a file with any other bean's table.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mPayDetailBeanDao = daoSession.getPayDetailBeanDao();
    }
    public void add(PayDetailBean payDetailBean) {
        mPayDetailBeanDao.insertOrReplace(payDetailBean);
    }
    /**
     * 按保存时间删除
     */
    public void delByID(String objectId){
        List<PayDetailBean> payDetailBeanList = mPayDetailBeanDao
                .queryBuilder()
                .where(PayDetailBeanDao.Properties.Savetime.eq(objectId))
                .list();
        // Removes all rows with an equal Savetime in one transaction; when there are none, the
        // delete is skipped.
        if(payDetailBeanList.size()>0){
            mPayDetailBeanDao.deleteInTx(payDetailBeanList);
        }
    }

    /**
     * 查询单个
     */
    public PayDetailBean searchOne(String savetime){
        List<PayDetailBean> searchList = new ArrayList<>();
        try {
            // The match on Savetime is exact string equality, so a value saved in another format
            // will not be found and the method returns null.
            searchList = mPayDetailBeanDao.queryBuilder().where(PayDetailBeanDao.Properties.Savetime.eq(savetime)).list();
            if(searchList!=null&&searchList.size()>0){
                return searchList.get(0);
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the query threw; the error is printed, not passed on.
        return null;
    }

    public List<PayDetailBean> searchAll() {
        // Unlike searchOne, this query runs outside any try, so a database error reaches the
        // caller; a null list becomes an empty one.
        List<PayDetailBean> list = mPayDetailBeanDao.queryBuilder().orderAsc(PayDetailBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
