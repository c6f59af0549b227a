/*
 * Exercises the main menu dialog opened from a screen's menu button. Static helpers open the menu,
 * read a row's title colour, read the first gender title and clear the network; other test classes
 * reuse them. The tests check the highlighted row and that the two page rows start web-view
 * screens only while online, with a toast when offline. They also check that the close button and
 * a touch on the backdrop dismiss the dialog, that the language buttons restart the gender screen
 * and store the choice, and that the header back button finishes its screen.
 */
package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTestBase {

    /**
     * idle() runs after the click so that getLatestDialog returns the menu this click showed
     * rather than an earlier dialog.
     */
    static Dialog openMenu(Activity screen) {
        screen.findViewById(R.id.btnMainMenu).performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }

    /**
     * Builds a fresh row view from the adapter, so a row's colour can be read without it being
     * laid out on screen.
     */
    static int rowColour(Dialog menu, int row) {
        ListView rows = menu.findViewById(R.id.menu_listview);
        return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.lblTitle)).getCurrentTextColor();
    }

    static String firstGender(GenderActivity screen) {
        GridView grid = screen.findViewById(R.id.gvGender);
        return ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.lblTitle)).getText().toString();
    }

    /**
     * Clearing the active network info on the shadowed ConnectivityManager makes the app see no
     * connection for the rest of the test.
     */
    static void goOffline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void theMenuHighlightsTheCurrentEntryAndOpensThePagesOnlyWhenOnline() throws Exception {
        GenderActivity genders = openGenderGrid();
        Dialog menu = openMenu(genders);
        ListView rows = menu.findViewById(R.id.menu_listview);
        assertEquals(3, rows.getAdapter().getCount());
        // On the gender screen, row 2 carries the highlight colour and row 0 keeps white text.
        assertEquals(0xFFFFD54F, rowColour(menu, 2));
        assertEquals(0xFFFFFFFF, rowColour(menu, 0));

        // A row tap dismisses the dialog before the page screen starts, so each later use reopens
        // the menu through openMenu.
        rows.performItemClick(null, 0, 0);
        assertFalse(menu.isShowing());
        Activity terms = openNext(genders);
        assertTrue(terms instanceof TermsAndConditionsActivity);
        assertEquals("Terms and Conditions", ((TextView) terms.findViewById(R.id.lblTitle)).getText().toString());
        assertEquals("https://www.jallanor.gov.ae/EN/Pages/TermsConditions.aspx",
                shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());

        ((ListView) openMenu(genders).findViewById(R.id.menu_listview)).performItemClick(null, 1, 0);
        Activity privacy = openNext(genders);
        assertTrue(privacy instanceof PrivacyPolicyActivity);
        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(R.id.lblTitle)).getText().toString());
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("privacypolicy.aspx"));

        // Offline, the same privacy row must start no activity and must show the no_internet
        // string as a toast.
        goOffline(genders);
        ((ListView) openMenu(genders).findViewById(R.id.menu_listview)).performItemClick(null, 1, 0);
        idle();
        assertNull(shadowOf(genders).getNextStartedActivity());
        assertEquals(genders.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCloseButtonAndTheBackdropCloseTheMenu() throws Exception {
        GenderActivity genders = openGenderGrid();
        Dialog menu = openMenu(genders);
        menu.findViewById(R.id.btnMainMenu).performClick();
        assertFalse(menu.isShowing());

        menu = openMenu(genders);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (5, 400) on the menu's root layout is enough to dismiss it. No
        // ACTION_UP is sent.
        menu.findViewById(R.id.layout_main_menu)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 400, 0));
        assertFalse(menu.isShowing());
    }

    @Test
    public void arabicThenEnglishReopenTheScreenWithTheirTitles() throws Exception {
        GenderActivity genders = openGenderGrid();
        openMenu(genders).findViewById(R.id.btnArabic).performClick();
        // Choosing a language finishes the current screen and starts a new GenderActivity, so the
        // titles come from the chosen locale. Arabic is stored as a true boolean under one key,
        // and English as the code "en" under another.
        assertTrue(genders.isFinishing());
        GenderActivity arabic = (GenderActivity) openNext(genders);
        assertEquals("رجل", firstGender(arabic));
        assertTrue(arabic.getSharedPreferences("Tashkhees", Context.MODE_PRIVATE).getBoolean("CULTURE_ARABIC_KEY", false));

        openMenu(arabic).findViewById(R.id.btnEnglish).performClick();
        GenderActivity english = (GenderActivity) openNext(arabic);
        assertEquals("Adult Male", firstGender(english));
        assertEquals("en", english.getSharedPreferences("Tashkhees", Context.MODE_PRIVATE).getString("LOCALIZE_ARABIC_KEY", ""));
    }

    @Test
    public void headerBackClosesTheLastOpenedScreen() throws Exception {
        PainPointActivity bodyMap = BodyMapTest.openBodyMap(0);
        View back = bodyMap.findViewById(R.id.btnBack);
        // The back button must sit two levels inside the header control. The test compares its
        // grandparent to the header by identity.
        assertTrue(back.getParent().getParent() == bodyMap.findViewById(R.id.ctrlHeader));
        back.performClick();
        assertTrue(bodyMap.isFinishing());
        GenderActivity genders = openGenderGrid();
        // The gender screen hides its back button entirely (GONE, not INVISIBLE).
        assertEquals(View.GONE, genders.findViewById(R.id.btnBack).getVisibility());
    }
}
