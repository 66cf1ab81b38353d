package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the DetailBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class DetailBeanSqlUtil {
    private static final DetailBeanSqlUtil ourInstance = new DetailBeanSqlUtil();
    private DetailBeanDao mDetailBeanDao;
    public static DetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DetailBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 DetailBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "DetailBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mDetailBeanDao = daoSession.getDetailBeanDao();
    }
    public void add(DetailBean detailBean) {
        // Replaces any row with the same primary key instead of failing.
        mDetailBeanDao.insertOrReplace(detailBean);
    }

    /**
     * 查询多个
     */
    public List<DetailBean> searchList(String title) {
        List<DetailBean> searchList = new ArrayList<>();
        try {
            searchList = mDetailBeanDao
                    .queryBuilder()
                    .where(DetailBeanDao.Properties.Title.eq(title))
                    .orderAsc(DetailBeanDao.Properties.Id)
                    .list();
            if (searchList == null) {
                searchList = new ArrayList<DetailBean>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchList;
    }
}
