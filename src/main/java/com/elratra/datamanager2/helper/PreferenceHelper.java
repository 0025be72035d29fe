/*
 * Static wrapper around one private SharedPreferences file that holds the app's settings and
 * counters. init must run before any getter or setter, because each one uses the static field it
 * sets. Each getter supplies its own default when a key is absent, and each setter writes
 * asynchronously with apply.
 */
package com.elratra.datamanager2.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static final String PREF_FILE_NAME = "pref_file";
    public static final String IS_ENABLE = "is_enable";
    public static final String LAST_HOUR_USAGE = "last_hour_usage";
    public static final String LEVEL = "level";
    public static final String COUNT = "count";
    public static final String ACCEPT_TIME = "accept_time";

    private static final String LAST_TIME = "last_time";
    private static final String HOURS = "hours";
    public static final String IS_FIRST = "is_first";

    /**
     * Null until init is called.
     */
    private static SharedPreferences mPref;
    public static void init(Context context){
        mPref = context.getSharedPreferences(PREF_FILE_NAME,Context.MODE_PRIVATE);
    }

    public static long getAcceptTime() {
        return mPref.getLong(ACCEPT_TIME,0);
    }

    public static void setAcceptTime(long acceptTime) {
        mPref.edit().putLong(ACCEPT_TIME,acceptTime).apply();
    }

    public static boolean isEnable() {
        // Enabled by default when nothing has been stored.
        return mPref.getBoolean(IS_ENABLE,true);
    }

    public static void setIsEnable(boolean isEnable) {
        mPref.edit().putBoolean(IS_ENABLE, isEnable).apply();
    }

    public static int getLastHourUsage() {
        return mPref.getInt(LAST_HOUR_USAGE,1);
    }

    public static void setLastHourUsage(int usage) {
        mPref.edit().putInt(LAST_HOUR_USAGE, usage).apply();
    }

    public static int getLevel() {
        return mPref.getInt(LEVEL,1);
    }

    public static void setLevel(int level) {
        mPref.edit().putInt(LEVEL,level).apply();
    }

    public static String getHourData() {
        // The default is 23 zeros followed by 300000, so it has 24 entries, one per hour.
        return mPref.getString(HOURS,"0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,"+300000);
    }

    public static void setHourData(String hours) {
        mPref.edit().putString(HOURS,hours).apply();
    }

    public static int getCount() {
        // Starts at 1, so the first incrementCount on a fresh store saves 2.
        return mPref.getInt(COUNT,1);
    }

    /**
     * Reads the current value and writes back one more, for example 5 becomes 6.
     */
    public static void incrementCount() {
        setCount(getCount()+1);
    }

    public static void setCount(int count) {
        mPref.edit().putInt(COUNT,count).apply();
    }

    public static String getLastTime() {
        // Stored as a string; the default "-1" marks that no time has been recorded.
        return mPref.getString(LAST_TIME,"-1");
    }

    public static void setLastTime(String lastTime) {
        mPref.edit().putString(LAST_TIME,lastTime).apply();
    }

    public static boolean isFirstTime() {
        return mPref.getBoolean(IS_FIRST,true);
    }

    public static void disableFirstTime() {
        mPref.edit().putBoolean(IS_FIRST,false).apply();
    }

    /**
     * Removes every key, so each getter falls back to its default again and isFirstTime returns
     * true.
     */
    public static void clear() {
        mPref.edit().clear().apply();
    }
}
