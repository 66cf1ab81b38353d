package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the PlanBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class PlanBeanSqlUtil {
    private static final PlanBeanSqlUtil ourInstance = new PlanBeanSqlUtil();
    private PlanBeanDao mPlanBeanDao;
    public static PlanBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PlanBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 PlanBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "PlanBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mPlanBeanDao = daoSession.getPlanBeanDao();
    }
    public void add(PlanBean planBean) {
        // Replaces any row with the same primary key instead of failing.
        mPlanBeanDao.insertOrReplace(planBean);
    }
    /**
     * 按保存时间删除
     */
    public void delByID(String objectId){
        List<PlanBean> planBeanList = mPlanBeanDao
                .queryBuilder()
                .where(PlanBeanDao.Properties.Savetime.eq(objectId))
                .list();
        if(planBeanList.size()>0){
            mPlanBeanDao.deleteInTx(planBeanList);
        }
    }

    public List<PlanBean> searchAll() {
        List<PlanBean> list = mPlanBeanDao.queryBuilder().orderAsc(PlanBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
