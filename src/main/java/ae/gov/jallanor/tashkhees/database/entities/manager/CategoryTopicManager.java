/*
 * Static helpers over CategoryTopic. Count and delete calls pass straight through to the entity.
 * Inserts and updates write only the IsActive flag and the day-month-year date columns, so the
 * title and count parameters they accept do not reach the stored row. GetAll runs a fixed
 * QueryManager query, while GetById appends the id to a constant and returns the first row found,
 * or null.
 */
package ae.gov.jallanor.tashkhees.database.entities.manager;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.QueryManager;
import ae.gov.jallanor.tashkhees.database.entities.CategoryTopic;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Calendar;

public class CategoryTopicManager extends BaseEntity {

    public static int GetDataCount(DatabaseManager databaseManager, String strQuery) {
        int dataCount = CategoryTopic.getDataCount(databaseManager, strQuery);
        return dataCount;
    }

    public static int GetCountByQuery(DatabaseManager databaseManager, String strQuery) {
        int recordCount = CategoryTopic.GetCountByQuery(databaseManager, strQuery);
        return recordCount;
    }

    public static int GetCount(DatabaseManager databaseManager) {
        int recordCount = CategoryTopic.GetCount(databaseManager);
        return recordCount;
    }

    public static boolean DeleteRecord(DatabaseManager databaseManager, long id) {
        // The numeric id is converted to text by concatenation before deletion; 3 becomes "3".
        boolean isDeleted = CategoryTopic.DeleteRecord(databaseManager, "" + id);
        return isDeleted;
    }

    public static long UpdateRecord(DatabaseManager databaseManager, String arabic, String english, String numberOfTimes, long id) {

        Calendar cal = Calendar.getInstance();
        // One is added because Calendar months start at zero; without padding, the first of
        // January becomes "1-1-" plus the year.
        String strCurrentDate = String.format("%s-%s-%s", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));

        // Putting the id in the clause means the selection-argument array passed below can be
        // null.
        String whereClause = "Id=" + id;
        ContentValues values = new ContentValues();
        // The updated row holds only the active flag and the modification date.
        values.put("IsActive", true);
        values.put("ModifiedDate", strCurrentDate);

        long result = CategoryTopic.UpdateRecords(databaseManager, values, whereClause, null);
        return result;
    }

    public static long InsertRecord(DatabaseManager databaseManager, String arabic, String english, String numberOfTimes) {

        Calendar cal = Calendar.getInstance();
        String strCurrentDate = String.format("%s-%s-%s", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));

        ContentValues values = new ContentValues();
        // A new row gets identical created and modified dates and is stored as active.
        values.put("CreatedDate", strCurrentDate);
        values.put("ModifiedDate", strCurrentDate);
        values.put("IsActive", "1");

        long id = CategoryTopic.InsertRecord(databaseManager, values);
        return id;
    }

    public static ArrayList<CategoryTopic> GetAll(DatabaseManager databaseManager) {
        ArrayList<CategoryTopic> categoryTopicRecords = CategoryTopic.GetRecords(databaseManager, QueryManager.CATEGORY_TOPIC_GET_ALL_RECORDS);
        return categoryTopicRecords;
    }

    public static CategoryTopic GetById(DatabaseManager databaseManager, String id) {
        // The id is appended unchanged to the query text.
        ArrayList<CategoryTopic> categoryTopicRecords = CategoryTopic.GetRecords(databaseManager, QueryManager.CATEGORY_TOPIC_GET_RECORD_BY_ID + id);
        CategoryTopic categoryTopic = null;
        // A null or empty list results in null rather than an exception.
        if (categoryTopicRecords != null && categoryTopicRecords.size() > 0) {
            categoryTopic = categoryTopicRecords.get(0);
        }
        return categoryTopic;
    }
}
