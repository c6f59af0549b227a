/*
 * Static helpers over GenderCategoryTopic that pass counts and deletes straight through. Inserts
 * and updates write only the active flag and day-month-year date columns. Queries are built from
 * QueryManager constants and handed to GenderCategoryTopic.GetRecords. Single-key filters are
 * appended to the end of a constant. The combined gender-and-category filter fills named
 * placeholders in a template instead. GetById keeps the first row returned, or null when there is
 * none.
 */
package ae.gov.jallanor.tashkhees.database.entities.manager;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.QueryManager;
import ae.gov.jallanor.tashkhees.database.entities.GenderCategoryTopic;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Calendar;

public class GenderCategoryTopicManager extends BaseEntity {

    public static int GetDataCount(DatabaseManager databaseManager, String strQuery) {
        int dataCount = GenderCategoryTopic.getDataCount(databaseManager, strQuery);
        return dataCount;
    }

    public static int GetCountByQuery(DatabaseManager databaseManager, String strQuery) {
        int recordCount = GenderCategoryTopic.GetCountByQuery(databaseManager, strQuery);
        return recordCount;
    }

    public static int GetCount(DatabaseManager databaseManager) {
        int recordCount = GenderCategoryTopic.GetCount(databaseManager);
        return recordCount;
    }

    public static boolean DeleteRecord(DatabaseManager databaseManager, long id) {
        // The long id is turned into text by concatenation for the entity's delete; 8 becomes "8".
        boolean isDeleted = GenderCategoryTopic.DeleteRecord(databaseManager, "" + id);
        return isDeleted;
    }

    public static long UpdateRecord(DatabaseManager databaseManager, String arabic, String english, String numberOfTimes, long id) {

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added; no padding gives strings such as "12-6-"
        // followed by the year.
        String strCurrentDate = String.format("%s-%s-%s", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));

        // The id is embedded in the clause, so null stands in for the argument array below.
        String whereClause = "Id=" + id;
        ContentValues values = new ContentValues();
        values.put("IsActive", true);
        // Besides the date, only IsActive changes, so an update re-activates the row.
        values.put("ModifiedDate", strCurrentDate);

        long result = GenderCategoryTopic.UpdateRecords(databaseManager, values, whereClause, null);
        return result;
    }

    public static long InsertRecord(DatabaseManager databaseManager, String arabic, String english, String numberOfTimes) {

        Calendar cal = Calendar.getInstance();
        String strCurrentDate = String.format("%s-%s-%s", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));

        ContentValues values = new ContentValues();
        values.put("CreatedDate", strCurrentDate);
        values.put("ModifiedDate", strCurrentDate);
        // Created and modified dates start out equal for a new row.
        values.put("IsActive", "1");

        long id = GenderCategoryTopic.InsertRecord(databaseManager, values);
        return id;
    }

    public static ArrayList<GenderCategoryTopic> GetAll(DatabaseManager databaseManager) {
        ArrayList<GenderCategoryTopic> genderTopicRecords = GenderCategoryTopic.GetRecords(databaseManager, QueryManager.GENDER_CATEGORY_TOPIC_GET_ALL_RECORDS);
        return genderTopicRecords;
    }

    public static GenderCategoryTopic GetById(DatabaseManager databaseManager, String id) {
        // The id string is appended as is to the query constant.
        ArrayList<GenderCategoryTopic> genderTopicRecords = GenderCategoryTopic.GetRecords(databaseManager, QueryManager.GENDER_CATEGORY_TOPIC_GET_RECORD_BY_ID + id);
        GenderCategoryTopic genderTopic = null;
        // A null or empty result list gives null.
        if (genderTopicRecords != null && genderTopicRecords.size() > 0) {
            genderTopic = genderTopicRecords.get(0);
        }
        return genderTopic;
    }

    public static ArrayList<GenderCategoryTopic> GetAllByGenderId(DatabaseManager databaseManager, long genderId) {
        // The gender id is appended as a number to the end of the constant, so the constant must
        // end where a value is expected.
        ArrayList<GenderCategoryTopic> genderTopicRecords = GenderCategoryTopic.GetRecords(databaseManager,
                QueryManager.GENDER_CATEGORY_TOPIC_GET_ALL_RECORD_BY_GENDER_ID + genderId);
        return genderTopicRecords;
    }

    public static ArrayList<GenderCategoryTopic> GetAllByCategoryId(DatabaseManager databaseManager, long categoryId) {
        // Works like GetAllByGenderId, appending the category id to its own constant.
        ArrayList<GenderCategoryTopic> genderTopicRecords = GenderCategoryTopic.GetRecords(databaseManager,
                QueryManager.GENDER_CATEGORY_TOPIC_GET_ALL_RECORD_BY_CATEGORY_ID + categoryId);
        return genderTopicRecords;
    }

    public static ArrayList<GenderCategoryTopic> GetAllByGenderCategoryId(DatabaseManager databaseManager, long genderId, long categoryId) {

        // Unlike the single-key lookups, this template carries named placeholders rather than
        // ending in a value.
        String strQuery = QueryManager.GENDER_CATEGORY_TOPIC_GET_ALL_RECORD_BY_GENDER_CATEGORY_ID;
        // String.replace swaps every TAG_GENDER_ID occurrence; with gender 2 and category 5, each
        // TAG_GENDER_ID becomes "2" here and each TAG_CATEGORY_ID becomes "5" on the next line.
        strQuery = strQuery.replace("TAG_GENDER_ID", "" + genderId);
        strQuery = strQuery.replace("TAG_CATEGORY_ID", "" + categoryId);
        ArrayList<GenderCategoryTopic> genderTopicRecords = GenderCategoryTopic.GetRecords(databaseManager, strQuery);
        return genderTopicRecords;
    }
}
