/*
 * Tests the database entities and their managers against the seeded database: insert, update, read
 * back, count and delete. cell reads one column of the row with a given Id through
 * selectRecordsFromDBList. The date checks build today as day-month-year with no zero padding, the
 * form the managers are expected to store.
 */
package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.QueryManager;
import ae.gov.jallanor.tashkhees.database.entities.Gender;
import ae.gov.jallanor.tashkhees.database.entities.manager.AlternativeTermsManager;
import ae.gov.jallanor.tashkhees.database.entities.manager.CategoryManager;
import ae.gov.jallanor.tashkhees.database.entities.manager.CategoryTopicManager;
import ae.gov.jallanor.tashkhees.database.entities.manager.GenderCategoryTopicManager;
import ae.gov.jallanor.tashkhees.database.entities.manager.GenderManager;
import ae.gov.jallanor.tashkhees.database.entities.manager.TopicManager;

import android.content.ContentValues;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

public class DataLayerTest extends AppTestBase {

    @Test
    public void anEntityInsertsUpdatesCountsQueriesAndDeletesItsRecords() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        ContentValues values = new ContentValues();
        values.put("TitleEnglish", "Teen Boy");
        values.put("TitleArabic", "مراهق");
        values.put("IsActive", "1");
        long id = Gender.InsertRecord(db, values);
        // The seed holds six genders, so the new row gets id 7 and the count becomes 7.
        assertEquals(7, id);
        assertEquals(7, GenderManager.GetCount(db));

        ContentValues rename = new ContentValues();
        rename.put("TitleEnglish", "Teenager");
        // The update changes one row and sets only TitleEnglish, so the Arabic title and IsActive
        // keep their inserted values.
        assertEquals(1, Gender.UpdateRecords(db, rename, "Id=?", new String[] {"" + id}));
        Gender stored = GenderManager.GetById(db, "" + id);
        assertEquals("Teenager", stored.TitleEnglish);
        assertEquals("مراهق", stored.TitleArabic);
        assertTrue(stored.IsActive);

        assertTrue(GenderManager.DeleteRecord(db, id));
        assertEquals(6, GenderManager.GetCount(db));
        // After the delete, a lookup by id gives null rather than an empty result.
        assertNull(Gender.GetRecords(db, QueryManager.GENDER_GET_RECORD_BY_ID + id));
    }

    static String cell(DatabaseManager db, String table, String column, long id) {
        // get(0).get(0) throws when no row has the given Id.
        return db.selectRecordsFromDBList("SELECT " + column + " FROM " + table + " WHERE Id=?", new String[] {"" + id}).get(0).get(0);
    }

    @Test
    public void eachManagerWritesTheGivenTitlesAndTodaysDateToItsOwnTable() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        Calendar now = Calendar.getInstance();
        // Calendar months count from zero, hence the +1; without padding, a single-digit day or
        // month is written with one digit.
        String today = now.get(Calendar.DAY_OF_MONTH) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR);
        int topics = TopicManager.GetCount(db);

        long gender = GenderManager.InsertRecord(db, "مراهق", "Teen Boy", "0");
        long category = CategoryManager.InsertRecord(db, "الظهر", "Back", "0");
        long term = AlternativeTermsManager.InsertRecord(db, "سعال", "cough", "0");
        // The link rows are inserted with null references, and the insert must still stamp today's
        // date.
        long link = CategoryTopicManager.InsertRecord(db, null, null, "0");
        long genderLink = GenderCategoryTopicManager.InsertRecord(db, null, null, "0");
        // None of these inserts may add a Topic row.
        assertEquals(topics, TopicManager.GetCount(db));
        assertEquals("Teen Boy", cell(db, "Gender", "TitleEnglish", gender));
        assertEquals("الظهر", cell(db, "Category", "TitleArabic", category));
        assertEquals("cough", cell(db, "AlternativeTerms", "TitleEnglish", term));
        assertEquals(today, cell(db, "CategoryTopic", "CreatedDate", link));
        assertEquals(today, cell(db, "GenderCategoryTopic", "ModifiedDate", genderLink));

        assertEquals(1, GenderManager.UpdateRecord(db, "مراهق", "Teenager", "0", gender));
        assertEquals(1, CategoryManager.UpdateRecord(db, "ظهر", "Back", "0", category));
        assertEquals(1, AlternativeTermsManager.UpdateRecord(db, "سعال", "coughing", "0", term));
        // Updating row 1 of each link table sets its ModifiedDate to today, while Topic row 1
        // keeps its seeded value.
        assertEquals(1, CategoryTopicManager.UpdateRecord(db, null, null, "0", 1));
        assertEquals(1, GenderCategoryTopicManager.UpdateRecord(db, null, null, "0", 1));
        assertEquals("Teenager", cell(db, "Gender", "TitleEnglish", gender));
        assertEquals("ظهر", cell(db, "Category", "TitleArabic", category));
        assertEquals("coughing", cell(db, "AlternativeTerms", "TitleEnglish", term));
        assertEquals(today, cell(db, "CategoryTopic", "ModifiedDate", 1));
        assertEquals(today, cell(db, "GenderCategoryTopic", "ModifiedDate", 1));
        assertEquals("2026-01-01", cell(db, "Topic", "ModifiedDate", 1));

        // A Topic insert stamps today as CreatedDate, and its update changes the English title.
        long topic = TopicManager.InsertRecord(db, "سعال", "Cough", "0");
        assertEquals(1, TopicManager.UpdateRecord(db, "سعال", "Coughing", "0", topic));
        assertEquals("Coughing", cell(db, "Topic", "TitleEnglish", topic));
        assertEquals(today, cell(db, "Topic", "CreatedDate", topic));
    }
}
