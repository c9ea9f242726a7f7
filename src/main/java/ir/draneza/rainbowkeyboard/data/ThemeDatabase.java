/*
 * Loads ThemeModel rows from the theme_DataBase table through a shared DatabaseHelper. The
 * constructor creates the helper, calls ensureDatabase, and stores the helper and the context in
 * static fields, so every instance and the static getters see the most recently constructed ones.
 * Each query opens the database file and reads rows through a cursor. It fills models with Fillby
 * and closes the helper in a finally block.
 */
package ir.draneza.rainbowkeyboard.data;

import android.content.Context;
import android.database.Cursor;

import ir.draneza.rainbowkeyboard.model.ThemeModel;
import ir.draneza.rainbowkeyboard.util.DatabaseHelper;

import java.util.ArrayList;

public class ThemeDatabase {
    public final String tag = "StorageData";
    static DatabaseHelper dbHelper;
    static Context appContext;

    public ThemeDatabase(Context context) {
        dbHelper = new DatabaseHelper(context);
        dbHelper.ensureDatabase();
        appContext = context;
    }

    public static DatabaseHelper getDbHelper() {
        return dbHelper;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns a blank ThemeModel when no row matches, when Fillby throws, or when the query
     * throws. The id is an int, so concatenating it into the SQL yields only digits.
     */
    public ThemeModel getThemeById(int id) {
        ThemeModel res = new ThemeModel(appContext);
        try {
            String strSQL = "select * from theme_DataBase where ID = ";
            strSQL += id;
            dbHelper.openDatabaseFile();
            Cursor cursor = dbHelper.database.rawQuery(strSQL, null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                try {
                    res.Fillby(cursor);
                } catch (Exception EX) {
                }
            }
            cursor.close();
            return res;
        } catch (Exception ex) {
            return res;
        } finally {
            dbHelper.close();
        }
    }

    public ThemeModel getThemeByPackage(String packageName) {
        ThemeModel res = new ThemeModel(appContext);
        try {
            // The package name is bound to the ? placeholder rather than concatenated into the
            // SQL.
            String strSQL = "select * from theme_DataBase where PackageName = ?";
            dbHelper.openDatabaseFile();
            Cursor cursor = dbHelper.database.rawQuery(strSQL, new String[]{packageName});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                try {
                    res.Fillby(cursor);
                } catch (Exception EX) {
                }
            }
            cursor.close();
            return res;
        } catch (Exception ex) {
            return res;
        } finally {
            dbHelper.close();
        }
    }

    public ArrayList<ThemeModel> getAllThemes() {

        ArrayList<ThemeModel> themes = new ArrayList<>();
        try {
            String strSQL = "select * from theme_DataBase ";
            dbHelper.openDatabaseFile();
            Cursor cursor = dbHelper.database.rawQuery(strSQL, null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                while (true) {
                    // A row whose Fillby throws is skipped and the loop moves on; the loop ends
                    // when moveToNext returns false.
                    try {
                        ThemeModel theme = new ThemeModel(appContext);
                        theme.Fillby(cursor);
                        themes.add(theme);
                    } catch (Exception EX) {
                    }
                    if (!cursor.moveToNext())
                        break;
                }
            }
            cursor.close();
            return themes;
        } catch (Exception ex) {
            // On an error outside Fillby, the themes read so far are returned.
            return themes;
        } finally {
            dbHelper.close();
        }
    }
}
