/*
 * Tests the body map screen: its front and back controls, taps on the pictures and the mapping
 * from colour to body area. openBodyMap picks a gender on the grid and opens the screen that
 * starts. tap sends one touch at a point of a page's TouchImageView, and tapBodyArea taps the
 * middle and opens the screen that tap starts. The views are reached through the page fragments'
 * static imgGender fields.
 */
package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.jallanor.tashkhees.common.BodyAreaIdentifier;
import ae.gov.jallanor.tashkhees.controls.TouchImageView;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;

public class BodyMapTest extends AppTestBase {

    static PainPointActivity openBodyMap(int genderPosition) throws Exception {
        GenderActivity genders = openGenderGrid();
        ((GridView) genders.findViewById(R.id.gvGender)).performItemClick(null, genderPosition, 0);
        return (PainPointActivity) openNext(genders);
    }

    static void tap(TouchImageView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and only the ACTION_UP event is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the middle of a page's picture, where the coloured map has its shape. */
    static Activity tapBodyArea(PainPointActivity bodyMap, TouchImageView page) throws Exception {
        // Taps the centre of the laid-out view, so the view needs a non-zero size, which a test
        // below checks.
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        return openNext(bodyMap);
    }

    @Test
    public void theFrontBackButtonsLabelAndPagerStayInStep() throws Exception {
        PainPointActivity bodyMap = openBodyMap(1);
        TextView side = bodyMap.findViewById(R.id.lblGenderFrontBack);
        RadioButton front = bodyMap.findViewById(R.id.btnFront);
        RadioButton back = bodyMap.findViewById(R.id.layoutPagingButtons).findViewById(R.id.btnBack);
        ViewPager pager = bodyMap.findViewById(R.id.pagerGenderBody);
        // Grid position 1 is Adult Female, and the screen opens on the front side.
        assertEquals("Adult Female", ((TextView) bodyMap.findViewById(R.id.lblGender)).getText().toString());
        assertEquals("(Front)", side.getText().toString());
        assertTrue(front.isChecked());

        // The Back button is found inside the paging-button layout; clicking it moves the pager to
        // page 1 and the label to (Back).
        back.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("(Back)", side.getText().toString());
        assertFalse(front.isChecked());

        // Moving the pager back must update both buttons and the label, so the controls follow
        // each other both ways.
        pager.setCurrentItem(0);
        idle();
        assertTrue(front.isChecked());
        assertFalse(back.isChecked());
        assertEquals("(Front)", side.getText().toString());
    }

    @Test
    public void aTapOnTheColouredAreaOpensItsArticlesAndATapBesideItNothing() throws Exception {
        PainPointActivity bodyMap = openBodyMap(0);
        TouchImageView front = PageFragmentFrontBody.imgGender;
        assertTrue(front.getWidth() > 0);

        // A tap near the corner, beside the coloured shape, must start nothing.
        tap(front, 2, 2);
        idle();
        assertNull(shadowOf(bodyMap).getNextStartedActivity());

        Intent articles = tapBodyArea(bodyMap, front).getIntent();
        // The front middle for gender 1 gives category 2 with criterion 3; the back page's middle
        // gives category 8 with the front flag false.
        assertEquals(1L, articles.getLongExtra(ArticlesActivity.EXTRA_GENDER_ID, 0));
        assertEquals(2L, articles.getLongExtra(ArticlesActivity.EXTRA_CATEGORY_ID, 0));
        assertTrue(articles.getBooleanExtra(ArticlesActivity.EXTRA_SHOW_FRONT, false));
        assertEquals(3, articles.getIntExtra(ArticlesActivity.EXTRA_SEARCH_CRITERIA, 0));

        Intent backArticles = tapBodyArea(bodyMap, PageFragmentBackBody.imgGender).getIntent();
        assertEquals(8L, backArticles.getLongExtra(ArticlesActivity.EXTRA_CATEGORY_ID, 0));
        assertFalse(backArticles.getBooleanExtra(ArticlesActivity.EXTRA_SHOW_FRONT, true));
    }

    @Test
    public void eachKnownColourMapsToItsCategoryWithinTheThreshold() {
        int[] colours = {0xFF404040, 0xFFFF0000, 0xFFFFD800, 0xFFB6FF00, 0xFF4CFF00, 0xFF00FFFF, 0xFFB200FF, 0xFF7F0000};
        // The colours are listed in category order, so the colour at index i maps to category i +
        // 1.
        for (int i = 0; i < colours.length; i++) {
            assertEquals(i + 1, new BodyAreaIdentifier(colours[i]).GetCategoryId());
        }
        // The packed value may differ by up to 100 either way and still give category 2, while 101
        // gives 0; transparent black and white give 0 as well.
        assertEquals(2, new BodyAreaIdentifier(0xFFFF0000 + 100).GetCategoryId());
        assertEquals(2, new BodyAreaIdentifier(0xFFFF0000 - 100).GetCategoryId());
        assertEquals(0, new BodyAreaIdentifier(0xFFFF0000 + 101).GetCategoryId());
        assertEquals(0, new BodyAreaIdentifier(0x00000000).GetCategoryId());
        assertEquals(0, new BodyAreaIdentifier(0xFFFFFFFF).GetCategoryId());
    }
}
