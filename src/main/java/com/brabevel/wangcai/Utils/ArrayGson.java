package com.brabevel.wangcai.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Thin Gson wrappers that build a new Gson for every call.
 */
public class ArrayGson {

    /**
     * 将json字符串转换成对象
     *
     * @param json json字符串
     * @param cls  对象类型
     * @return 转移对象
     */
    public <T> T fromJson(String json, Class<T> cls) {
        Gson gson = new Gson();
        // Stays null when parsing fails, so callers get null instead of an exception.
        T data = null;
        try {
            data = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 将对象转换成json字符串
     *
     * @param obj 对象
     * @return 字符串
     */
    public String toJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * 将json字符串转换成list
     *
     * @param json json字符串
     * @param cls  class  类型
     * @param <T>  具体类型
     * @return 返回list结果集
     */
    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        try {
            ArrayList<T> mList = new ArrayList<T>();
            // Throws if the text is not a JSON array; the catch below turns that into null.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                // Each element is converted on its own; one bad element fails the whole call.
                mList.add(new Gson().fromJson(elem, cls));
            }

            // An empty array gives an empty list, not null.
            return mList;
        } catch (Exception e) {
            return null;
        }
    }

}
