/*
 * Wraps the static data-access methods of AlternativeTerms in a set of static helpers that callers
 * use without creating an instance. Counts and deletes pass straight through to the entity.
 * Inserts and updates build a ContentValues row from the Arabic and English titles plus a
 * day-month-year date string. Lookups build a SQL string from a QueryManager constant and give it
 * to AlternativeTerms.GetRecords. The single-record lookups keep only the first row of that list,
 * and no state is held between calls.
 */
package ae.gov.jallanor.tashkhees.database.entities.manager;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.QueryManager;
import ae.gov.jallanor.tashkhees.database.entities.AlternativeTerms;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Calendar;

public class AlternativeTermsManager extends BaseEntity {

    public static int GetDataCount(DatabaseManager databaseManager, String strQuery) {
        // Forwards the caller's query unchanged and returns the entity's count as is.
        int dataCount = AlternativeTerms.getDataCount(databaseManager, strQuery);
        return dataCount;
    }

    public static int GetCountByQuery(DatabaseManager databaseManager, String strQuery) {
        int recordCount = AlternativeTerms.GetCountByQuery(databaseManager, strQuery);
        return recordCount;
    }

    public static int GetCount(DatabaseManager databaseManager) {
        int recordCount = AlternativeTerms.GetCount(databaseManager);
        return recordCount;
    }

    public static boolean DeleteRecord(DatabaseManager databaseManager, long id) {
        // The entity's delete takes the id as text, so the long is turned into a string by
        // concatenation; 42 becomes "42".
        boolean isDeleted = AlternativeTerms.DeleteRecord(databaseManager, "" + id);
        return isDeleted;
    }

    public static long UpdateRecord(DatabaseManager databaseManager, String arabic, String english, String numberOfTimes, long id) {

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1, and no zero padding is applied: the fifth
        // day of March gives "5-3-" followed by the four-digit year.
        String strCurrentDate = String.format("%s-%s-%s", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));

        // The id is written into the clause itself, which is why null is passed as the argument
        // array below; an id of 7 yields "Id=7".
        String whereClause = "Id=" + id;
        ContentValues values = new ContentValues();
        values.put("TitleArabic", arabic);
        values.put("TitleEnglish", english);
        values.put("ModifiedDate", strCurrentDate);
        // Every update marks the row active again, whatever its previous state.
        values.put("IsActive", true);

        // Returns whatever AlternativeTerms.UpdateRecords reports, unchanged.
        long result = AlternativeTerms.UpdateRecords(databaseManager, values, whereClause, null);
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
        // CreatedDate and ModifiedDate get the same string, so a new row starts with equal dates;
        // the returned id comes straight from AlternativeTerms.InsertRecord.
        values.put("IsActive", "1");

        long id = AlternativeTerms.InsertRecord(databaseManager, values);
        return id;
    }

    public static ArrayList<AlternativeTerms> GetAll(DatabaseManager databaseManager) {
        ArrayList<AlternativeTerms> alternativeTermsRecords = AlternativeTerms.GetRecords(databaseManager, QueryManager.ALTERNATIVE_TERMS_GET_ALL_RECORDS);
        return alternativeTermsRecords;
    }

    public static AlternativeTerms GetById(DatabaseManager databaseManager, String id) {
        // The id text is appended unchanged to the end of the query constant.
        ArrayList<AlternativeTerms> alternativeTermsRecords = AlternativeTerms.GetRecords(databaseManager, QueryManager.ALTERNATIVE_TERMS_GET_RECORD_BY_ID + id);

        AlternativeTerms alternativeTerms = null;
        // A null or empty result list both lead to null, so callers need to check for null rather
        // than catch an exception.
        if (alternativeTermsRecords != null && alternativeTermsRecords.size() > 0) {
            alternativeTerms = alternativeTermsRecords.get(0);
        }
        return alternativeTerms;
    }

    public static ArrayList<AlternativeTerms> GetAllByTopicId(DatabaseManager databaseManager, long topicId) {
        ArrayList<AlternativeTerms> alternativeTermsRecords = AlternativeTerms.GetRecords(databaseManager, QueryManager.ALTERNATIVE_TERMS_GET_RECORD_BY_TOPIC_ID + topicId);
        return alternativeTermsRecords;
    }

    public static AlternativeTerms GetByArabic(DatabaseManager databaseManager, String strArabic) {
        // The Arabic text first goes through TopicManager.quoteLiteralText, then replaces every
        // TAG_VALUE in the template, because String.replace substitutes all occurrences; only the
        // first matching row is kept.
        ArrayList<AlternativeTerms> alternativeTermsRecords = AlternativeTerms.GetRecords(databaseManager, QueryManager.ALTERNATIVE_TERMS_GET_RECORD_BY_ARABIC.replace("TAG_VALUE", TopicManager.quoteLiteralText(strArabic)));
        AlternativeTerms alternativeTerms = null;
        if (alternativeTermsRecords != null && alternativeTermsRecords.size() > 0) {
            alternativeTerms = alternativeTermsRecords.get(0);
        }
        return alternativeTerms;
    }

    public static AlternativeTerms GetByEnglish(DatabaseManager databaseManager, String strEnglish) {
        // Same steps as GetByArabic, applied to the English query template and text.
        ArrayList<AlternativeTerms> alternativeTermsRecords = AlternativeTerms.GetRecords(databaseManager, QueryManager.ALTERNATIVE_TERMS_GET_RECORD_BY_ENGLISH.replace("TAG_VALUE", TopicManager.quoteLiteralText(strEnglish)));
        AlternativeTerms alternativeTerms = null;
        if (alternativeTermsRecords != null && alternativeTermsRecords.size() > 0) {
            alternativeTerms = alternativeTermsRecords.get(0);
        }
        return alternativeTerms;
    }
}
