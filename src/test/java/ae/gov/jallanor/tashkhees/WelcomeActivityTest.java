/*
 * Drives the four-page welcome tutorial. Next and Previous move the pager; on the last page Next
 * is disabled and Skip reads Done. Skip opens the gender screen and finishes the tutorial, and the
 * language switcher flips its label and returns the pager to page 0.
 */
package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.Test;

public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void nextToTheLastPageReadsDoneAndSkipOpensTheGenderScreen() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        ViewPager pager = welcome.findViewById(R.id.vpWelcomeTutorial);
        Button next = welcome.findViewById(R.id.btnNext);
        Button skip = welcome.findViewById(R.id.btnSkip);
        assertEquals(4, pager.getAdapter().getCount());

        // Three Next clicks from page 0 reach index 3, the last of four pages. idle() lets the
        // page change settle before the button states are read.
        for (int i = 0; i < 3; i++) next.performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertFalse(next.isEnabled());
        assertEquals("Done", skip.getText().toString());

        // Going back one page must undo both changes: Next is enabled again and the button reads
        // Skip.
        welcome.findViewById(R.id.btnPrevious).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(next.isEnabled());
        assertEquals("Skip", skip.getText().toString());

        skip.performClick();
        assertTrue(openNext(welcome) instanceof GenderActivity);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void theLanguageButtonTogglesItsLabelAndRestartsAtTheFirstPage() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        ViewPager pager = welcome.findViewById(R.id.vpWelcomeTutorial);
        Button language = welcome.findViewById(R.id.btnLanguageSwitcher);
        // Moving to page 1 first makes the reset to page 0 after the language switch observable.
        welcome.findViewById(R.id.btnNext).performClick();
        idle();
        String before = language.getText().toString();

        language.performClick();
        idle();
        assertFalse(before.equals(language.getText().toString()));
        assertEquals(0, pager.getCurrentItem());
        // The second toggle is read without idle(), so the label must already read English when
        // the click returns.
        language.performClick();
        assertEquals("English", language.getText().toString());
    }
}
