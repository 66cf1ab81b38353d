/*
 * Keeps the one Application object in a static field so code without a Context of its own can
 * reach one, and starts YYSDK whenever the process is created. The order of calls matters:
 * getInstance and getContext return null until onCreate has run. Each SqlUtil singleton also needs
 * the initDbHelp call made in init before it can be used, because, as DetailBeanSqlUtil shows, its
 * DAO stays null until then.
 */
package com.brabevel.wangcai.AccountMyApp;

import android.app.Application;
import android.content.Context;

import com.brabevel.wangcai.Bean.SQL.BirthdayBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.DetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.DiaryBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.DreamBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.ImportantBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.LockBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PayBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PayDetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PlanBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PlanDetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameDetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameTitleBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.sql.RepayBeanSqlUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * The application object. The databases open in init, which SplashActivity runs once the terms
 * are agreed.
 */
public class MyApp extends Application {
    /**
     * Set only in onCreate, so it is null before the platform has created the application object.
     */
    private static MyApp mMyApp;

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mMyApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        YYSDK.init(this);
    }

    /**
     * Runs the sixteen initDbHelp calls one after another on the calling thread. For
     * DetailBeanSqlUtil this builds a DevOpenHelper on DetailBean_db and calls
     * getWritableDatabase, which may do disk work. Calling init a second time gives that util a
     * new DAO from a new helper.
     */
    public void init() {
        BirthdayBeanSqlUtil.getInstance().initDbHelp(this);
        DetailBeanSqlUtil.getInstance().initDbHelp(this);
        DiaryBeanSqlUtil.getInstance().initDbHelp(this);
        DreamBeanSqlUtil.getInstance().initDbHelp(this);
        DreamDetailBeanSqlUtil.getInstance().initDbHelp(this);
        ImportantBeanSqlUtil.getInstance().initDbHelp(this);
        LockBeanSqlUtil.getInstance().initDbHelp(this);
        PayBeanSqlUtil.getInstance().initDbHelp(this);
        PayDetailBeanSqlUtil.getInstance().initDbHelp(this);
        PlanBeanSqlUtil.getInstance().initDbHelp(this);
        PlanDetailBeanSqlUtil.getInstance().initDbHelp(this);
        SameBeanSqlUtil.getInstance().initDbHelp(this);
        SameDetailBeanSqlUtil.getInstance().initDbHelp(this);
        SameTitleBeanSqlUtil.getInstance().initDbHelp(this);
        PiggyBeanSqlUtil.getInstance().initDbHelp(this);
        RepayBeanSqlUtil.getInstance().initDbHelp(this);
    }

    /**
     * Ends the whole process at once with status 0, so no further activity or service callbacks
     * run.
     */
    public void exit() {
        System.exit(0);
    }
}
