package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.QueryManager;
import ae.gov.jallanor.tashkhees.database.entities.Gender;
import ae.gov.jallanor.tashkhees.database.entities.manager.GenderManager;

import android.content.ContentValues;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DataLayerTest extends AppTestBase {

    @Test
    public void anEntityInsertsUpdatesCountsQueriesAndDeletesItsRecords() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        ContentValues values = new ContentValues();
        values.put("TitleEnglish", "Teen Boy");
        values.put("TitleArabic", "مراهق");
        values.put("IsActive", "1");
        long id = Gender.InsertRecord(db, values);
        assertEquals(7, id);
        assertEquals(7, GenderManager.GetCount(db));

        ContentValues rename = new ContentValues();
        rename.put("TitleEnglish", "Teenager");
        assertEquals(1, Gender.UpdateRecords(db, rename, "Id=?", new String[] {"" + id}));
        Gender stored = GenderManager.GetById(db, "" + id);
        assertEquals("Teenager", stored.TitleEnglish);
        assertEquals("مراهق", stored.TitleArabic);
        assertTrue(stored.IsActive);

        assertTrue(GenderManager.DeleteRecord(db, id));
        assertEquals(6, GenderManager.GetCount(db));
        assertNull(Gender.GetRecords(db, QueryManager.GENDER_GET_RECORD_BY_ID + id));
    }
}
