/*
 * Maps rows of the category-topic link table to objects and forwards insert, update, delete and
 * count calls for it to the BaseEntity helpers with DatabaseTables.CATEGORY_TOPIC. GetRecords runs
 * a caller's query, converts each row by column position, then asks AlternativeTermsManager for
 * the terms of that row's TopicId, so one query leads to one further lookup per row. Rows that
 * fail to convert, or whose terms lookup throws, are left out.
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
 * of the categorytopic table.
 */
public class CategoryTopic extends BaseEntity {

    /**
     * properties of the categorytopic table
     */
    public long Id;
    public long CategoryId;
    public long TopicId;
    /**
     * Not read from a column of this table; GetRecords fills it by looking up the row's TopicId.
     */
    public ArrayList<AlternativeTerms> AlternativeTerms;
    public String CreatedDate;
    public String ModifiedDate;
    public boolean IsActive;

    /**
     * to insert records
     */
    public static long InsertRecord(DatabaseManager db, ContentValues insertableValue) {
        return insertRecord(db, DatabaseTables.CATEGORY_TOPIC, insertableValue);
    }

    /**
     * to update records
     */
    public static int UpdateRecords(DatabaseManager db, ContentValues updateValue, String whereCase, String[] arrWhereCaseArgs) {
        return updateRecords(db, DatabaseTables.CATEGORY_TOPIC, updateValue, whereCase, arrWhereCaseArgs);
    }

    /**
     * to delete records
     */
    public static boolean DeleteRecord(DatabaseManager db, String primaryKeyValue) {
        return deleteRecord(db, DatabaseTables.CATEGORY_TOPIC, "Id", primaryKeyValue);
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
        // Counts distinct Id values across the whole link table.
        String query = "SELECT COUNT(DISTINCT Id) AS RecordsCount FROM " + DatabaseTables.CATEGORY_TOPIC;
        return getCount(db, query);
    }

    /**
     * to get records using passed query
     */
    public static ArrayList<CategoryTopic> GetRecords(DatabaseManager db, String query) {
        // Stays null when the query gives no rows or the select throws.
        ArrayList<CategoryTopic> Records = null;
        ArrayList<String> aRecord = null;
        CategoryTopic categoryTopicVo;
        ArrayList<ArrayList<String>> Result;
        int Count = 0;
        try {
            Result = db.selectRecordsFromDBList(query, null);
            Count = Result.size();

            if (Count > 0) {
                Records = new ArrayList<CategoryTopic>();
                for (int i = 0; i < Count; i++) {
                    try {
                        aRecord = Result.get(i);
                        categoryTopicVo = new CategoryTopic();
                        // The query must return columns in this order: Id, category id, topic id,
                        // created date, modified date, active flag.
                        categoryTopicVo.Id = Long.parseLong(aRecord.get(0));
                        categoryTopicVo.CategoryId = Long.parseLong(aRecord.get(1));
                        categoryTopicVo.TopicId = Long.parseLong(aRecord.get(2));
                        categoryTopicVo.CreatedDate = aRecord.get(3);
                        categoryTopicVo.ModifiedDate = aRecord.get(4);
                        categoryTopicVo.IsActive = GetBooleanValue(aRecord.get(5));
                        // Must run after TopicId is set, since the lookup keys on it; it sits
                        // inside the per-row try, so an exception here drops the whole row.
                        categoryTopicVo.AlternativeTerms = AlternativeTermsManager.GetAllByTopicId(db, categoryTopicVo.TopicId);
                        Records.add(categoryTopicVo);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        return Records;
    }
}
