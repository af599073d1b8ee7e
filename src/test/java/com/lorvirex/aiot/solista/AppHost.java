/*
 * A test that acts as a launcher and screenshot tool. It resolves the package's launcher activity,
 * drives it through its start-up, lays out and draws its window into a 1080x1920 bitmap, saves
 * that as a PNG and lists the visible texts. The order matters: setup, then draining the main
 * looper, then measure, layout and draw.
 */
package com.lorvirex.aiot.solista;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The host: starts the launcher activity that the manifest names, as a phone's launcher would,
 * writes a PNG of its screen (-Dhost.png, default screen.png) and prints the texts on it.
 * Run: mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Found through the manifest, as a launcher would; with several launcher activities the
        // first is used, and with none found.get(0) throws.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its window holds the content.
        Activity activity = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class), launch).setup().get();
        // Runs work posted to the main thread, e.g. handlers queued in onCreate, before the screen
        // is drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // An exact 1080x1920 measure and layout gives every view a size that matches the bitmap
        // before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // -Dhost.png=out.png writes to out.png; a relative path is resolved against the working
        // directory.
        String png = System.getProperty("host.png", "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + ", screen written to " + png);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in the order the tree holds them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
