/*
 * Creates and seeds an SQLite database from app assets, then serves raw queries, row counts,
 * inserts and updates through the helper's writable handle. onCreate runs the schema statements
 * first and then loads every tab-separated file of the same asset folder into the table named
 * after it, with readAsset supplying text and insertRows parsing it. All query helpers go through
 * getDatabase, which opens or reuses the writable database. onUpgrade does nothing, so a higher
 * version number leaves existing tables and rows as they are.
 */
package ae.gov.jallanor.tashkhees.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The app's SQLite database. On first open it runs assets/database/schema.sql and fills each table
 * from assets/database/TABLE.tsv: a header line of column names, then one row a line, tab-separated.
 */
public class BaseDatabaseManager extends SQLiteOpenHelper {
	protected static int VERSION;
	protected static String DATABASE_NAME;

	private static final String DATA_FOLDER = "database";

	private Context mContext;

	public BaseDatabaseManager(Context context, int version, String databaseName) {
		super(context, databaseName, null, version);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// Statements are split at each semicolon, so no single statement may contain one; the
			// blank piece after the final semicolon is skipped.
			for (String statement : readAsset("schema.sql").split(";")) {
				if (!statement.trim().isEmpty())
					db.execSQL(statement);
			}
			// list returns names relative to the folder, which is why readAsset adds the folder
			// again; the table name drops the four characters of ".tsv", so "Topic.tsv" fills
			// table Topic.
			for (String file : mContext.getAssets().list(DATA_FOLDER)) {
				if (file.endsWith(".tsv"))
					insertRows(db, file.substring(0, file.length() - 4), readAsset(file).split("\n"));
			}
		} catch (IOException ex) {
			throw new IllegalStateException("Database seed unreadable", ex);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static void insertRows(SQLiteDatabase db, String table, String[] lines) {
		// A limit of -1 keeps trailing empty strings, so a row ending in a tab still has a cell
		// for its last column; the header fixes how many cells each row must supply.
		String[] columns = lines[0].split("\t", -1);
		for (int i = 1; i < lines.length; i++) {
			// Blank lines are skipped instead of being inserted as empty rows.
			if (lines[i].isEmpty())
				continue;
			String[] cells = lines[i].split("\t", -1);
			ContentValues values = new ContentValues();
			// Every value is stored as text. A row with fewer cells than header columns throws
			// ArrayIndexOutOfBoundsException, and insertOrThrow raises SQLException on a failed
			// insert; neither is caught, because onCreate catches only IOException.
			for (int c = 0; c < columns.length; c++)
				values.put(columns[c], cells[c]);
			db.insertOrThrow(table, null, values);
		}
	}

	private String readAsset(String name) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				mContext.getAssets().open(DATA_FOLDER + "/" + name), "UTF-8"));
		StringBuilder text = new StringBuilder();
		try {
			// readLine strips each line ending, "\r\n" included, and a single "\n" is put back, so
			// non-empty text always ends in a newline.
			for (String line; (line = reader.readLine()) != null;)
				text.append(line).append('\n');
		} finally {
			// Closing in finally releases the asset stream even when a read fails.
			reader.close();
		}
		return text.toString();
	}

	public SQLiteDatabase getDatabase() {
		return getWritableDatabase();
	}

	/**
	 * Each row as the text of its columns, in the order of the query.
	 */
	public ArrayList<ArrayList<String>> selectRecordsFromDBList(String query, String[] selectionArgs) {
		ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
		// selectionArgs bind the query's ? placeholders in order; null is allowed when there are
		// none.
		Cursor cursor = getDatabase().rawQuery(query, selectionArgs);
		try {
			while (cursor.moveToNext()) {
				ArrayList<String> row = new ArrayList<String>();
				// Every column is read with getString, so numbers come back as their text and SQL
				// NULL as null; a query with no rows gives an empty list.
				for (int i = 0; i < cursor.getColumnCount(); i++)
					row.add(cursor.getString(i));
				rows.add(row);
			}
		} finally {
			cursor.close();
		}
		return rows;
	}

	public int getDataCount(String query) {
		Cursor cursor = getDatabase().rawQuery(query, null);
		try {
			// This counts the rows the query returns, so a COUNT(*) query gives 1, not the counted
			// number.
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	public long insertRecordsInDB(String tableName, String nullColumnHack, ContentValues initialValues) {
		// SQLiteDatabase.insert returns the new row id, or -1 on failure, instead of throwing.
		return getDatabase().insert(tableName, nullColumnHack, initialValues);
	}

	public int updateRecordsInDB(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
		// The result is the number of rows changed.
		return getDatabase().update(tableName, values, whereClause, whereArgs);
	}
}
