/*
 * Eagerly created singleton that opens the RepayBean_db database and exposes RepayBeanDao
 * operations: rows are added with insert-or-replace, removed by exact savetime, and read either by
 * exact title or all together, both lists in ascending id order.
 */
package com.brabevel.wangcai.Bean.SQL.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brabevel.wangcai.Bean.SQL.DaoMaster;
import com.brabevel.wangcai.Bean.SQL.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the RepayBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class RepayBeanSqlUtil {
    private static final RepayBeanSqlUtil ourInstance = new RepayBeanSqlUtil();
    /**
     * Set only by initDbHelp; every other method dereferences it.
     */
    private RepayBeanDao mRepayBeanDao;
    public static RepayBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RepayBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 RepayBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "RepayBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mRepayBeanDao = daoSession.getRepayBeanDao();
    }
    public void add(RepayBean repayBean) {
        // Replaces any row with the same primary key instead of failing.
        mRepayBeanDao.insertOrReplace(repayBean);
    }
    public void update(RepayBean repayBean) {
        mRepayBeanDao.update(repayBean);
    }
    /**
     * 按保存时间删除
     */
    public void delByID(String objectId){
        // Every row whose savetime equals the argument is loaded first, so several rows sharing
        // one savetime are all removed.
        List<RepayBean> repayBeanList = mRepayBeanDao
                .queryBuilder()
                .where(RepayBeanDao.Properties.Savetime.eq(objectId))
                .list();
        // No match means no delete transaction is opened.
        if(repayBeanList.size()>0){
            mRepayBeanDao.deleteInTx(repayBeanList);
        }
    }

    /**
     * 查询多个
     */
    public List<RepayBean> searchList(String title) {
        // This empty list is what callers get if the query throws, since the catch only prints the
        // stack trace.
        List<RepayBean> searchList = new ArrayList<>();
        try {
            // Ascending id follows insertion order because ids come from an AUTOINCREMENT column.
            searchList = mRepayBeanDao
                    .queryBuilder()
                    .where(RepayBeanDao.Properties.Title.eq(title))
                    .orderAsc(RepayBeanDao.Properties.Id)
                    .list();
            if (searchList == null) {
                searchList = new ArrayList<RepayBean>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchList;
    }

    public List<RepayBean> searchAll() {
        // Unlike searchList there is no catch here, so query failures reach the caller.
        List<RepayBean> list = mRepayBeanDao.queryBuilder().orderAsc(RepayBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
