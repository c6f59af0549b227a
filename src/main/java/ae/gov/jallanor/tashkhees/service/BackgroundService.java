/*
 * Runs a repeating connectivity check while the service is started. A Timer fires a task every
 * EnumManager.BACKGROUND_SERVICE_THRESHOLD_TIME milliseconds, and the task posts an empty message
 * to a Handler. The handler shows a short localized toast whenever the shared application context
 * reports no internet. The Timer lives in the static EnumManager.BackgroundServiceTimer;
 * onStartCommand creates it and onDestroy cancels it.
 */
package ae.gov.jallanor.tashkhees.service;

import ae.gov.jallanor.tashkhees.R;
import ae.gov.jallanor.tashkhees.common.CommonFunctions;
import ae.gov.jallanor.tashkhees.common.EnumManager;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class BackgroundService extends Service {

    // Need handler for callbacks to the UI thread
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invokeBackgroundServiceAPI(msg);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next start creates and schedules a new timer.
        if (EnumManager.BackgroundServiceTimer != null) {
            EnumManager.BackgroundServiceTimer.cancel();
            EnumManager.BackgroundServiceTimer = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The timer lives in a shared static field and is created and scheduled only when absent, so
        // a repeated start adds no second task.
        if (EnumManager.BackgroundServiceTimer == null) {
            EnumManager.BackgroundServiceTimer = new Timer();

            // The first tick comes after one second; later ticks are timed from their scheduled
            // start rather than from when the previous tick finished.
            EnumManager.BackgroundServiceTimer.scheduleAtFixedRate(new BackgroundServiceTask(), 1000, EnumManager.BACKGROUND_SERVICE_THRESHOLD_TIME);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void invokeBackgroundServiceAPI(Message msg) {
        try {

            performBackgroundOprations();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on the handler's thread for each BackgroundServiceTask tick.
     */
    private void performBackgroundOprations() {
        try {
            // A null shared context skips the check entirely.
            if (EnumManager.ApplicationContext != null && !CommonFunctions.IsInternetAvailable(EnumManager.ApplicationContext)) {
                Toast.makeText(EnumManager.ApplicationContext,
                        CommonFunctions.LoadLocalizedResource(EnumManager.ApplicationContext, R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
        }
    }

    private class BackgroundServiceTask extends TimerTask {
        @Override
        public void run() {
            // Message code 0 carries nothing; the handler ignores the message contents.
            mHandler.sendEmptyMessage(0);
        }
    }
}
