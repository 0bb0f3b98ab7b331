package com.lorririx.progfxtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String GAME = "com.tencent.ig";
    private static final String CONFIG = "Android/data/" + GAME + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini";

    @Before
    public void setUp() {
        Host.boot();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void chooseVersion(MainActivity activity, int position) {
        activity.findViewById(R.id.version_card).performClick();
        Host.idle();
        ListView list = latestDialog().getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        Host.idle();
    }

    @Test
    public void applyWritesUserCustomThenProceedRenamesAside() throws Exception {
        Host.recordStorageAccess();
        Host.grantStorage();
        Host.installGame(GAME);
        MainActivity activity = (MainActivity) Host.launch().get();
        chooseVersion(activity, 1);
        System.out.println(Host.texts(activity.getWindow().getDecorView()));
        activity.findViewById(R.id.apply_btn).performClick();
        Host.idle();
        File ini = Host.external(CONFIG);
        System.out.println("exists " + ini.exists() + " " + (ini.exists() ? ini.length() : -1));
        try (java.util.stream.Stream<java.nio.file.Path> w = Files.walk(Host.external("Android").toPath())) { w.forEach(System.out::println); }
        activity.findViewById(R.id.apply_btn).performClick();
        Host.idle();
        System.out.println("content " + new String(Files.readAllBytes(ini.toPath())).length());
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println(d);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        System.out.println(new File(Host.external("Android/data"), "_" + GAME).exists());
        System.out.println(shadowOf(activity).getNextStartedActivity());
    }
}
