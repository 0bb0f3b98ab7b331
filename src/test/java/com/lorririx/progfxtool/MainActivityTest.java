/*
 * End-to-end tests of the main screen, launched through the real launcher activity on the emulated
 * storage set up by Host. Most tests start from launchReady(), then pick a version from the
 * dialog, set spinners and switches, and press Apply, calling Host.idle() after each step so
 * worker threads and dialogs settle. Assertions read back files on external storage, the latest
 * dialog or toast, started intents and Prefs values. Step order matters: a version must be chosen
 * before Apply, and a dialog can only be answered after Apply shows it.
 */
package com.lorririx.progfxtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The game package most tests use; version row 1 in the chooser is expected to resolve to it.
     */
    private static final String GAME = "com.tencent.ig";
    /**
     * The game's Saved folder on external storage; USER_CUSTOM and the SaveGames and rawdata paths
     * are built from it.
     */
    private static final String SAVED = "Android/data/" + GAME + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved";
    private static final String USER_CUSTOM = SAVED + "/Config/Android/UserCustom.ini";
    /**
     * The app's own config folder, where the game's UserCustom.ini backup is kept as
     * <package>.ini.
     */
    private static final String CONFIG = "Android/data/com.lorririx.progfxtool/.Config/";
    /**
     * Every spinner the screen must show and persist; the start test checks that each is visible,
     * and the round-trip test moves each one.
     */
    private static final int[] SPINNERS = {R.id.resolution_spinner, R.id.graphics_spinner, R.id.fps_spinner,
            R.id.anti_aliasing_spinner, R.id.styles_spinner, R.id.rendering_quality_spinner, R.id.shadows_spinner,
            R.id.shadow_distance_spinner, R.id.effects_quality_spinner, R.id.improvement_effect_spinner,
            R.id.object_lod_spinner, R.id.foilage_lod_spinner, R.id.detail_mode_spinner, R.id.color_format_spinner,
            R.id.hardware_accelerated_spinner, R.id.zero_lag_spinner, R.id.ipad_view_spinner};

    @Before
    public void setUp() {
        Host.boot();
    }

    private static MainActivity launch() throws Exception {
        // Host.launch returns a generic controller; the cast fails if the manifest's launcher is
        // not MainActivity.
        return (MainActivity) Host.launch().get();
    }

    /** A user with the storage grants done, the storage permission given and the game installed and run once. */
    private static ActivityController<?> launchReady() throws Exception {
        // Adds the obb folder and the Config/Android and SaveGames folders that later Apply steps
        // write into.
        Host.recordStorageAccess();
        Host.grantStorage();
        Host.installGame(GAME);
        Host.external("Android/obb/" + GAME).mkdirs();
        Host.external(SAVED + "/Config/Android").mkdirs();
        Host.external(SAVED + "/SaveGames").mkdirs();
        return Host.launch();
    }

    private static AlertDialog alertDialog() {
        // The most recently shown dialog, cast to the androidx AlertDialog the screen is expected
        // to use.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void chooseVersion(MainActivity activity, int position) {
        // The chooser is opened from the version card, and idle() lets the list lay out so
        // getChildAt finds the row view.
        activity.findViewById(R.id.version_card).performClick();
        Host.idle();
        ListView list = alertDialog().getListView();
        // performItemClick takes the row view, its position and its id; the position is passed as
        // the id.
        list.performItemClick(list.getChildAt(position), position, position);
        Host.idle();
    }

    private static void select(MainActivity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        Host.idle();
    }

    private static void apply(MainActivity activity) {
        activity.findViewById(R.id.apply_btn).performClick();
        Host.idle();
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Host.external(path).toPath()), StandardCharsets.UTF_8);
    }

    private static String raw(int id) throws Exception {
        // Raw resources are read whole so a copied save file can be compared byte for byte, as
        // text.
        try (java.io.InputStream in = Host.app().getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String screenText(MainActivity activity) {
        // Joining the visible labels lets contains() find a status line anywhere on the screen.
        return String.join("\n", Host.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void startShowsSettingsScreenAndOpensStorageAccessWithoutGrant() throws Exception {
        MainActivity activity = launch();
        // The screen builds fully even before storage access is granted.
        for (int id : SPINNERS) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.rawdata_gfx) instanceof Switch);
        assertTrue(screenText(activity).contains("Apply"));
        // getNextStartedActivity pops the oldest started intent, so StoragePermission is the first
        // screen launched.
        assertEquals(StoragePermission.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithGrantRecordedOpensNoStorageAccess() throws Exception {
        Host.recordStorageAccess();
        MainActivity activity = launch();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void choosingVersionShowsItAndSelectsItsPackage() throws Exception {
        Host.recordStorageAccess();
        Host.grantStorage();
        Host.installGame("com.vng.pubgmobile");
        MainActivity activity = launch();
        // Row 2 is expected to be the version whose package is installed just above.
        chooseVersion(activity, 2);
        assertEquals("VIETNAM version is selected.", activity.selected_game_version.getText().toString());
        assertNull(activity.interstitialAd);
        // No Saved folders exist here, so Apply is expected to create Config/Android, SaveGames
        // and Paks along with UserCustom.ini.
        apply(activity);
        String saved = "Android/data/com.vng.pubgmobile/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/";
        for (String folder : new String[]{"Config/Android", "SaveGames", "Paks"}) {
            assertTrue(Host.external(saved + folder).isDirectory());
        }
        assertTrue(Host.external(saved + "Config/Android/UserCustom.ini").isFile());
    }

    @Test
    public void settingsAreSavedAndComeBackOnNextStart() throws Exception {
        Host.recordStorageAccess();
        ActivityController<?> controller = Host.launch();
        MainActivity activity = (MainActivity) controller.get();
        for (int id : SPINNERS) {
            // Moves every spinner to its last item, so the default position 0 cannot pass the
            // check by accident.
            select(activity, id, ((Spinner) activity.findViewById(id)).getCount() - 1);
        }
        ((Switch) activity.findViewById(R.id.lock_fps)).setChecked(true);
        ((Switch) activity.findViewById(R.id.rawdata_gfx)).setChecked(true);
        // Full teardown before the next launch, so the restored values can only come from Prefs.
        controller.pause().stop().destroy();

        MainActivity again = launch();
        for (int id : SPINNERS) {
            Spinner spinner = again.findViewById(id);
            assertEquals(spinner.getCount() - 1, spinner.getSelectedItemPosition());
        }
        assertTrue(((Switch) again.findViewById(R.id.lock_fps)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.rawdata_gfx)).isChecked());
    }

    @Test
    public void lowRenderingQualityForcesAndSavesNoShadows() throws Exception {
        Prefs prefs = new Prefs(Host.app());
        // Rendering quality at position 0 with shadows and distance saved above 0 sets up the case
        // where the screen must override them on start.
        prefs.setRendering_quality(0);
        prefs.setShadows(3);
        prefs.setShadow_distance(2);
        Host.recordStorageAccess();
        MainActivity activity = launch();
        Spinner shadows = activity.findViewById(R.id.shadows_spinner);
        Spinner distance = activity.findViewById(R.id.shadow_distance_spinner);
        assertEquals(0, shadows.getSelectedItemPosition());
        assertEquals(0, distance.getSelectedItemPosition());
        assertFalse(shadows.isEnabled());
        assertFalse(distance.isEnabled());
        // The forced 0 is written back to Prefs, not only shown in the spinners.
        assertEquals(0, prefs.getShadows());
        assertEquals(0, prefs.getShadow_distance());

        // Raising rendering quality to 2 enables the shadows spinner again.
        select(activity, R.id.rendering_quality_spinner, 2);
        assertTrue(shadows.isEnabled());
    }

    @Test
    public void applyWithoutStoragePermissionAsksForIt() throws Exception {
        Host.recordStorageAccess();
        MainActivity activity = launch();
        apply(activity);
        AlertDialog dialog = alertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The positive button of the dialog is expected to request WRITE_EXTERNAL_STORAGE with
        // request code 101.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void applyWithoutVersionAsksForOne() throws Exception {
        Host.recordStorageAccess();
        Host.grantStorage();
        MainActivity activity = launch();
        apply(activity);
        assertTrue(screenText(activity).contains("Select version first."));
    }

    @Test
    public void applyWithoutGameFolderFails() throws Exception {
        // Records only the storage-access flag, without the .Config and obb folders that
        // recordStorageAccess() makes, and installs no game.
        Host.app().getSharedPreferences("StorageAccess", Context.MODE_PRIVATE).edit()
                .putString("storageAccessFramework", "allow_access").commit();
        Host.grantStorage();
        MainActivity activity = launch();
        chooseVersion(activity, 1);
        apply(activity);
        assertTrue(screenText(activity).contains("Failed to apply. Game directory not found."));
        // Apply must not create the game folder when it is missing.
        assertFalse(Host.external("Android/data/" + GAME).exists());
    }

    @Test
    public void applyWritesUserCustomAndProceedRenamesFoldersAside() throws Exception {
        Host.external(CONFIG).mkdirs();
        // The backup exists before launch, so Apply is expected to add it as the last block of
        // UserCustom.ini.
        Files.write(Host.external(CONFIG + GAME + ".ini").toPath(), "backup line".getBytes(StandardCharsets.UTF_8));
        ActivityController<?> controller = launchReady();
        MainActivity activity = (MainActivity) controller.get();
        chooseVersion(activity, 1);
        // With zero-lag at item 1, the end assertion expects no zero-lag line between the hardware
        // line and the backup block.
        select(activity, R.id.zero_lag_spinner, 1);

        apply(activity);
        // The first Apply is expected to leave UserCustom.ini empty; only the second writes its
        // content.
        assertEquals("", read(USER_CUSTOM));
        apply(activity);
        String written = read(USER_CUSTOM);
        // The file starts with the premade block and then the graphics line, matching the
        // applier's fragment order.
        assertTrue(written.startsWith(Strings.USERCUSTOM_PREMADE + "\n" + activity.graphics_level + "\n"));
        assertTrue(written.endsWith("\n" + activity.hardware_accelrated + "\n\nbackup line"));

        AlertDialog dialog = alertDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog is expected to rename the game's data and obb folders with a
        // leading underscore, open the game's App info screen and store the package as GfxVersion.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(Host.external("Android/data/_" + GAME).isDirectory());
        assertTrue(Host.external("Android/obb/_" + GAME).isDirectory());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", GAME, null), settings.getData());
        assertEquals(GAME, new Prefs(Host.app()).getGfxVersion());

        // Coming back from App info (pause then resume) must rename both folders back and switch
        // the screen from Apply to Run Game.
        controller.pause().resume();
        Host.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rungame_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.apply_btn).getVisibility());
        assertTrue(screenText(activity).contains("Settings successfully applied. Now click Run Game."));
        assertTrue(Host.external("Android/data/" + GAME).isDirectory());
        assertTrue(Host.external("Android/obb/" + GAME).isDirectory());

        activity.findViewById(R.id.rungame_btn).performClick();
        // Run Game starts the launcher activity that installGame registered for the game.
        assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void proceedWhenGameDataCannotBeRenamedAsideStaysHere() throws Exception {
        MainActivity activity = (MainActivity) launchReady().get();
        // Gives the game an existing, empty UserCustom.ini before Apply.
        Files.write(Host.external(USER_CUSTOM).toPath(), new byte[0]);
        chooseVersion(activity, 1);
        apply(activity);
        // The data folder is moved after Apply but before the dialog is answered, so renaming it
        // aside fails.
        assertTrue(Host.external("Android/data/" + GAME).renameTo(Host.external("moved")));

        alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // On that failure nothing is started, the CLEAR_DATA backUpDone flag stays unset, the obb
        // folder keeps its name and a toast reports the error.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Host.app().getSharedPreferences("CLEAR_DATA", Context.MODE_PRIVATE).getBoolean("backUpDone", false));
        assertTrue(Host.external("Android/obb/" + GAME).isDirectory());
        assertEquals("Failed to back up game data", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyCopiesLockFpsAndIpadViewSaves() throws Exception {
        ActivityController<?> controller = launchReady();
        // A one-byte save is placed in SaveGames so each Apply must overwrite it.
        Files.write(Host.external(SAVED + "/SaveGames/Active.sav").toPath(), new byte[]{1});
        MainActivity activity = (MainActivity) controller.get();
        chooseVersion(activity, 1);
        select(activity, R.id.fps_spinner, 1);
        ((Switch) activity.findViewById(R.id.lock_fps)).setChecked(true);
        apply(activity);
        // Fps item 1 with the lock switch on copies R.raw.aoff over Active.sav.
        assertEquals(raw(R.raw.aoff), read(SAVED + "/SaveGames/Active.sav"));

        select(activity, R.id.fps_spinner, 2);
        select(activity, R.id.ipad_view_spinner, 1);
        apply(activity);
        // Fps item 2 with iPad view item 1 copies R.raw.bnormal instead; the file count shows the
        // save is replaced in place, with no other files left in SaveGames.
        assertEquals(raw(R.raw.bnormal), read(SAVED + "/SaveGames/Active.sav"));
        assertEquals(1, Host.external(SAVED + "/SaveGames").list().length);
    }

    @Test
    public void ninetyFpsBelowNinetyHertzAsksFirst() throws Exception {
        // At 60 Hz, fps item 4 makes Apply ask first: the negative button writes no save, and the
        // positive one copies R.raw.dhigh.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRefreshRate(60);
        MainActivity activity = (MainActivity) launchReady().get();
        chooseVersion(activity, 1);
        select(activity, R.id.fps_spinner, 4);
        select(activity, R.id.ipad_view_spinner, 2);

        apply(activity);
        alertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(Host.external(SAVED + "/SaveGames/Active.sav").exists());

        apply(activity);
        alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(raw(R.raw.dhigh), read(SAVED + "/SaveGames/Active.sav"));
    }

    @Test
    public void rawDataSwitchUnpacksBundledRawData() throws Exception {
        // The switch state is set in Prefs before launch so the screen starts with raw data on.
        new Prefs(Host.app()).setRawdataEnabled(true);
        MainActivity activity = (MainActivity) launchReady().get();
        Host.external(SAVED + "/rawdata").mkdirs();
        // Older, longer text, so any leftover tail would show that the file was not fully
        // replaced.
        Files.write(Host.external(SAVED + "/rawdata/rawdata.txt").toPath(), "older and longer raw data from an earlier apply\n".getBytes(StandardCharsets.UTF_8));
        chooseVersion(activity, 1);
        apply(activity);
        assertEquals("placeholder raw data\n", read(SAVED + "/rawdata/rawdata.txt"));

        // Unpacking the bundled z.zip directly with a null third argument is expected to write the
        // same text into the app's files folder.
        Decompress.unzipFromAssets(Host.app(), "z.zip", null);
        assertEquals("placeholder raw data\n", new String(Files.readAllBytes(new java.io.File(Host.app().getFilesDir(), "rawdata/rawdata.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void resumeMakesConfigFoldersAndBacksUpGamesUserCustom() throws Exception {
        Host.installGame(GAME);
        Host.external(USER_CUSTOM).getParentFile().mkdirs();
        // Two blocks separated by a blank line; on start only the last block, without its trailing
        // newline, is expected in <package>.ini.
        Files.write(Host.external(USER_CUSTOM).toPath(), "[UserCustom DeviceProfile]\n+CVars=1\n\n+CVars=2\n+CVars=3\n".getBytes(StandardCharsets.UTF_8));
        Host.app().getSharedPreferences("StorageAccess", Context.MODE_PRIVATE).edit()
                .putString("storageAccessFramework", "allow_access").commit();
        launch();
        for (String folder : new String[]{"BlackSky", "Livik", "Erangle", "Sanhok"}) {
            // Start is also expected to create the four Assests folders under .Config.
            assertTrue(Host.external(CONFIG + "Assests/" + folder).isDirectory());
        }
        assertEquals("+CVars=2\n+CVars=3", read(CONFIG + GAME + ".ini"));
    }

    @Test
    public void menuOpensPrivacyTermsStoreAndShare() throws Exception {
        Host.recordStorageAccess();
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.privacy_menu);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy title is checked through a real launch of the screen with the intent the
        // menu sent.
        assertEquals("Privacy Policy", org.robolectric.Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get().getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.terms_menu);
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.share_menu);
        // Share wraps an ACTION_SEND text/plain intent in a chooser and puts the store page in its
        // text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.lorririx.progfxtool", share.getStringExtra(Intent.EXTRA_TEXT));

        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=com.lorririx.progfxtool");
        // checkActivities(true) makes startActivity fail unless something resolves the intent, so
        // a browser entry is registered for the store page before rate is clicked.
        shadowOf(Host.app()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateAndUpdateSurviveMissingPlayStore() throws Exception {
        Host.recordStorageAccess();
        ActivityController<?> controller = Host.launch();
        controller.get().findViewById(R.id.rate_us).performClick();
        // With no store app or review service available, tapping rate and then resuming must start
        // nothing and leave reviewInfo null, without crashing.
        controller.pause().resume();
        Host.idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertNull(((MainActivity) controller.get()).reviewInfo);
    }

    @Test
    public void leavingTheScreenStartsMyService() throws Exception {
        Host.recordStorageAccess();
        // Pause and stop without destroy are enough for the screen to start MyService.
        Host.launch().pause().stop();
        assertTrue(shadowOf(Host.app()).getAllStartedServices().stream().anyMatch(intent -> intent.getComponent() != null && MyService.class.getName().equals(intent.getComponent().getClassName())));
    }
}
