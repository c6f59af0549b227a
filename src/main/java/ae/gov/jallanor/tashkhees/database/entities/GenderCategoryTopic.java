/*
 * Maps rows of the gender-category-topic table to objects that also carry display names and
 * alternative terms, and routes insert, update, delete and count calls for the table to the
 * BaseEntity helpers with DatabaseTables.GENDER_CATEGORY_TOPIC. GetRecords converts each row by
 * column position and then, per row, fetches the topic's alternative terms and looks up the
 * gender, category and topic by id through their managers to fill their titles. The three private
 * name helpers share one pattern: fetch by id, pick the Arabic or English title, and fall back to
 * an empty string when the lookup returns null.
 */
package ae.gov.jallanor.tashkhees.database.entities;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.DatabaseTables;
import ae.gov.jallanor.tashkhees.database.entities.manager.AlternativeTermsManager;
import ae.gov.jallanor.tashkhees.database.entities.manager.CategoryManager;
import ae.gov.jallanor.tashkhees.database.entities.manager.GenderManager;
import ae.gov.jallanor.tashkhees.database.entities.manager.TopicManager;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * Class contains properties and methods to insert, update, delete, get count and get records
 * of the gendercategorytopic table.
 */
public class GenderCategoryTopic extends BaseEntity {

    /**
     * properties of the gendercategorytopic table
     */
    public long Id;
    public long GenderId;
    public long CategoryId;
    public long TopicId;
    /**
     * Gender, Category and Topic hold display titles rather than column values; GetRecords fills
     * them from the matching id fields.
     */
    public String Gender;
    public String Category;
    public String Topic;
    /**
     * Filled by GetRecords from the row's TopicId, not from a column.
     */
    public ArrayList<AlternativeTerms> AlternativeTerms;
    public String CreatedDate;
    public String ModifiedDate;
    public boolean IsActive;

    /**
     * to insert records
     */
    public static long InsertRecord(DatabaseManager db, ContentValues insertableValue) {
        return insertRecord(db, DatabaseTables.GENDER_CATEGORY_TOPIC, insertableValue);
    }


    /**
     * to update records
     */
    public static int UpdateRecords(DatabaseManager db, ContentValues updateValue, String whereCase, String[] arrWhereCaseArgs) {
        return updateRecords(db, DatabaseTables.GENDER_CATEGORY_TOPIC, updateValue, whereCase, arrWhereCaseArgs);
    }

    /**
     * to delete records
     */
    public static boolean DeleteRecord(DatabaseManager db, String primaryKeyValue) {
        return deleteRecord(db, DatabaseTables.GENDER_CATEGORY_TOPIC, "Id", primaryKeyValue);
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
        // Counts distinct Id values across the whole table.
        String query = "SELECT COUNT(DISTINCT Id) AS RecordsCount FROM " + DatabaseTables.GENDER_CATEGORY_TOPIC;
        return getCount(db, query);
    }

    /**
     * get gender
     */
    private static String getGenderName(DatabaseManager db, long id, boolean isArabic) {
        // Starts as an empty string so a missing gender yields "" rather than null.
        String name = "";
        // The id becomes a string by concatenation, for example 7 becomes "7", because GetById
        // takes a String.
        Gender gender = GenderManager.GetById(db, "" + id);
        if (gender != null) {
            if (isArabic) {
                name = gender.TitleArabic;
            } else {
                name = gender.TitleEnglish;
            }
        }
        return name;
    }

    /**
     * get topic
     */
    private static String getTopicName(DatabaseManager db, long id, boolean isArabic) {
        // Same lookup pattern as getGenderName, against TopicManager; returns "" when no topic is
        // found.
        String name = "";
        Topic topic = TopicManager.GetById(db, "" + id);
        if (topic != null) {
            if (isArabic) {
                name = topic.TitleArabic;
            } else {
                name = topic.TitleEnglish;
            }
        }
        return name;
    }

    /**
     * get category
     */
    private static String getCategoryName(DatabaseManager db, long id, boolean isArabic) {
        // Same lookup pattern again, against CategoryManager; returns "" when no category is
        // found.
        String name = "";
        Category category = CategoryManager.GetById(db, "" + id);
        if (category != null) {
            if (isArabic) {
                name = category.TitleArabic;
            } else {
                name = category.TitleEnglish;
            }
        }
        return name;
    }

    /**
     * to get records using passed query
     */
    public static ArrayList<GenderCategoryTopic> GetRecords(DatabaseManager db, String query) {
        // Stays null when the query gives no rows or the select throws.
        ArrayList<GenderCategoryTopic> Records = null;
        ArrayList<String> aRecord = null;
        GenderCategoryTopic genderCategoryTopicVo;
        ArrayList<ArrayList<String>> Result;
        int Count = 0;
        try {
            Result = db.selectRecordsFromDBList(query, null);
            Count = Result.size();

            if (Count > 0) {
                Records = new ArrayList<GenderCategoryTopic>();
                for (int i = 0; i < Count; i++) {
                    try {
                        aRecord = Result.get(i);
                        genderCategoryTopicVo = new GenderCategoryTopic();
                        // The query must return columns in this order: Id, gender id, category id,
                        // topic id, created date, modified date, active flag.
                        genderCategoryTopicVo.Id = Long.parseLong(aRecord.get(0));
                        genderCategoryTopicVo.GenderId = Long.parseLong(aRecord.get(1));
                        genderCategoryTopicVo.CategoryId = Long.parseLong(aRecord.get(2));
                        genderCategoryTopicVo.TopicId = Long.parseLong(aRecord.get(3));
                        genderCategoryTopicVo.CreatedDate = aRecord.get(4);
                        genderCategoryTopicVo.ModifiedDate = aRecord.get(5);
                        genderCategoryTopicVo.IsActive = GetBooleanValue(aRecord.get(6));
                        // The four lookups from here on depend on the ids parsed above, so they
                        // must follow them; an exception in any of them drops the row.
                        genderCategoryTopicVo.AlternativeTerms = AlternativeTermsManager.GetAllByTopicId(db, genderCategoryTopicVo.TopicId);
                        // isArabic is false in all three calls, so only English titles are stored
                        // on the object.
                        genderCategoryTopicVo.Gender = getGenderName(db, genderCategoryTopicVo.GenderId, false);
                        genderCategoryTopicVo.Category = getCategoryName(db, genderCategoryTopicVo.CategoryId, false);
                        genderCategoryTopicVo.Topic = getTopicName(db, genderCategoryTopicVo.TopicId, false);
                        Records.add(genderCategoryTopicVo);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        return Records;
    }
}
