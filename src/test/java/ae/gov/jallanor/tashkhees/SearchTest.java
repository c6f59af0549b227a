/*
 * Covers text search from each screen and the term lookups behind it. The static search helper
 * types a query, fires the search action and returns the ArticlesActivity that opens; criteria
 * reads back which scope that list was given. The tests show the scope moving from 1 on the gender
 * grid to 2 on the body map and 3 on a body-area list. They also cover partial and quoted matching
 * of alternative terms, and round trips through FacilityMedical's two encrypt/decrypt pairs.
 */
package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.jallanor.smartphone.core.common.FacilityMedical;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.entities.AlternativeTerms;
import ae.gov.jallanor.tashkhees.database.entities.manager.AlternativeTermsManager;

import android.app.Activity;
import android.content.ContentValues;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class SearchTest extends AppTestBase {

    static ArticlesActivity search(Activity from, String text) throws Exception {
        EditText box = from.findViewById(R.id.txtSearch);
        box.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the same listener the keyboard's
        // search key would, with no soft keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return (ArticlesActivity) openNext(from);
    }

    static int criteria(Activity list) {
        // Returns 0 when the extra is missing, and no test expects that value.
        return list.getIntent().getIntExtra(ArticlesActivity.EXTRA_SEARCH_CRITERIA, 0);
    }

    @Test
    public void aSearchFromEachScreenListsTheTopicsWhoseTermsHoldTheText() throws Exception {
        GenderActivity genders = openGenderGrid();
        ArticlesActivity everywhere = search(genders, "ache");
        // From the gender grid the search is unscoped and lists five topics in this order.
        assertEquals(1, criteria(everywhere));
        assertEquals(List.of("Abdominal Pain", "Back Pain", "Chest Pain", "Knee Pain", "Migraine"),
                ArticlesActivityTest.rows(everywhere, R.id.lblTitle));

        PainPointActivity bodyMap = BodyMapTest.openBodyMap(0);
        ArticlesActivity byGender = search(bodyMap, "ache");
        // From body map 0 the scope becomes 2, and only two of those topics match.
        assertEquals(2, criteria(byGender));
        assertEquals(List.of("Back Pain", "Chest Pain"), ArticlesActivityTest.rows(byGender, R.id.lblTitle));

        // The area list carries gender 1 and category 2 into the search. It is finished once the
        // search opens, so back does not return to it.
        ArticlesActivity area = (ArticlesActivity) BodyMapTest.tapBodyArea(bodyMap, PageFragmentFrontBody.imgGender);
        ArticlesActivity inCategory = search(area, "ache");
        assertEquals(3, criteria(inCategory));
        assertEquals(1L, inCategory.getIntent().getLongExtra(ArticlesActivity.EXTRA_GENDER_ID, 0));
        assertEquals(2L, inCategory.getIntent().getLongExtra(ArticlesActivity.EXTRA_CATEGORY_ID, 0));
        assertEquals(List.of("Chest Pain"), ArticlesActivityTest.rows(inCategory, R.id.lblTitle));
        assertTrue(area.isFinishing());
    }

    @Test
    public void aTermIsFoundByPartOfItsTitleAndAQuoteKeepsTheQueryWhole() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // A fragment from inside a word matches, so "kach" finds backache. The Arabic lookup
        // searches the other title column and returns the same entity type.
        assertEquals("backache", AlternativeTermsManager.GetByEnglish(db, "kach").TitleEnglish);
        assertEquals("headache", AlternativeTermsManager.GetByArabic(db, "صداع").TitleEnglish);

        // A row is inserted with an apostrophe in its title, so that the query "y's co" contains a
        // quote. Finding it shows the quote is kept as part of the search text.
        ContentValues values = new ContentValues();
        values.put("TitleEnglish", "baby's cough");
        values.put("TopicId", 9);
        values.put("IsActive", 1);
        AlternativeTerms.InsertRecord(db, values);
        assertEquals("baby's cough", AlternativeTermsManager.GetByEnglish(db, "y's co").TitleEnglish);
        // When nothing matches, null is returned rather than an empty entity.
        assertNull(AlternativeTermsManager.GetByEnglish(db, "nothing like it"));
    }

    @Test
    public void facilityMedicalDecryptsWhatItEncrypted() throws Exception {
        // The key is 16 bytes passed through encode, the string form that encrypt and decrypt both
        // take.
        String key = FacilityMedical.encode("0123456789abcdef".getBytes("UTF-8"));
        String sealed = FacilityMedical.encrypt("Tashkhees لغة", key);
        // These fixed 16 bytes are joined in front of encrypt's decoded output and encoded again.
        // decrypt must recover the text from that joined form.
        byte[] iv = {64, 36, 38, 7, 122, 35, 43, 47, 105, 125, 115, 40, 92, 72, 25, 37};
        byte[] body = FacilityMedical.decode(sealed);
        byte[] ivAndBody = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, ivAndBody, 0, iv.length);
        System.arraycopy(body, 0, ivAndBody, iv.length, body.length);
        assertEquals("Tashkhees لغة", FacilityMedical.decrypt(FacilityMedical.encode(ivAndBody), key));

        StringBuilder escaped = new StringBuilder();
        for (char c : FacilityMedical.encrypt("Tashkhees").toCharArray()) escaped.append(String.format("\\u%04x", (int) c));
        assertEquals("Tashkhees", FacilityMedical.decrypt(escaped.toString()));
    }
}
