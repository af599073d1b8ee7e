// Stand-in for Bugly's upgrade module (Beta), as a plain upgrade server: checkUpgrade() compares the
// installed versionName with the latest version given by the system property
// "bugly.latestVersion" (default: the installed one) and tells the user with a Toast. The
// Application calls Beta.init(context) first.
package com.tencent.bugly.beta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.lorvirex.aiot.solista.R;

public class Beta {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void checkUpgrade() {
        String installed;
        try {
            installed = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String latest = System.getProperty("bugly.latestVersion", installed);
        String text = compare(latest, installed) > 0
                ? sContext.getString(R.string.libs_upgrade_new, latest, installed)
                : sContext.getString(R.string.libs_upgrade_latest, installed);
        Toast.makeText(sContext, text, Toast.LENGTH_LONG).show();
    }

    /** Compares dotted versions part by part, numerically ("1.10" > "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
