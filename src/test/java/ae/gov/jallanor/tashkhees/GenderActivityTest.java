/*
 * Checks the gender grid screen: six cells in a fixed order, a recycled cell showing its new
 * title, the record count label, which bottom tab is coloured, and that tapping a cell starts the
 * body map with that gender's id and name.
 */
package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

public class GenderActivityTest extends AppTestBase {

    @Test
    public void listsTheSixGendersAndATapOpensTheBodyMapForThatGender() throws Exception {
        GenderActivity genders = openGenderGrid();
        GridView grid = genders.findViewById(R.id.gvGender);

        String[] expected = {"Adult Male", "Adult Female", "Child Boy", "Child Girl", "Baby Boy", "Baby Girl"};
        assertEquals(expected.length, grid.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.lblTitle);
            assertEquals(expected[i], title.getText().toString());
        }
        // The view built for position 0 is passed back as convertView, so the adapter must rebind
        // a reused cell to position 1's title rather than keep the old text.
        View recycled = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals("Adult Female", ((TextView) recycled.findViewById(R.id.lblTitle)).getText().toString());
        assertEquals("Record(s) found 6",
                ((TextView) genders.findViewById(R.id.lblRecordsCount)).getText().toString());

        // Only the gender tab has a solid colour. The other two tabs read 0, which the helper
        // returns for any background that is not a ColorDrawable.
        assertEquals(0xFFB2DFDB, background(genders.findViewById(R.id.btnGender)));
        assertEquals(0, background(genders.findViewById(R.id.btnHome)));
        assertEquals(0, background(genders.findViewById(R.id.btnPainPoint)));

        // Position 1, Adult Female, must send gender id 2 and its English title as extras.
        grid.performItemClick(null, 1, 0);
        Activity bodyMap = openNext(genders);
        assertTrue(bodyMap instanceof PainPointActivity);
        assertEquals(2L, bodyMap.getIntent().getLongExtra("EXTRA_GENDER_ID", 0));
        assertEquals("Adult Female", bodyMap.getIntent().getStringExtra("EXTRA_GENDER"));
    }

    /**
     * Returns the background's ARGB colour, or 0 when the background is null or any other drawable
     * kind, since instanceof is false for null.
     */
    private static int background(View button) {
        return button.getBackground() instanceof ColorDrawable ? ((ColorDrawable) button.getBackground()).getColor() : 0;
    }
}
