/*
 * Maps rows of the gender table to objects and forwards insert, update, delete and count calls for
 * it to the BaseEntity helpers with DatabaseTables.GENDER. GetRecords runs a caller's query and
 * converts each row by column position, skipping rows that fail and returning null when nothing is
 * read.
 */
package ae.gov.jallanor.tashkhees.database.entities;

import ae.gov.jallanor.tashkhees.base.BaseEntity;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.DatabaseTables;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * Class contains properties and methods to insert, update, delete, get count and get records
 * of the gender table.
 */
public class Gender extends BaseEntity {

    /**
     * properties of the gender table
     */
    public long Id;
    public String TitleEnglish;
    public String TitleArabic;
    public String CreatedDate;
    public String ModifiedDate;
    public boolean IsActive;

    /**
     * to insert records
     */
    public static long InsertRecord(DatabaseManager db, ContentValues insertableValue) {
        return insertRecord(db, DatabaseTables.GENDER, insertableValue);
    }

    /**
     * to update records
     */
    public static int UpdateRecords(DatabaseManager db, ContentValues updateValue, String whereCase, String[] arrWhereCaseArgs) {
        return updateRecords(db, DatabaseTables.GENDER, updateValue, whereCase, arrWhereCaseArgs);
    }

    /**
     * to delete records
     */
    public static boolean DeleteRecord(DatabaseManager db, String primaryKeyValue) {
        return deleteRecord(db, DatabaseTables.GENDER, "Id", primaryKeyValue);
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
        // Counts distinct Id values across the whole gender table.
        String query = "SELECT COUNT(DISTINCT Id) AS RecordsCount FROM " + DatabaseTables.GENDER;
        return getCount(db, query);
    }

    /**
     * to get records using passed query
     */
    public static ArrayList<Gender> GetRecords(DatabaseManager db, String query) {
        // Stays null when the query gives no rows or the select throws, so callers must check for
        // null as well as for an empty list.
        ArrayList<Gender> Records = null;
        ArrayList<String> aRecord = null;
        Gender genderVo;
        ArrayList<ArrayList<String>> Result;
        int Count = 0;
        try {
            Result = db.selectRecordsFromDBList(query, null);
            Count = Result.size();

            if (Count > 0) {
                Records = new ArrayList<Gender>();
                for (int i = 0; i < Count; i++) {
                    try {
                        // A row that throws while being read, for example on a non-numeric Id, is
                        // left out and the loop continues.
                        aRecord = Result.get(i);
                        genderVo = new Gender();
                        // The query must return columns in this order: Id, English title, Arabic
                        // title, created date, modified date, active flag.
                        genderVo.Id = Long.parseLong(aRecord.get(0));
                        genderVo.TitleEnglish = aRecord.get(1);
                        genderVo.TitleArabic = aRecord.get(2);
                        genderVo.CreatedDate = aRecord.get(3);
                        genderVo.ModifiedDate = aRecord.get(4);
                        genderVo.IsActive = GetBooleanValue(aRecord.get(5));
                        Records.add(genderVo);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        return Records;
    }
}
