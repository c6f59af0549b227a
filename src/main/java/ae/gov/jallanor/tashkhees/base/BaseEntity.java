/*
 * Static helpers that run inserts, updates, deletes, counts and list queries through a
 * BaseDatabaseManager. Any exception becomes a default result: -1, 0, false, 0 or null.
 */
package ae.gov.jallanor.tashkhees.base;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class BaseEntity{

	protected static long insertRecord(BaseDatabaseManager databaseManager, String tableName, ContentValues initialValues)
	{
		// -1 is what the caller gets when the insert call throws.
		long rowId = -1;
		try {		
			rowId = databaseManager.insertRecordsInDB(tableName, null, initialValues);
		}
		catch (Exception ex) {
		}
		return rowId;

	}
	
	protected static int updateRecords(BaseDatabaseManager databaseManager, String tableName,ContentValues  contentValues,String whereClause, String [] whereArgs)
	{
		int rowId = 0;
		try {		
			rowId = databaseManager.updateRecordsInDB(tableName, contentValues, whereClause, whereArgs);
		}
		catch (Exception ex) {
		}
		return rowId;
	}
	
	/**
	 * The where clause is built by joining text, so pk "Id" and id "5" give Id=5. The database is
	 * closed in finally, even after a failure.
	 */
	protected static boolean deleteRecord(BaseDatabaseManager databaseManager, String tableName, String pk, String id) {
		boolean isSuccess = false;
		SQLiteDatabase sqlLiteDatabase = null;
		try {
			sqlLiteDatabase = databaseManager.getDatabase();
			int deleted = sqlLiteDatabase.delete(tableName, pk + "=" + id, null);			
			if (deleted > 0)
				isSuccess = true;
			else
				isSuccess = false;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqlLiteDatabase != null)
				sqlLiteDatabase.close();
		}
		return isSuccess;
	}

	/**
	 * Reads the first column of the first row as an int, so a result [["42"]] gives 42. No rows or
	 * a non-numeric value give 0.
	 */
	protected static int getCount(BaseDatabaseManager databaseManager, String cmd)
	{
		int count = 0;
		try {
			ArrayList< ArrayList<String> > reader =  databaseManager.selectRecordsFromDBList(cmd, null);
			int listSize  = reader.size();
			if(listSize > 0)
			{
				ArrayList<String> obj = reader.get(0);
				count = Integer.parseInt(obj.get(0));
			}
		} catch (Exception ex) {
		}
		return count;
	}
	
	protected static int getDataCount(BaseDatabaseManager databaseManager, String cmd)
	{
		int count = 0;
		try {
			count = databaseManager.getDataCount(cmd);
		} catch (Exception ex) {
		}
		return count;
	}
	
	/**
	 * Returns null, not an empty list, when the query has no rows. Column 0 is taken for English,
	 * column 1 otherwise.
	 */
	protected ArrayList<String> getRecordsForUI(BaseDatabaseManager databaseManager, String cmd, boolean localizeInEnglish){
		ArrayList<String> resultList = null;
		try {
			ArrayList< ArrayList<String> > reader =  databaseManager.selectRecordsFromDBList(cmd, null);
			int listSize  = reader.size();
			String name = "";
			if(listSize > 0)
			{
				resultList = new ArrayList<String>();
				for(int i = 0; i < listSize;  i++){
					// a faulty row is skipped, the remaining rows are still read
					try {
						ArrayList<String> data = reader.get(i);
						if(localizeInEnglish){
							name = data.get(0);
						}
						else{
							name = data.get(1);
						}					
						resultList.add(name);
					} catch (Exception ex) {
					}
				}
			}
		} catch (Exception ex) {
		}
		return resultList;
	}

	/**
	 * Only "1" yields true; "0", "true" or any other text yields false. flag must not be null.
	 */
	protected static boolean GetBooleanValue(String flag) {
		return (flag.equalsIgnoreCase("1"))? true : false;		
	}
	
}
