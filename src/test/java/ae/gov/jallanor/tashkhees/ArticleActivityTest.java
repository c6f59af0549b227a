/*
 * Tests the article screen and the path to it: gender grid, body map, a body area's list, then one
 * article. The helpers open the chest list and its first row the way a user would, and asset reads
 * a bundled PDF so copied and shared files can be compared byte for byte. The cases cover the
 * memory-card check before an article opens, copying and showing the PDF, every answer of the
 * feedback form, sharing by e-mail and the footer's Home button.
 */
package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.joanzapata.pdfview.PDFView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

public class ArticleActivityTest extends AppTestBase {

    /** Gender, body area, then the first article of its list (Asthma), as a user does. */
    static ArticlesActivity openChestList() throws Exception {
        PainPointActivity bodyMap = BodyMapTest.openBodyMap(0);
        // The middle of the front picture for gender position 0 opens a list whose rows are
        // Asthma, Chest Pain and Fever, so row 0 is Asthma and row 1 is Chest Pain.
        return (ArticlesActivity) BodyMapTest.tapBodyArea(bodyMap, PageFragmentFrontBody.imgGender);
    }

    static ArticleActivity openFirstArticle() throws Exception {
        ArticlesActivity list = openChestList();
        ((ListView) list.findViewById(R.id.lstArticles)).performItemClick(null, 0, 0);
        // openNext starts the screen the list asked for with that list's intent, so the article
        // screen receives the file name and path extras.
        return (ArticleActivity) openNext(list);
    }

    static byte[] asset(String name) throws Exception {
        // Reads from the same articles asset folder the app copies from, so the checks compare
        // against the source bytes.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("articles/" + name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aRowOpensTheArticleOrSaysThereIsNoMemoryCard() throws Exception {
        ArticlesActivity list = openChestList();
        ListView rows = list.findViewById(R.id.lstArticles);
        // With storage reported as removed, tapping a row must start nothing and show a toast
        // instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        rows.performItemClick(null, 1, 0);
        idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("No external memory card.", ShadowToast.getTextOfLatestToast());

        // After remounting, the same tap starts the article screen for row 1, whose file is
        // chest_pain.pdf.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        rows.performItemClick(null, 1, 0);
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("chest_pain.pdf", article.getStringExtra(ArticleActivity.EXTRA_FILE_NAME));
        // The path extra points to the copy's place under external storage, not to the asset.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "CanaviseData/chest_pain.pdf").getPath(),
                article.getStringExtra(ArticleActivity.EXTRA_FILE_PATH));
    }

    @Test
    public void theArticleScreenCopiesThePdfAndShowsIt() throws Exception {
        ArticleActivity article = openFirstArticle();
        // Opening the first article must already have copied asthma.pdf from the assets onto
        // external storage.
        File copy = new File(Environment.getExternalStorageDirectory(), "CanaviseData/asthma.pdf");
        assertArrayEquals(asset("asthma.pdf"), Files.readAllBytes(copy.toPath()));

        // The PDF view keeps its file in a private field, read here by reflection to prove it
        // shows the copy.
        Field shown = PDFView.class.getDeclaredField("mFile");
        shown.setAccessible(true);
        assertEquals(copy, shown.get(article.findViewById(R.id.pdfView)));
        // The title is the file name without its extension.
        assertEquals("asthma", ((TextView) article.findViewById(R.id.lblTitle)).getText().toString());
    }

    @Test
    public void theFeedbackFormAnswersEachChoice() throws Exception {
        ArticleActivity article = openFirstArticle();
        View form = article.findViewById(R.id.layoutForm);
        // The form starts hidden; No shows it, and Yes hides it again with a thank-you toast.
        assertEquals(View.GONE, form.getVisibility());
        article.findViewById(R.id.btnNo).performClick();
        assertEquals(View.VISIBLE, form.getVisibility());
        article.findViewById(R.id.btnYes).performClick();
        assertEquals(View.GONE, form.getVisibility());
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());

        // Submit with no reason chosen, and then with Other but no details, must each stop at a
        // toast and start nothing.
        View submit = article.findViewById(R.id.btnSubmit);
        submit.performClick();
        assertEquals("Please select any reason from list before submitting your feedback.", ShadowToast.getTextOfLatestToast());
        article.findViewById(R.id.rdoOther).performClick();
        submit.performClick();
        assertEquals("Please provide details so that we can make it better.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(article).getNextStartedActivity());

        // With a reason and details, submit sends e-mail through a chooser, so the e-mail intent
        // is taken from the chooser's EXTRA_INTENT.
        article.findViewById(R.id.rdoInaccurate).performClick();
        ((EditText) article.findViewById(R.id.txtDetails)).setText("Wrong dose");
        submit.performClick();
        Intent chooser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Tashkhees Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body joins the file name, the chosen reason's label and the typed details.
        assertEquals("asthma.pdf wasn't helpful because, Inaccurate\n\nDetails:\nWrong dose",
                email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareSendsTheArticlesPdf() throws Exception {
        ArticleActivity article = openFirstArticle();
        assertEquals(View.VISIBLE, article.findViewById(R.id.btnShare).getVisibility());
        article.findViewById(R.id.btnShare).performClick();
        // Share starts the send intent directly, with no chooser around it.
        Intent email = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        Uri attached = email.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attached file must equal the bundled PDF byte for byte.
        assertArrayEquals(asset("asthma.pdf"), Files.readAllBytes(new File(attached.getPath()).toPath()));
    }

    @Test
    public void footerHomeOpensEveryArticleAndDoesNothingOnTheListItself() throws Exception {
        GenderActivity genders = openGenderGrid();
        genders.findViewById(R.id.btnHome).performClick();
        Activity all = openNext(genders);
        // Home opens the list with criterion 1 and empty search text, which lists every article:
        // 14 rows starting with Abdominal Pain.
        assertEquals(1, all.getIntent().getIntExtra(ArticlesActivity.EXTRA_SEARCH_CRITERIA, 0));
        assertEquals("", all.getIntent().getStringExtra(ArticlesActivity.EXTRA_SEARCH_TEXT));
        List<String> titles = ArticlesActivityTest.rows((ArticlesActivity) all, R.id.lblTitle);
        assertEquals(14, titles.size());
        assertEquals("Abdominal Pain", titles.get(0));
        // On that list the Home button carries the highlight background colour.
        assertEquals(0xFFB2DFDB, ((ColorDrawable) all.findViewById(R.id.btnHome).getBackground()).getColor());

        // Home on the list it already opened must start nothing.
        all.findViewById(R.id.btnHome).performClick();
        idle();
        assertNull(shadowOf(all).getNextStartedActivity());
    }
}
