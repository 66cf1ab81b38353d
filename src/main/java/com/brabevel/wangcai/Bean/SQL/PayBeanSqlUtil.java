/*
 * Gives the app one shared entry point to the PAY_BEAN table in the PayBean_db database;
 * initDbHelp opens the database and keeps a PayBeanDao that every other method goes through.
 * Writes use insertOrReplace, and deletes remove every row with a given savetime in one
 * transaction. Lookups return the first row matching savetime or title, or null, while searchAll
 * returns the rows sorted by id.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the PayBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class PayBeanSqlUtil {
    private static final PayBeanSqlUtil ourInstance = new PayBeanSqlUtil();
    private PayBeanDao mPayBeanDao;
    public static PayBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PayBeanSqlUtil() {
    }

    /**
     * Each call builds a new helper and session and replaces the stored DAO; getWritableDatabase
     * creates the database file on first use.
     */
    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 PayBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "PayBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mPayBeanDao = daoSession.getPayBeanDao();
    }
    /**
     * An entity with a null id gets a new row and its id set from SQLite; one with an id
     * overwrites that row.
     */
    public void add(PayBean payBean) {
        // Replaces any row with the same primary key instead of failing.
        mPayBeanDao.insertOrReplace(payBean);
    }
    /**
     * 按保存时间删除
     */
    public void delByID(String objectId){
        // Collects all matching rows first, since savetime is not unique; e.g. two debts saved
        // with the same savetime are both deleted.
        List<PayBean> payBeanList = mPayBeanDao
                .queryBuilder()
                .where(PayBeanDao.Properties.Savetime.eq(objectId))
                .list();
        if(payBeanList.size()>0){
            mPayBeanDao.deleteInTx(payBeanList);
        }
    }

    /**
     * 查询单个
     */
    public PayBean searchOne(String savetime){
        List<PayBean> searchList = new ArrayList<>();
        try {
            searchList = mPayBeanDao.queryBuilder().where(PayBeanDao.Properties.Savetime.eq(savetime)).list();
            // No order is set, so when several rows match, which one comes first is left to
            // SQLite.
            if(searchList!=null&&searchList.size()>0){
                return searchList.get(0);
            }else{
                return null;
            }
        } catch (Exception e) {
            // Query failures are printed and turned into null, so callers see the same result as
            // no match.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按标题查询单个
     */
    public PayBean searchTitle(String title){
        List<PayBean> searchList = new ArrayList<>();
        try {
            searchList = mPayBeanDao.queryBuilder().where(PayBeanDao.Properties.Title.eq(title)).list();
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

    public List<PayBean> searchAll() {
        List<PayBean> list = mPayBeanDao.queryBuilder().orderAsc(PayBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
