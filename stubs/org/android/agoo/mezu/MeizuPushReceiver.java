// Stand-in for the Meizu push channel's MeizuPushReceiver: a receiver with nothing to receive, as
// the Meizu channel is not here.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
