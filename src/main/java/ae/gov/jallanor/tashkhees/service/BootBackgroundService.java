/*
 * Starts BackgroundService on any broadcast it receives, using an explicit intent; a repeat start
 * adds no second timer.
 */
package ae.gov.jallanor.tashkhees.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBackgroundService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context,BackgroundService.class);
        context.startService(serviceIntent);
    }
}
