/*
 * Gives process-wide access to the DREAM_DETAIL_BEAN table through a database file of its own.
 * Once initDbHelp has stored the DAO, add writes a record and delByID removes records by eachtime.
 * searchList and searchAll both return records in ascending id order.
 */
package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the DreamDetailBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class DreamDetailBeanSqlUtil {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final DreamDetailBeanSqlUtil ourInstance = new DreamDetailBeanSqlUtil();
    private DreamDetailBeanDao mDreamDetailBeanDao;
    public static DreamDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DreamDetailBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 DreamDetailBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "DreamDetailBean_db", null);
        // SQLiteOpenHelper opens or creates the database file here, running its create or upgrade
        // callbacks when needed.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mDreamDetailBeanDao = daoSession.getDreamDetailBeanDao();
    }
    /**
     * When the entity's id is null, a new row is inserted and the id is written back onto the
     * object.
     */
    public void add(DreamDetailBean dreamDetailBean) {
        // Replaces any row with the same primary key instead of failing.
        mDreamDetailBeanDao.insertOrReplace(dreamDetailBean);
    }
    /**
     * 按打卡时间删除
     */
    public void delByID(String objectId){
        List<DreamDetailBean> dreamDetailBeanList = mDreamDetailBeanDao
                .queryBuilder()
                .where(DreamDetailBeanDao.Properties.Eachtime.eq(objectId))
                .list();
        // An eachtime with no matching rows deletes nothing. All matching rows are removed in one
        // transaction.
        if(dreamDetailBeanList.size()>0){
            mDreamDetailBeanDao.deleteInTx(dreamDetailBeanList);
        }
    }

    /**
     * 查询多个
     */
    public List<DreamDetailBean> searchList(String title) {
        List<DreamDetailBean> searchList = new ArrayList<>();
        // Any failure, including a call before initDbHelp, is printed and the empty list created
        // above is returned, so this method never returns null.
        try {
            // With AUTOINCREMENT ids, ordering by id gives the records in insertion order.
            searchList = mDreamDetailBeanDao
                    .queryBuilder()
                    .where(DreamDetailBeanDao.Properties.Title.eq(title))
                    .orderAsc(DreamDetailBeanDao.Properties.Id)
                    .list();
            if (searchList == null) {
                searchList = new ArrayList<DreamDetailBean>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchList;
    }

    public List<DreamDetailBean> searchAll() {
        // Unlike searchList, nothing is caught here, so a query failure reaches the caller.
        List<DreamDetailBean> list = mDreamDetailBeanDao.queryBuilder().orderAsc(DreamDetailBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
