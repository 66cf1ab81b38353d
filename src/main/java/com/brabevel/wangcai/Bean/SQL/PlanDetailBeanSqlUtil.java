package com.brabevel.wangcai.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide accessor for the PlanDetailBean table. initDbHelp must run before any other
 * method; until then the DAO is null.
 */
public class PlanDetailBeanSqlUtil {
    private static final PlanDetailBeanSqlUtil ourInstance = new PlanDetailBeanSqlUtil();
    private PlanDetailBeanDao mPlanDetailBeanDao;
    public static PlanDetailBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PlanDetailBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        //通过 DaoMaster 的内部类 DevOpenHelper 类，得到 SQLiteDatabase 对象
        //最后得到 DaoSession 对象
        //使用的是 PlanDetailBean_db 数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "PlanDetailBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        //获取操作的对象
        mPlanDetailBeanDao = daoSession.getPlanDetailBeanDao();
    }
    public void add(PlanDetailBean planDetailBean) {
        // Replaces any row with the same primary key instead of failing.
        mPlanDetailBeanDao.insertOrReplace(planDetailBean);
    }
    /**
     * 按保存时间删除
     */
    public void delByID(String objectId){
        List<PlanDetailBean> planDetailBeanList = mPlanDetailBeanDao
                .queryBuilder()
                .where(PlanDetailBeanDao.Properties.Savetime.eq(objectId))
                .list();
        if(planDetailBeanList.size()>0){
            mPlanDetailBeanDao.deleteInTx(planDetailBeanList);
        }
    }

    public List<PlanDetailBean> searchAll() {
        List<PlanDetailBean> list = mPlanDetailBeanDao.queryBuilder().orderAsc(PlanDetailBeanDao.Properties.Id).build().list();
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }
}
