/*
 * Maps rows of the topic table to objects holding titles, body side and file location, and
 * forwards insert, update, delete and count calls for it to the BaseEntity helpers with
 * DatabaseTables.TOPIC. GetRecords converts each row by column position and attaches the topic's
 * alternative terms looked up by its own Id. GetAlternativeTerms joins the English titles of such
 * a list into one comma-separated string.
 */
package ae.gov.jallanor.tashkhees.database.entities;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.DatabaseTables;
import ae.gov.jallanor.tashkhees.database.entities.manager.AlternativeTermsManager;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * Class contains properties and methods to insert, update, delete, get count and get records
 * of the topic table.
 */
public class Topic extends BaseEntity {

    /**
     * properties of the topic table
     */
    public long Id;
    public String TitleEnglish;
    public String TitleArabic;
    /**
     * Declared before FilePath and Filename but read from column 5, after both of them.
     */
    public String SideOfBody;
    public String FilePath;
    public String Filename;
    public ArrayList<AlternativeTerms> AlternativeTerms;
    public String CreatedDate;
    public String ModifiedDate;
    public boolean IsActive;

    /**
     * to get the English titles of the given alternative terms, comma separated
     */
    public String GetAlternativeTerms(ArrayList<AlternativeTerms> AlternativeTermsList) {
        // Works on the list passed in, not on the AlternativeTerms field; a null list, an empty
        // list or one of only null entries returns "".
        String alternativeTerms = "";
        if (AlternativeTermsList != null) {
            for (AlternativeTerms data : AlternativeTermsList) {
                // Null entries are skipped, so they add no separator.
                if (data != null) {
                    alternativeTerms += data.TitleEnglish + ", ";
                }
            }
            int len = alternativeTerms.length();
            if (len > 0) {
                // Cuts off the trailing separator; for example titles Flu and Cold build "Flu,
                // Cold, " and become "Flu, Cold".
                alternativeTerms = alternativeTerms.substring(0, alternativeTerms.lastIndexOf(", "));
            }
            return alternativeTerms;
        }
        return alternativeTerms;
    }

    /**
     * to insert records
     */
    public static long InsertRecord(DatabaseManager db, ContentValues insertableValue) {
        return insertRecord(db, DatabaseTables.TOPIC, insertableValue);
    }

    /**
     * to update records
     */
    public static int UpdateRecords(DatabaseManager db, ContentValues updateValue, String whereCase, String[] arrWhereCaseArgs) {
        return updateRecords(db, DatabaseTables.TOPIC, updateValue, whereCase, arrWhereCaseArgs);
    }

    /**
     * to delete records
     */
    public static boolean DeleteRecord(DatabaseManager db, String primaryKeyValue) {
        return deleteRecord(db, DatabaseTables.TOPIC, "Id", primaryKeyValue);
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
        // Counts distinct Id values across the whole topic table.
        String query = "SELECT COUNT(DISTINCT Id) AS RecordsCount FROM " + DatabaseTables.TOPIC;
        return getCount(db, query);
    }

    /**
     * to get records using passed query
     */
    public static ArrayList<Topic> GetRecords(DatabaseManager db, String query) {
        // Stays null when the query gives no rows or the select throws.
        ArrayList<Topic> Records = null;
        ArrayList<String> aRecord = null;
        Topic topicVo;
        ArrayList<ArrayList<String>> Result;
        int Count = 0;
        try {
            Result = db.selectRecordsFromDBList(query, null);
            Count = Result.size();

            if (Count > 0) {
                Records = new ArrayList<Topic>();
                for (int i = 0; i < Count; i++) {
                    try {
                        aRecord = Result.get(i);
                        topicVo = new Topic();
                        // The query must return columns in this order: Id, English title, Arabic
                        // title, file path, file name, side of body, created date, modified date,
                        // active flag.
                        topicVo.Id = Long.parseLong(aRecord.get(0));
                        topicVo.TitleEnglish = aRecord.get(1);
                        topicVo.TitleArabic = aRecord.get(2);
                        topicVo.FilePath = aRecord.get(3);
                        topicVo.Filename = aRecord.get(4);
                        topicVo.SideOfBody = aRecord.get(5);
                        topicVo.CreatedDate = aRecord.get(6);
                        topicVo.ModifiedDate = aRecord.get(7);
                        topicVo.IsActive = GetBooleanValue(aRecord.get(8));
                        // Keyed on the topic's own Id, whereas the link tables use their TopicId
                        // column; an exception here drops the row.
                        topicVo.AlternativeTerms = AlternativeTermsManager.GetAllByTopicId(db, topicVo.Id);
                        Records.add(topicVo);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        return Records;
    }
}
