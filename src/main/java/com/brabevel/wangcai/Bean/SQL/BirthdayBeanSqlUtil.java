/*
 * Wraps the greenDAO BirthdayBean DAO in one process-wide object that offers insert, update,
 * delete and Name-based query helpers over the BirthdayBean_db database. initDbHelp must run
 * first, because it opens the database and stores the DAO in mBirthdayBeanDao, which every other
 * method reads. A call made before that throws NullPointerException. delAll and the three name
 * searches catch and print that exception, and the other methods pass it to the caller.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class BirthdayBeanSqlUtil {
    /**
     * Created eagerly when the class loads, and the private constructor stops any other instance
     * from being made.
     */
    private static final BirthdayBeanSqlUtil ourInstance = new BirthdayBeanSqlUtil();
    /**
     * Set only by initDbHelp and null until then; calling initDbHelp again replaces it with a DAO
     * from a new session.
     */
    private BirthdayBeanDao mBirthdayBeanDao;
    public static BirthdayBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private BirthdayBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 BirthdayBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "BirthdayBean_db", null);
        // Opening for writing creates every table on first use, or, through DevOpenHelper, drops
        // and recreates them all when the file holds an older schema version.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        // The default session has a session-wide identity scope, so repeated loads of one key
        // return the same object.
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mBirthdayBeanDao = daoSession.getBirthdayBeanDao();
    }
    public void add(BirthdayBean birthdayBean) {
        // Inserts the row, or replaces the existing row that has the same primary key.
        mBirthdayBeanDao.insertOrReplace(birthdayBean);
    }
    public void addList(List<BirthdayBean> birthdayBeanList) {
        // Writes all rows in one transaction.
        mBirthdayBeanDao.insertOrReplaceInTx(birthdayBeanList);
    }
    public void update(BirthdayBean birthdayBean) {
        mBirthdayBeanDao.update(birthdayBean);
    }
    /**
     * 按名称删除
     */
    public void delByID(String objectId){
        // Selects rows whose Name column equals the argument exactly; each match is deleted.
        List<BirthdayBean> birthdayBeanList = mBirthdayBeanDao
                .queryBuilder()
                .where(BirthdayBeanDao.Properties.Name.eq(objectId))
                .list();
        // Skips the delete when nothing matched.
        if(birthdayBeanList.size()>0){
            mBirthdayBeanDao.deleteInTx(birthdayBeanList);
        }
    }

    /**
     * 删除所有
     */
    public void delAll(){
        try {
            // Loads every row into memory, then deletes them in one transaction; any failure is
            // printed and swallowed, and the method returns normally.
            List<BirthdayBean> birthdayBeanList = mBirthdayBeanDao.queryBuilder().build().list();
            mBirthdayBeanDao.deleteInTx(birthdayBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询单个
     */
    public BirthdayBean searchOne(String name){
        List<BirthdayBean> searchList = new ArrayList<>();
        try {
            // When several rows share the name, only the first element of the returned list is
            // kept.
            searchList = mBirthdayBeanDao.queryBuilder().where(BirthdayBeanDao.Properties.Name.eq(name)).list();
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

    /**
     * 查询多个
     */
    public List<BirthdayBean> searchList(String name) {
        // Starts as an empty list, so the caller gets an empty list rather than null if the query
        // throws.
        List<BirthdayBean> searchList = new ArrayList<>();
        try {
            searchList = mBirthdayBeanDao
                    .queryBuilder()
                    .where(BirthdayBeanDao.Properties.Name.eq(name))
                    .list();
            if (searchList == null) {
                searchList = new ArrayList<BirthdayBean>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchList;
    }
    /**
     * 根据条件得到查询的集合（模糊查询，即读取含有name的所有对象）
     * @return 匹配的集合
     */
    public List<BirthdayBean> searchListByLike(String name) {
        List<BirthdayBean> searchList = new ArrayList<>();
        try {
            // Wrapping the argument in % matches rows whose Name contains it anywhere, so "an"
            // matches "Dana" and "Ryan"; a % or _ inside the argument also acts as a wildcard.
            searchList = mBirthdayBeanDao
                    .queryBuilder()
                    .where(BirthdayBeanDao.Properties.Name.like("%" + name + "%"))
                    .list();
            if (searchList == null) {
                searchList = new ArrayList<BirthdayBean>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return searchList;
    }

    public List<BirthdayBean> searchAll() {
        // Not wrapped in try, so query errors reach the caller.
        List<BirthdayBean> list = mBirthdayBeanDao.queryBuilder().build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
