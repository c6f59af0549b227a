/*
 * Static helpers over Gender that forward count and delete calls unchanged. Inserts and updates
 * assemble a ContentValues row from the Arabic and English titles, a day-month-year date string
 * and the active flag. GetAll runs a fixed QueryManager query through Gender.GetRecords, and
 * GetById appends the id to a constant and keeps the first row, or null.
 */
package ae.gov.jallanor.tashkhees.database.entities.manager;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.QueryManager;
import ae.gov.jallanor.tashkhees.database.entities.Gender;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Calendar;

public class GenderManager extends BaseEntity {

    public static int GetDataCount(DatabaseManager databaseManager, String strQuery) {
        int dataCount = Gender.getDataCount(databaseManager, strQuery);
        return dataCount;
    }

    public static int GetCountByQuery(DatabaseManager databaseManager, String strQuery) {
        int recordCount = Gender.GetCountByQuery(databaseManager, strQuery);
        return recordCount;
    }

    public static int GetCount(DatabaseManager databaseManager) {
        int recordCount = Gender.GetCount(databaseManager);
        return recordCount;
    }

    public static boolean DeleteRecord(DatabaseManager databaseManager, long id) {
        // Concatenation turns the numeric id into the text form the entity expects; 21 becomes
        // "21".
        boolean isDeleted = Gender.DeleteRecord(databaseManager, "" + id);
        return isDeleted;
    }

    public static long UpdateRecord(DatabaseManager databaseManager, String arabic, String english, String numberOfTimes, long id) {

        Calendar cal = Calendar.getInstance();
        // The +1 offsets Calendar's zero-based months; with no padding, the third of April reads
        // "3-4-" followed by the year.
        String strCurrentDate = String.format("%s-%s-%s", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));

        // Because the id is inside the clause, the selection-argument array passed below is null.
        String whereClause = "Id=" + id;
        ContentValues values = new ContentValues();
        values.put("TitleArabic", arabic);
        values.put("TitleEnglish", english);
        values.put("ModifiedDate", strCurrentDate);
        // Setting IsActive on every update means an edited row is always active afterwards.
        values.put("IsActive", true);

        long result = Gender.UpdateRecords(databaseManager, values, whereClause, null);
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
        // CreatedDate and ModifiedDate share one string, so they match for a fresh row.
        values.put("IsActive", "1");

        long id = Gender.InsertRecord(databaseManager, values);
        return id;
    }

    public static ArrayList<Gender> GetAll(DatabaseManager databaseManager) {
        ArrayList<Gender> genderRecords = Gender.GetRecords(databaseManager, QueryManager.GENDER_GET_ALL_RECORDS);
        return genderRecords;
    }

    public static Gender GetById(DatabaseManager databaseManager, String id) {
        // The id text is appended unchanged after the query constant.
        ArrayList<Gender> genderRecords = Gender.GetRecords(databaseManager, QueryManager.GENDER_GET_RECORD_BY_ID + id);

        Gender gender = null;
        // Only the first row is used; a null or empty list returns null.
        if (genderRecords != null && genderRecords.size() > 0) {
            gender = genderRecords.get(0);
        }
        return gender;
    }
}
