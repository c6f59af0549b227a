/*
 * Builds topic rows for writes and SQL text for reads, then hands both to Topic's static helpers
 * to run against the given DatabaseManager. Writes fill ContentValues with Arabic and English
 * titles, a day-month-year stamp and an active flag. Reads take QueryManager templates and swap
 * placeholder tokens for ids and escaped text. The methods keep no state, so each call stands
 * alone.
 */
package ae.gov.jallanor.tashkhees.database.entities.manager;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.QueryManager;
import ae.gov.jallanor.tashkhees.database.entities.Topic;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Calendar;

public class TopicManager extends BaseEntity {
    /**
     * The three count methods pass straight through to Topic and differ only in which Topic method
     * receives the query.
     */
    public static int GetDataCount(DatabaseManager db, String query) {
        return Topic.getDataCount(db, query);
    }

    public static int GetCountByQuery(DatabaseManager db, String query) {
        return Topic.GetCountByQuery(db, query);
    }

    public static int GetCount(DatabaseManager db) {
        return Topic.GetCount(db);
    }

    public static boolean DeleteRecord(DatabaseManager db, long recordId) {
        return Topic.DeleteRecord(db, recordId + "");
    }

    public static long UpdateRecord(DatabaseManager db, String textAr, String textEn, String noOfTimes, long recordId) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; fields are not zero-padded, so day 5 of the
        // third month yields "5-3-" followed by the year.
        String currentDate = String.format("%s-%s-%s", calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        // CreatedDate is left out of the values, so an update keeps the original creation stamp.
        String whereClause = "Id=" + recordId;
        ContentValues contentValues = new ContentValues();
        contentValues.put("TitleArabic", textAr);
        contentValues.put("TitleEnglish", textEn);
        contentValues.put("ModifiedDate", currentDate);
        contentValues.put("IsActive", true);
        long rowsAffected = Topic.UpdateRecords(db, contentValues, whereClause, null);
        return rowsAffected;
    }

    public static long InsertRecord(DatabaseManager db, String textAr, String textEn, String noOfTimes) {
        Calendar calendar = Calendar.getInstance();
        String currentDate = String.format("%s-%s-%s", calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        ContentValues contentValues = new ContentValues();
        contentValues.put("TitleArabic", textAr);
        contentValues.put("TitleEnglish", textEn);
        contentValues.put("CreatedDate", currentDate);
        contentValues.put("ModifiedDate", currentDate);
        contentValues.put("IsActive", "1");
        long rowsAffected = Topic.InsertRecord(db, contentValues);
        return rowsAffected;
    }


    /**
     * Get all data records from TOPIC TABLE
     */
    public static ArrayList<Topic> GetAll(DatabaseManager db, String searchTerm) {
        String queryManager = QueryManager.TOPIC_GET_ALL_RECORDS;
        // Single quotes in the search term are doubled before it is spliced in, so the term stays
        // inside its SQL string literal.
        queryManager = queryManager.replace("TAG_SEARCH_TEXT", quoteLiteralText(searchTerm));
        ArrayList<Topic> arrList = Topic.GetRecords(db, queryManager);
        return arrList;
    }

    /**
     * Get all data records from TOPIC TABLE
     */
    public static ArrayList<Topic> GetAllByGenderId(DatabaseManager db, long genderId, String searchTerm) {
        String queryManager = QueryManager.TOPIC_GET_ALL_RECORDS_BY_GENDER_ID;
        // Ids go in as plain unquoted digits; String.replace swaps every occurrence of a token, so
        // a token used twice is filled both times.
        queryManager = queryManager.replace("TAG_GENDER_ID", genderId + "").replace("TAG_SEARCH_TEXT", quoteLiteralText(searchTerm));

        ArrayList<Topic> arrList = Topic.GetRecords(db, queryManager);
        return arrList;
    }


    /**
     * Get all data records from TOPIC TABLE
     */
    public static ArrayList<Topic> GetAllByGenderCategoryId(DatabaseManager db, long genderId, long categoryId, String searchTerm, String sideOfBody) {
        String queryManager = QueryManager.TOPIC_GET_ALL_RECORDS_BY_GENDER_CATEGORY_ID;
        queryManager = queryManager.replace("TAG_GENDER_ID", genderId + "");
        queryManager = queryManager.replace("TAG_CATEGORY_ID", categoryId + "").replace("TAG_SEARCH_TEXT", quoteLiteralText(searchTerm)).replace("TAG_SIDE_OF_BODY", quoteLiteralText(sideOfBody));

        ArrayList<Topic> arrList = Topic.GetRecords(db, queryManager);
        return arrList;

    }

    /**
     * Get Record By Id from TOPIC TABLE
     */
    public static Topic GetById(DatabaseManager db, String recordId) {

        String queryManager = QueryManager.TOPIC_GET_RECORD_BY_ID;
        // The id is appended to the end of the template, so the template must end where the id
        // value belongs.
        queryManager = queryManager + recordId;
        ArrayList<Topic> arrList = Topic.GetRecords(db, queryManager);
        Topic record = null;
        // Null comes back both when GetRecords yields null and when no row matches; otherwise only
        // the first row is used.
        if (arrList != null && arrList.size() > 0) {
            record = arrList.get(0);
        }
        return record;


    }

    /**
     * Doubles each single quote, the escape inside a quoted SQL literal, so it's becomes it''s.
     * Null returns null, and String.replace throws on a null replacement, so callers need non-null
     * text.
     */
    static String quoteLiteralText(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
