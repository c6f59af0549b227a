/*
 * Tests the article list: its rows for a body area, its empty state and the topic query behind it.
 * rows builds each adapter row and reads one text field, in list order. titles collects topics'
 * English titles in sorted order, so query results are compared regardless of row order.
 */
package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.jallanor.tashkhees.database.DatabaseManager;
import ae.gov.jallanor.tashkhees.database.entities.Topic;
import ae.gov.jallanor.tashkhees.database.entities.manager.TopicManager;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ArticlesActivityTest extends AppTestBase {

    static List<String> rows(ArticlesActivity list, int field) {
        ListView view = list.findViewById(R.id.lstArticles);
        List<String> texts = new ArrayList<>();
        // Each row is built through getView with no recycled view, so every row is read even if
        // the list has not laid them out.
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            texts.add(((TextView) row.findViewById(field)).getText().toString());
        }
        return texts;
    }

    static List<String> titles(List<Topic> topics) {
        List<String> titles = new ArrayList<>();
        for (Topic topic : topics) titles.add(topic.TitleEnglish);
        // Sorting by natural order discards the query's own order, so only which titles come back
        // is compared.
        titles.sort(null);
        return titles;
    }

    @Test
    public void aBodyAreaListsItsTopicsSortedWithTheirAlternativeTerms() throws Exception {
        PainPointActivity bodyMap = BodyMapTest.openBodyMap(0);
        ArticlesActivity list = (ArticlesActivity) BodyMapTest.tapBodyArea(bodyMap, PageFragmentFrontBody.imgGender);

        assertEquals(List.of("Asthma", "Chest Pain", "Fever"), rows(list, R.id.lblTitle));
        // The row's category field holds the alternative terms, comma-joined, in the same order as
        // the titles.
        assertEquals(List.of("wheezing, breathlessness", "chest ache, angina", "high temperature, pyrexia"),
                rows(list, R.id.lblCategory));
        assertEquals(View.GONE, list.findViewById(R.id.emptyElement).getVisibility());
        // This lblCategory is the screen's own heading outside the list, showing the body area's
        // name.
        assertEquals("Chest", ((TextView) list.findViewById(R.id.lblCategory)).getText().toString());
        ImageView blur = list.findViewById(R.id.imgBlurGender);
        // Gender 1 on the front side shows the front male blur picture.
        assertEquals(R.drawable.blur_front_male, shadowOf(blur.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aBodyAreaWithoutTopicsShowsTheEmptyView() {
        // Extras are set directly as the body map would send them, for gender 2, category 8 and
        // the back side, an area with no topics.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlesActivity.class)
                .putExtra(ArticlesActivity.EXTRA_GENDER_ID, 2L)
                .putExtra(ArticlesActivity.EXTRA_CATEGORY_ID, 8L)
                .putExtra(ArticlesActivity.EXTRA_SHOW_FRONT, false)
                .putExtra(ArticlesActivity.EXTRA_SEARCH_CRITERIA, 3)
                .putExtra(ArticlesActivity.EXTRA_SEARCH_TEXT, "");
        ArticlesActivity list = start(ArticlesActivity.class, intent);
        ListView view = list.findViewById(R.id.lstArticles);
        // With no topics, no adapter is set, a toast reports it and the empty view shows, over the
        // back female blur picture.
        assertNull(view.getAdapter());
        assertEquals("No article(s) found.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyElement).getVisibility());
        ImageView blur = list.findViewById(R.id.imgBlurGender);
        assertEquals(R.drawable.blur_back_female, shadowOf(blur.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theBodyAreaQueryKeepsTheSideAndTopicsSharedByEveryGender() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // The arguments are gender, category, search text and a side letter: gender 3 in category
        // 2 gets only Fever for "F" but Cough and Fever for "B", and gender 2 with "F" still gets
        // Fever.
        assertEquals(List.of("Fever"), titles(TopicManager.GetAllByGenderCategoryId(db, 3, 2, "", "F")));
        assertEquals(List.of("Cough", "Fever"), titles(TopicManager.GetAllByGenderCategoryId(db, 3, 2, "", "B")));
        assertEquals(List.of("Fever"), titles(TopicManager.GetAllByGenderCategoryId(db, 2, 2, "", "F")));
    }
}
