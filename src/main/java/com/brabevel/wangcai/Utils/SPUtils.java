/*
 * Stores two boolean flags in the private preferences file DataUtil_1. Each flag reads back as
 * false until it is first written.
 */
package com.brabevel.wangcai.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brabevel.wangcai.Bean.SQL.AccountBean;

import java.util.List;

public class SPUtils {

    /**
     * The list is static and public, so any caller can replace or read it; nothing in this class
     * fills it.
     */
    public static List<AccountBean> accountBeanList;

    public static void setBooleanData(Context context, boolean value) {//数据存储
        SharedPreferences spt = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // commit writes synchronously and blocks the calling thread until the file is saved.
        spt.edit().putBoolean("setBooleanData", value).commit();
    }

    public static boolean getBooleanData(Context context) {//数据读取
        SharedPreferences spt = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return spt.getBoolean("setBooleanData", false);
    }


    public static void setHasLogin(Context context, boolean value) {//数据存储
        SharedPreferences spt = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        spt.edit().putBoolean("setHasLogin", value).commit();
    }

    public static boolean getHasLogin(Context context) {//数据读取
        SharedPreferences spt = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return spt.getBoolean("setHasLogin", false);
    }

}
