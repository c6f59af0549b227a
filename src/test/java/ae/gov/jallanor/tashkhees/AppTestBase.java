package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.jallanor.tashkhees.base.BaseActivity;
import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.database.DatabaseManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

/**
 * Starts each test from a fresh app: the app keeps its database and screens in static fields,
 * which outlive one Robolectric application. AsyncTasks run on the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetApp() throws Exception {
        setStatic(DatabaseManager.class, "mInstance", null);
        setStatic(BaseActivity.class, "databaseManager", null);
        EnumManager.OpenedActivities.clear();
        EnumManager.ApplicationContext = null;
        EnumManager.CULTURE_ARABIC = false;
        EnumManager.LOCALIZE_ARABIC = "en";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A device with its memory card in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopServiceTimer() {
        EnumManager.BACKGROUND_SERVICE_THRESHOLD_TIME = 5000;
        if (EnumManager.BackgroundServiceTimer != null) {
            EnumManager.BackgroundServiceTimer.cancel();
            EnumManager.BackgroundServiceTimer = null;
        }
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the given one started last, as the system would. */
    static Activity openNext(Activity from) throws Exception {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The gender grid, reached from the welcome screen's Skip, as a user does. */
    static GenderActivity openGenderGrid() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        welcome.findViewById(R.id.btnSkip).performClick();
        return (GenderActivity) openNext(welcome);
    }
}
