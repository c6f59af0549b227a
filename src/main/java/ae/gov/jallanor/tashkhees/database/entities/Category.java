/*
 * Maps rows of the category table to objects and sends insert, update, delete and count calls for
 * that table to the BaseEntity helpers with DatabaseTables.CATEGORY. GetRecords runs a caller's
 * query and converts each string row by column position, treating an empty parent id as 0. Rows
 * that fail to convert are dropped, and null is returned when nothing is read.
 */
package ae.gov.jallanor.tashkhees.database.entities;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.DatabaseTables;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * Class contains properties and methods to insert, update, delete, get count and get records
 * of the category table.
 */
public class Category extends BaseEntity {

    /**
     * properties of the category table
     */
    public long Id;
    /**
     * Set to 0 by GetRecords when column 1 holds an empty string.
     */
    public long ParentId;
    public String TitleEnglish;
    public String TitleArabic;
    public String CreatedDate;
    public String ModifiedDate;
    public boolean IsActive;

    /**
     * to insert records
     */
    public static long InsertRecord(DatabaseManager db, ContentValues insertableValue) {
        return insertRecord(db, DatabaseTables.CATEGORY, insertableValue);
    }

    /**
     * to update records
     */
    public static int UpdateRecords(DatabaseManager db, ContentValues updateValue, String whereCase, String[] arrWhereCaseArgs) {
        return updateRecords(db, DatabaseTables.CATEGORY, updateValue, whereCase, arrWhereCaseArgs);
    }

    /**
     * to delete records
     */
    public static boolean DeleteRecord(DatabaseManager db, String primaryKeyValue) {
        return deleteRecord(db, DatabaseTables.CATEGORY, "Id", primaryKeyValue);
    }

    /**
     * to get count of rows by query
     */
    public static int GetCountByQuery(DatabaseManager db, String query) {
        return getCount(db, query);
    }

    /**
     * to get count of rows
     */
    public static int GetCount(DatabaseManager db) {
        // Counts distinct Id values across the whole category table.
        String query = "SELECT COUNT(DISTINCT Id) AS RecordsCount FROM " + DatabaseTables.CATEGORY;
        return getCount(db, query);
    }

    /**
     * to get records using passed query
     */
    public static ArrayList<Category> GetRecords(DatabaseManager db, String query) {
        // Remains null when the query returns no rows or the select throws; otherwise holds every
        // row that converted.
        ArrayList<Category> Records = null;
        ArrayList<String> aRecord = null;
        Category obj;
        ArrayList<ArrayList<String>> Result;
        int Count = 0;
        try {
            Result = db.selectRecordsFromDBList(query, null);
            Count = Result.size();

            if (Count > 0) {
                Records = new ArrayList<Category>();
                for (int i = 0; i < Count; i++) {
                    try {
                        aRecord = Result.get(i);
                        obj = new Category();
                        // The query must return columns in this order: Id, parent id, English
                        // title, Arabic title, created date, modified date, active flag.
                        obj.Id = Long.parseLong(aRecord.get(0));
                        // An empty column maps to 0 so such rows still load; for example "" gives
                        // 0 and "12" gives 12, while other non-numeric text throws and the row is
                        // skipped.
                        obj.ParentId = (aRecord.get(1).equalsIgnoreCase("") ? 0 : Long.parseLong(aRecord.get(1)));
                        obj.TitleEnglish = aRecord.get(2);
                        obj.TitleArabic = aRecord.get(3);
                        obj.CreatedDate = aRecord.get(4);
                        obj.ModifiedDate = aRecord.get(5);
                        obj.IsActive = GetBooleanValue(aRecord.get(6));
                        Records.add(obj);

                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        return Records;
    }
}
