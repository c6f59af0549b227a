/*
 * Maps rows of the alternative terms table to plain objects and routes insert, update, delete and
 * count calls for that table to the shared BaseEntity helpers, passing
 * DatabaseTables.ALTERNATIVE_TERMS each time. Reads go through GetRecords, which runs a
 * caller-supplied query through DatabaseManager.selectRecordsFromDBList and turns each row of
 * strings into an instance by column position. CategoryTopic, GenderCategoryTopic and Topic hold
 * lists of these objects, fetched by topic id.
 */
package ae.gov.jallanor.tashkhees.database.entities;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.DatabaseTables;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * Class contains properties and methods to insert, update, delete, get count and get records
 * of the alternativeterms table.
 */
public class AlternativeTerms extends BaseEntity {

    /**
     * properties of the alternativeterms table
     */
    public long Id;
    /**
     * Id of the topic this term belongs to; GetRecords reads it from column 3, after both titles.
     */
    public long TopicId;
    public String TitleEnglish;
    public String TitleArabic;
    public String CreatedDate;
    public String ModifiedDate;
    public boolean IsActive;

    /**
     * to insert records
     */
    public static long InsertRecord(DatabaseManager db, ContentValues insertableValue) {
        return insertRecord(db, DatabaseTables.ALTERNATIVE_TERMS, insertableValue);
    }

    /**
     * to update records
     */
    public static int UpdateRecords(DatabaseManager db, ContentValues updateValue, String whereCase, String[] arrWhereCaseArgs) {
        return updateRecords(db, DatabaseTables.ALTERNATIVE_TERMS, updateValue, whereCase, arrWhereCaseArgs);
    }

    /**
     * to delete records
     */
    public static boolean DeleteRecord(DatabaseManager db, String primaryKeyValue) {
        // Deletes by matching the Id column against the given string value.
        return deleteRecord(db, DatabaseTables.ALTERNATIVE_TERMS, "Id", primaryKeyValue);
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
        // Counts distinct Id values over the whole table, so rows sharing an Id are counted once.
        String query = "SELECT COUNT(DISTINCT Id) AS RecordsCount FROM " + DatabaseTables.ALTERNATIVE_TERMS;
        return getCount(db, query);
    }

    /**
     * to get records using passed query
     */
    public static ArrayList<AlternativeTerms> GetRecords(DatabaseManager db, String query) {
        // Stays null when the query yields no rows or the select itself throws, so callers get
        // null rather than an empty list in those cases.
        ArrayList<AlternativeTerms> Records = null;
        ArrayList<String> aRecord = null;
        AlternativeTerms alternativeTermsVo;
        ArrayList<ArrayList<String>> Result;
        int Count = 0;
        try {
            Result = db.selectRecordsFromDBList(query, null);
            Count = Result.size();

            if (Count > 0) {
                Records = new ArrayList<AlternativeTerms>();
                for (int i = 0; i < Count; i++) {
                    try {
                        // An exception while reading this row, such as Long.parseLong failing on a
                        // non-numeric Id, drops only this row; the loop goes on with the rest.
                        aRecord = Result.get(i);
                        alternativeTermsVo = new AlternativeTerms();
                        // Columns are read by position, so the query must return them in this
                        // order: Id, English title, Arabic title, topic id, created date, modified
                        // date, active flag.
                        alternativeTermsVo.Id = Long.parseLong(aRecord.get(0));
                        alternativeTermsVo.TitleEnglish = aRecord.get(1);
                        alternativeTermsVo.TitleArabic = aRecord.get(2);
                        alternativeTermsVo.TopicId = Long.parseLong(aRecord.get(3));
                        alternativeTermsVo.CreatedDate = aRecord.get(4);
                        alternativeTermsVo.ModifiedDate = aRecord.get(5);
                        alternativeTermsVo.IsActive = GetBooleanValue(aRecord.get(6));
                        Records.add(alternativeTermsVo);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        return Records;
    }
}
