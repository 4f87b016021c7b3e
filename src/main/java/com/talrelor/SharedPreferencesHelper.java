/*
 * Stores and reads app settings in one private SharedPreferences file named by FILE_NAME, reached
 * through AppManager.getApp() on every call. Writes pick a typed put from the value's runtime
 * class. Other objects fall back to a Gson JSON string. Writes then go through the nested compat
 * class, which applies via reflection or else commits. Typed reads choose the getter from the type
 * of the default passed in, and object reads fetch the stored string and parse it with Gson into
 * the requested class.
 */
package com.talrelor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 本类可以对支持的数据类型进行直接缓存；
 * 对于不支持的数据类型，尝试进行json转换存储
 */
public class SharedPreferencesHelper {
    //决定配置保存到app的名字
    public final static String FILE_NAME = "share_data";
    /*
     * 保存手机里面的名值对到shared preference
	 * @param key
	 * @param value
	 */
    public static void setParam(String key, Object value) {
        // A fresh editor is opened per call, so each setParam stores one key and saves it on its
        // own.
        SharedPreferences.Editor editor = AppManager.getApp().getSharedPreferences(FILE_NAME, Context
                .MODE_PRIVATE).edit();
        // The instanceof checks run in this order, and a value of any other type, such as Double
        // or a custom object, falls to the JSON branch below.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            Gson gson = new Gson();
            // The declared type given to Gson is the generic superclass of the value's class, not
            // the class itself; a null value reaches this line and throws NullPointerException
            // from getClass().
            String jsonStr = gson.toJson(value, value.getClass().getGenericSuperclass());
            if (!TextUtils.isEmpty(jsonStr)) {
                editor.putString(key, jsonStr);
            } else {
                // When Gson yields a null or empty string, the toString() output is stored
                // instead.
                editor.putString(key, value.toString());
            }
        }

        // Nothing reaches the file until this apply or commit runs.
        SharedPreferencesCompat.apply(editor);
    }

    /*
	 * 从shared preference中根据key取得value,只支持String,int,boolean,float,long类型
	 * @param key
	 * @return
	 */
    @SuppressWarnings("unchecked")
    public static <T> T getParam(String key, T data) {
        // The class of the default picks the getter: for example getParam("n", 0) calls getInt,
        // boxes the result, and returns 0 when the key is absent.
        try {
            SharedPreferences sp = AppManager.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            if (data instanceof String) {
                return (T) sp.getString(key, (String) data);
            } else if (data instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) data));
            } else if (data instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) data));
            } else if (data instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) data));
            } else if (data instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) data));
            } else {
                // A null default or any type not listed above ends here and yields null, not the
                // default.
                Log.e("spHelper", "不是基础数据类型，请调用public static <T> T getParam(String key, Class<T> cls)");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("spHelper", "数据类型转换出错/r/n");
            // Reached when the stored value has another type than the default, for example an int
            // read with a String default makes getString throw ClassCastException; the default
            // itself is returned then.
            return data;
        }
    }

    /*
	 * 从shared preference中根据key取得value
	 * @param key
	 * @return
	 */
    @SuppressWarnings("unchecked")
    public static <T> T getParam(String key, Class<T> cls) {
        try {
            // An absent key is read as "", and the result of converting "" depends on
            // Gson. Any exception yields null.
            String jsonDatavalues = getParam(key, "");
            Gson gson = new Gson();
            // Gson parses the stored text into cls; text that is not valid JSON for cls throws and
            // lands in the catch, which returns null.
            return gson.fromJson(jsonDatavalues, cls);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("spHelper", "Json转换出错/r/n");
            return null;
        }
    }

    /*
	 * 移除shared preference中的键值对
	 */
    public static void remove(String key) {
        SharedPreferences.Editor editor = AppManager.getApp().getSharedPreferences(FILE_NAME, Context
                .MODE_PRIVATE).edit();
        editor.remove(key);

        SharedPreferencesCompat.apply(editor);
    }

    /*
	 * 清空shared preference所有内容
	 */
    public static void clear() {
        SharedPreferences.Editor editor = AppManager.getApp().getSharedPreferences(FILE_NAME, Context
                .MODE_PRIVATE).edit();
        editor.clear();

        SharedPreferencesCompat.apply(editor);
    }

    /*
	 * 查询在shared preference中是否存在该key
	 */
    public static boolean contains(String key) {
        // Reads open the same file without an editor, so they see values from earlier apply calls
        // at once.
        return AppManager.getApp().getSharedPreferences(FILE_NAME, Context
                .MODE_PRIVATE).contains(key);
    }

    /*
	 * 返回所有的键值对
	 */
    public static Map<String, ?> getAll() {
        // Values come back as their stored types, so objects saved through the JSON branch appear
        // here as strings.
        return AppManager.getApp().getSharedPreferences(FILE_NAME, Context
                .MODE_PRIVATE).getAll();
    }

    /*
	 * 保存提交的兼容类
	 * 通过反射查找apply方法，找到则用apply()保存，否则用commit()
	 */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used; null means the running Editor has no
         * apply() method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        /**
         * apply() updates memory at once and saves to disk asynchronously; if the method is
         * missing or its reflective call throws, the empty catch lets control fall through to the
         * synchronous commit().
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
            }
            editor.commit();
        }
    }
}
