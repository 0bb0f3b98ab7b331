/*
 * Test helpers that supply what a device would provide to the Robolectric environment: the
 * external-storage documents provider with a mounted primary volume, installed packages with
 * launcher activities, recorded storage grants and permissions. Tests call boot() first, then
 * create files and packages, then launch() the app's real launcher activity. idle() lets
 * background threads and their main-looper callbacks finish before any assertion runs. texts() and
 * screenshot() read back what the screen shows.
 */
package com.lorririx.progfxtool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.externalstorage.ExternalStorageProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The host's part that Android gives and Robolectric lacks, set up the way Android has it. */
final class Host {
    private Host() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the external-storage documents provider and the primary storage volume. */
    static void boot() {
        ExternalStorageProvider.register();
        StorageManager storage = app().getSystemService(StorageManager.class);
        // The volume is primary and emulated, and its root is the external storage directory, so
        // document IDs under primary: point at the same files that external() returns.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    /** A game installed with a launcher activity and its Android/data folder. */
    static File installGame(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // A package alone is not enough: without an activity carrying the MAIN/LAUNCHER filter
        // below, getLaunchIntentForPackage finds nothing to start for the game.
        shadowOf(app().getPackageManager()).installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Launcher";
        shadowOf(app().getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(activity.getComponentName(), filter);
        // Only the Android/data folder is made here; obb and the game's inner folders are left to
        // the caller.
        File data = external("Android/data/" + packageName);
        data.mkdirs();
        return data;
    }

    static File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** Records the storage grants of the storage-access screen as done, so the main screen opens alone. */
    static void recordStorageAccess() {
        // commit() writes synchronously, so the grant is stored before the launch that follows.
        app().getSharedPreferences("StorageAccess", Context.MODE_PRIVATE).edit()
                .putString("storageAccessFramework", "allow_access").commit();
        // Also creates the app's .Config folder and the obb folder.
        external("Android/data/com.lorririx.progfxtool/.Config").mkdirs();
        external("Android/obb").mkdirs();
    }

    static void grantStorage() {
        // Grants the permission at the application level, so checks made by any activity see it as
        // granted.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // The launcher is resolved from the manifest rather than named here, so tests follow
        // whichever activity is marked as launcher; without one the intent is null and this line
        // throws.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and makes the window visible, like a
        // real launch.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        idle();
        return controller;
    }

    /** Lets the app's worker threads (plain new Thread()s) finish and runs what they post to the main looper. */
    static void idle() {
        // Runs four rounds because posted work can start new threads and new threads can post
        // work; each round advances the main clock 100 ms and then waits up to 10 s for each
        // matching thread.
        for (int round = 0; round < 4; round++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Unnamed new Thread() objects get default names of the form Thread-N; threads
                // with any other name are not waited for.
                if (thread.getName().matches("Thread-\\d+")) {
                    try {
                        thread.join(10000);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects only shown, non-empty TextViews, depth first in child order; Buttons and
        // Switches are TextViews, so their labels count too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects a zero size, which a view
        // that has not been laid out still has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the output folder first so the stream can be opened on a fresh path.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
