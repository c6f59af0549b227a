/*
 * Static helpers that pass count and delete calls through to Category and build rows for inserts
 * and updates from Arabic and English titles plus a day-month-year date string. The list lookups
 * run fixed QueryManager queries through Category.GetRecords. GetById appends the id to a query
 * constant and keeps only the first row returned. The DatabaseManager always comes from the
 * caller.
 */
package ae.gov.jallanor.tashkhees.database.entities.manager;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.QueryManager;
import ae.gov.jallanor.tashkhees.database.entities.Category;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Calendar;

public class CategoryManager extends BaseEntity {

    public static int GetDataCount(DatabaseManager databaseManager, String strQuery) {
        int dataCount = Category.getDataCount(databaseManager, strQuery);
        return dataCount;
    }

    public static int GetCountByQuery(DatabaseManager databaseManager, String strQuery) {
        int recordCount = Category.GetCountByQuery(databaseManager, strQuery);
        return recordCount;
    }

    public static int GetCount(DatabaseManager databaseManager) {
        int recordCount = Category.GetCount(databaseManager);
        return recordCount;
    }

    public static boolean DeleteRecord(DatabaseManager databaseManager, long id) {
        // The long id becomes text by concatenation, so 15 is passed to Category.DeleteRecord as
        // "15".
        boolean isDeleted = Category.DeleteRecord(databaseManager, "" + id);
        return isDeleted;
    }

    public static long UpdateRecord(DatabaseManager databaseManager, String arabic, String english, String numberOfTimes, long id) {

        Calendar cal = Calendar.getInstance();
        // Month is zero-based in Calendar, so one is added; values are not padded, giving forms
        // such as "9-11-" followed by the year.
        String strCurrentDate = String.format("%s-%s-%s", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));

        // The id sits inside the clause itself, so no selection arguments are needed and null is
        // passed below.
        String whereClause = "Id=" + id;
        ContentValues values = new ContentValues();
        values.put("TitleArabic", arabic);
        values.put("TitleEnglish", english);
        values.put("ModifiedDate", strCurrentDate);
        // An update always sets IsActive, so editing a row also makes it active again.
        values.put("IsActive", true);

        long result = Category.UpdateRecords(databaseManager, values, whereClause, null);
        return result;
    }

    public static long InsertRecord(DatabaseManager databaseManager, String arabic, String english, String numberOfTimes) {

        Calendar cal = Calendar.getInstance();
        String strCurrentDate = String.format("%s-%s-%s", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));

        ContentValues values = new ContentValues();
        values.put("TitleArabic", arabic);
        values.put("TitleEnglish", english);
        values.put("CreatedDate", strCurrentDate);
        values.put("ModifiedDate", strCurrentDate);
        // Both date columns receive the same string on insert.
        values.put("IsActive", "1");

        long id = Category.InsertRecord(databaseManager, values);
        return id;
    }

    public static ArrayList<Category> GetAll(DatabaseManager databaseManager) {
        ArrayList<Category> categoryRecords = Category.GetRecords(databaseManager, QueryManager.CATEGORY_GET_ALL_RECORDS);
        return categoryRecords;
    }

    public static ArrayList<Category> GetAllById(DatabaseManager databaseManager) {
        // Takes no id; it runs the CATEGORY_GET_ALL_RECORD_BY_ID constant exactly as defined.
        ArrayList<Category> categoryRecords = Category.GetRecords(databaseManager, QueryManager.CATEGORY_GET_ALL_RECORD_BY_ID);
        return categoryRecords;
    }

    public static Category GetById(DatabaseManager databaseManager, String id) {
        // The id string is appended as is to the query constant.
        ArrayList<Category> categoryRecords = Category.GetRecords(databaseManager, QueryManager.CATEGORY_GET_RECORD_BY_ID + id);

        Category category = null;
        // Only the first record is used; a null or empty list yields null.
        if (categoryRecords != null && categoryRecords.size() > 0) {
            category = categoryRecords.get(0);
        }
        return category;
    }
}
