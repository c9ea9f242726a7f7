/*
 * Opens a SQLite database shipped in the app's assets, and copies it into the databases directory
 * when it cannot be opened. openDatabaseFile tries the file first and, on failure, calls
 * ensureDatabase, which runs checkDatabase and then copyDatabaseFromAssets. Every path is built
 * from the static databasePath that each constructor sets. The open handle is kept in the public
 * database field.
 */
package ir.draneza.rainbowkeyboard.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;
	public static final String DATABASE_NAME = "appdb.db";
	public static final int DATABASE_VERSION = 1;
	static final String TAG = DatabaseHelper.class.getName();
	private static DatabaseHelper instance;
	public SQLiteDatabase database;
	/**
	 * Static and overwritten by every constructor, so all instances share the last value; it ends
	 * with a slash so the file name can be appended.
	 */
	protected static String databasePath;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		if(Build.VERSION.SDK_INT >= 4.2){
			DatabaseHelper.databasePath = context.getApplicationInfo().dataDir + "/databases/";
		}else{
			DatabaseHelper.databasePath = "/data/data/"+context.getPackageName()+"/databases/";
		}
	}

	/**
	 * Synchronized so concurrent callers get one instance; it keeps the application context, so
	 * the cached helper does not hold the caller's activity.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Builds no tables; the schema comes only from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private void copyDatabaseFromAssets() throws IOException {
		OutputStream myOutput = null;
		InputStream myInput = null;
		try {
			myInput = context.getAssets().open(DATABASE_NAME);
			String outFileName = DatabaseHelper.databasePath + DATABASE_NAME;
			myOutput = new FileOutputStream(outFileName);
			// Copies in chunks of up to 1024 bytes; read returns -1 at the end of the stream,
			// which ends the loop.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (Exception ex) {
			if (myInput != null)
				myInput.close();
			if (myOutput != null) {
				myOutput.flush();
				myOutput.close();
			}
			// A partial copy is removed, so the next check copies again.
			context.deleteDatabase(DATABASE_NAME);
			throw new IOException(ex);
		}
	}

	public void deleteDatabase() {
		try {
			context.deleteDatabase(DATABASE_NAME);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean openDatabaseFile() {
		try {
			database = SQLiteDatabase.openDatabase(DatabaseHelper.databasePath + DATABASE_NAME,
					null, SQLiteDatabase.OPEN_READWRITE);
			if (database != null) {
				return true;
			}
		} catch (Exception e) {
			// ensureDatabase returns true only when the file could already be opened, so the retry
			// runs only in that case; after a fresh copy this method returns false.
			if (ensureDatabase()) {
				database = SQLiteDatabase.openDatabase(DatabaseHelper.databasePath + DATABASE_NAME,
						null, SQLiteDatabase.OPEN_READWRITE);
				if (database != null) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean ensureDatabase() {
		boolean dbExist = checkDatabase();
		if (!dbExist) {

			// Creates the databases directory and an empty file there, so the copy's
			// FileOutputStream can open its path. It is closed again before the copy, so no open
			// connection (or its write-ahead log) outlives the file it was opened on.
			this.getReadableDatabase();
			this.close();
			try {
				copyDatabaseFromAssets();
			} catch (Exception e) {

			}
		}
		return dbExist;
	}

	public boolean checkDatabase() {
		SQLiteDatabase checkDB = null;
		try {
			// Any failure to open, such as a missing or corrupt file, is swallowed and counts as
			// absent; the test connection is closed before returning.
			checkDB = SQLiteDatabase
					.openDatabase(DatabaseHelper.databasePath + DATABASE_NAME, null,
							SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
		}
		if (checkDB != null)
			checkDB.close();
		return checkDB != null;
	}
}
