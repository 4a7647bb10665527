/*
 * Static fields shared across the app; kemu holds the current subject as a one-based index that
 * PracticeHomeFragment sets and the practice listeners read to pick names.
 */
package com.solnerel.kaoshi.sifa;

import android.database.sqlite.SQLiteDatabase;

public class AppGlobals {
    static SQLiteDatabase database;
    public static int screenHeight = 0;
    public static float density = 1.0F;
    public static float fontSize = 16.0F;
    public static int kemu = 1;
    public static int practiceMode = 0;
    public static boolean nightMode = false;
    public static int screenWidth = 0;
    public static int questionIndex = 0;
}
