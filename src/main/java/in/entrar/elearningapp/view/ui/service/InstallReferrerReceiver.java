/*
 * Broadcast receiver that, for each broadcast it gets, reads the string extra named "referrer"
 * from the incoming intent.
 */
package in.entrar.elearningapp.view.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String referrerString = intent.getStringExtra("referrer");

    }
}
