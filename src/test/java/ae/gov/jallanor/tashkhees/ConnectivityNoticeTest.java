/*
 * Tests that a broadcast starts the background service and that its timer shows the no-internet
 * toast only while offline, once per check. nextTick waits, up to about two seconds, until the
 * timer has posted work to the main looper, then runs it.
 */
package ae.gov.jallanor.tashkhees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.jallanor.tashkhees.common.EnumManager;
import ae.gov.jallanor.tashkhees.service.BackgroundService;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

public class ConnectivityNoticeTest extends AppTestBase {

    /** Waits for the service's timer to post its next tick, then runs it. */
    static void nextTick() throws Exception {
        // Forty tries of 50 ms limit the wait to about 2 s, and the loop stops as soon as the
        // looper has queued work.
        for (int i = 0; i < 40 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(50);
        idle();
    }

    @Test
    public void aBroadcastStartsTheServiceWhichShowsTheNoticeOnlyWhileOffline() throws Exception {
        GenderActivity genders = openGenderGrid();
        // The boot-completed broadcast must lead to a started BackgroundService, checked by class
        // name.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());

        // A 500 ms period makes a tick come quickly; the base class puts back 5000 and cancels the
        // timer after each test.
        EnumManager.BACKGROUND_SERVICE_THRESHOLD_TIME = 500;
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class, started).create();
        service.startCommand(0, 1);
        nextTick();
        // While online, a tick shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        MenuTest.goOffline(genders);
        service.startCommand(0, 2);
        nextTick();
        assertEquals(genders.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRepeatedStartKeepsOneCheck() throws Exception {
        MenuTest.goOffline(openGenderGrid());
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class).create();
        service.startCommand(0, 1);
        // Two starts, a tick and 300 ms more still give one toast, so the second start added no
        // second timer.
        service.startCommand(0, 2);
        nextTick();
        Thread.sleep(300);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
