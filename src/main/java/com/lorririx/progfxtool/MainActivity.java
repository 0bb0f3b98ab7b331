/*
 * Turns spinner and switch choices into graphics-setting strings and writes them, along with
 * bundled save files, into the data folder of the game package the user picks. Each spinner
 * listener saves its index through Prefs and stores a matching setting string in a field. The
 * Apply button reads those fields, makes the game's folder chain with createDir, then runs
 * applyRawData, which hands off to applyingProcessAndroid11 (tree URIs, API 30 and up) or
 * applyingProcessAndroid10 (File paths); both call GfxToolUserCustomApplier and then open the
 * runGame dialog. runGame's Proceed sets a Proceed_Click flag that onResume reads to swap Apply
 * for Run Game. onResume and onDestroy also back up each game's UserCustom.ini and rename prefixed
 * or suffixed game folders back, while static helpers copy raw resources and pak files and ad,
 * review and update helpers run alongside.
 */
package com.lorririx.progfxtool;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.documentfile.provider.DocumentFile;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Every choice is held twice: as a spinner index saved through Prefs and as a ready-made setting
 * string in a field. The apply path reads only the string fields, so each one stays null until its
 * spinner's listener has fired at least once.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Name of the SharedPreferences file where openSAFActivity looks up the
     * "storageAccessFramework" entry; any stored value other than "denied" counts as access
     * already recorded.
     */
    public static final String PREFS_NAME = "StorageAccess";
    /**
     * Binary size steps for bytes2String. Each is 1024 times the one before, so SPACE_MB is
     * 1048576 and SPACE_GB is 1073741824. They are doubles so that dividing a long byte count by
     * them keeps the fraction instead of truncating it.
     */
    public static final double SPACE_KB = 1024;
    public static final double SPACE_MB = 1024 * SPACE_KB;
    public static final double SPACE_GB = 1024 * SPACE_MB;
    public static final double SPACE_TB = 1024 * SPACE_GB;
    Button rate_us;
    FrameLayout rungame_btn;
    FrameLayout trial_end;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Setting string from the zero-lag spinner, passed to GfxToolUserCustomApplier with the other
     * setting fields.
     */
    String zero_lag;
    /**
     * Runtime permissions that hasPermissions checks before applying, and that
     * storagePermissionDialog and createDir request with code 101. onRequestPermissionsResult
     * looks only at the first grant result, which matches this one-entry array.
     */
    String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Persists every spinner index and switch state, the last applied game package and the
     * black-sky flag. onCreate reads it back to restore the screen, and the restore threads read
     * the saved package.
     */
    Prefs prefs;
    /**
     * Spinners bound in initView. Each is filled by its own setX_spinner method, and that method's
     * label order fixes what the index stored in Prefs means, so reordering labels changes the
     * meaning of indices saved earlier.
     */
    Spinner resolution_spinner, graphics_spinner, fps_spinner ,anti_aliasing_spinner, styles_spinner,rendering_quality_spinner,shadows_spinner,shadow_distance_spinner,effects_quality_spinner,improvement_effect_spinner,object_lod_spinner,foilage_lod_spinner,detail_mode_spinner,color_format_spinner,hardware_accelerated_spinner,zero_lag_spinner,ipad_view_spinner;
    /**
     * Setting strings built from Strings constants by the spinner listeners and handed to
     * GfxToolUserCustomApplier in a fixed argument order when settings are applied.
     */
    String graphics_level, shadows ,effects_quality ,improvemnt_effect, styles, shadow_distance ,anti_aliasing,fps, color_format,hardware_accelrated;

    /**
     * Label text of the chosen FPS item. The apply flow and the save-file helpers compare it with
     * exact literals such as "90FPS (If supported)", so a label change in setFps_spinner must be
     * mirrored in all of those comparisons.
     */
    String fps_string;
    /**
     * Label of the chosen iPad-view item: "Disable", "Normal" or "High". The apply flow writes the
     * lock-FPS save only for "Disable" and an iPad-view save for the other two.
     */
    String ipad_view_string;
    /**
     * Label of the chosen graphics item, read by the FPS listener to decide how many FPS lines to
     * join.
     */
    String graphics_level_name;
    /**
     * Copy of the last index picked in the version dialog.
     */
    int checkedItem = -1;
    /**
     * Package name of the selected game, set in appVersion. It is spliced into every data path and
     * content URI. The Apply button refuses to run while it is still the empty string.
     */
    String version = "";
    CardView select_version;
    TextView selected_game_version;
    GfxToolUserCustomApplier applier;
    ProgressDialog progressDialog;
    FrameLayout apply_btn;
    RelativeLayout view_snack;
    /**
     * Index pre-checked when the version dialog opens; -1 leaves every item unchecked.
     */
    int checkedVersion = -1;
    Switch rawdata_gfx;
    Switch lock_fps;
    String object_lod;
    /**
     * Raw-resource stream shared by the save-file methods. applyIpadViewNormal, applyIpadViewHigh
     * and applyActiveLockFps open it, and copyLockFps or copyLockFpsFromUri read it to the end and
     * close it.
     */
    InputStream is;
    boolean isAgree = true;
    String reslolution;
    String render_quality;
    String foilage_lod;
    String resolution_name;
    String detail_mode;
    /**
     * Loaded interstitial, or null while none is ready; showInterstitial checks it before showing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Review handle fetched ahead of time by activateReviewInfo; startReview does nothing while it
     * is null.
     */
    ReviewInfo reviewInfo;
    ReviewManager manager;


    /**
     * Code for in-app update
     */
    private static final int RC_APP_UPDATE = 100;
    /**
     * Created in onCreate, which runs before the first onResume, so checkForUpdate finds it set.
     */
    private AppUpdateManager appUpdateManager;

    public static final String url_erangle_remove_grass = "https://cdn.discordapp.com/attachments/955416513173659698/1000508660147032235/map_notbasicin_2.1.0.16490.pak";
    /**
     * Download address for the black-sky pak. applyBlackSky and removeBlackSky both take its file
     * name with substring(78), so they refer to the same file.
     */
    public static final String url_black_sky = "https://cdn.discordapp.com/attachments/937008694917476392/1067871081630801920/map_notbasicin_2.4.0.17100.pak";





    /**
     * Order matters here. initView binds the views that every later step touches. The spinner
     * setup methods install adapters and listeners before setSelection restores saved indices. The
     * Proceed_Click flag is reset so a fresh start shows Apply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created here so the onResume that follows can ask whether an update is already running.
        appUpdateManager = AppUpdateManagerFactory.create(this);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just been given the
        // toolbar; the title text is cleared.
        getSupportActionBar().setTitle("");
        // Default progress dialog. Download and DownloadFile replace it with a themed one when the
        // night-mode flag is yes or no, and reuse this one otherwise.
        progressDialog = new ProgressDialog(this);

        // Prefs and the applier exist before any spinner listener can fire, since every listener
        // writes to prefs and the apply path uses the applier.
        prefs = new Prefs(this);
        applier = new GfxToolUserCustomApplier();

        // initView must run first: darkthemeSetup, the spinner setup methods and the switch
        // restores below all dereference the view fields it fills.
        initView();
        // Starts the asynchronous review-info request now so that a later tap on rate_us can
        // launch the flow straight away.
        activateReviewInfo();

        // The completion callback is empty, and the ad load below is started without waiting for
        // it.
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Preloads one interstitial so that showInterstitial has one ready after the first apply
        // or version pick.
        loadAdmobInterstitial(MainActivity.this);

        // Clears the Proceed_Click flag on every fresh start. onResume then shows the Apply button
        // rather than Run Game until runGame's Proceed sets the flag again.
        SharedPreferences sharedPreferences = getSharedPreferences("Proceed_Click", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("proceed", false);
        editor.apply();
        editor.commit();



        // Switch states are restored before their listeners are attached, so these setChecked
        // calls do not write the same values back into Prefs.
        rawdata_gfx.setChecked(prefs.getRawdataEnabled());
        lock_fps.setChecked(prefs.getLockFpsEnabled());




        // Persists the raw-data switch. applyRawData reads the switch itself, not Prefs, when
        // deciding whether to unzip.
        rawdata_gfx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    prefs.setRawdataEnabled(true);
                } else {
                    prefs.setRawdataEnabled(false);

                }


            }
        });


        // Persists the lock-FPS switch; the apply flow checks lock_fps.isChecked() directly at
        // apply time.
        lock_fps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    prefs.setLockFpsEnabled(true);
                } else {
                    prefs.setLockFpsEnabled(false);

                }


            }
        });





        // Tints every spinner except the two shadow spinners, whose colours are set by the
        // rendering-quality and shadows listeners instead.
        darkthemeSetup();
        // Each call sets the labels, adapter and selection listener. All of them must run before
        // the setSelection block below, which needs the adapters in place.
        setResolution_spinner();
        setGraphics_spinner();
        setFps_spinner();
        setAnti_aliasing_spinner();
        setStyles_spinner();
        setRendering_quality_spinner();
        setShadow_distance_spinner();
        setShadows_spinner();
        setEffects_quality_spinner();
        setImprovement_effect_spinner();
        setFoilage_lod_spinner();
        setDetail_mode_spinner();
        setColor_format_spinner();
        setHardware_accelerated_spinner();
        setObject_lod_spinner();
        setzero_lag_spinner();

        // On API 30 and up, opens StoragePermission when no storage-access grant is recorded. The
        // tree URIs used by the apply and backup paths depend on that access.
        openSAFActivity();

        setIpadView_spinner();





        // Restores saved indices. The spinner listeners then fill the setting string fields. The
        // rendering-quality listener may force the two shadow spinners back to index 0 when Low is
        // restored.
        resolution_spinner.setSelection(prefs.getResolution());

        graphics_spinner.setSelection(prefs.getGraphics());
        fps_spinner.setSelection(prefs.getFps());
        anti_aliasing_spinner.setSelection(prefs.getAnti_aliasing());
        styles_spinner.setSelection(prefs.getStyles());
        rendering_quality_spinner.setSelection(prefs.getRendering_quality());
        shadows_spinner.setSelection(prefs.getShadows());
        shadow_distance_spinner.setSelection(prefs.getShadow_distance());
        effects_quality_spinner.setSelection(prefs.getEffects_quality());
        improvement_effect_spinner.setSelection(prefs.getImprovement_effect());
        foilage_lod_spinner.setSelection(prefs.getFoilage_lod());
        detail_mode_spinner.setSelection(prefs.getDetail_mode());
        color_format_spinner.setSelection(prefs.getColor_format());
        hardware_accelerated_spinner.setSelection(prefs.getHardware_accelerated());
        object_lod_spinner.setSelection(prefs.getObject());
        zero_lag_spinner.setSelection(prefs.getZeroLagMode());
        ipad_view_spinner.setSelection(prefs.getIpadView());







        // The version dialog sets version, which every apply and launch path depends on.
        select_version.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                appVersion();

            }
        });


        // Launches the in-app review flow when review info was fetched; otherwise the tap has no
        // effect.
        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startReview();
            }
        });


        // Without the storage permission this only shows the permission dialog, and without a
        // chosen version only a snackbar. Otherwise it makes the game's folder chain, runs
        // applyRawData, writes one save file chosen from the FPS, lock-FPS and iPad-view choices,
        // and finally offers an interstitial.
        apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (hasPermissions(MainActivity.this, PERMISSIONS)) {


                    /*Checking version first*/
                    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    // The refresh rate is cut to an int. A panel reporting 89.9 Hz gives 89 and
                    // takes the below-90 branch; 90.0 and 120.0 give 90 and 120 and take the
                    // 90-capable branch.
                    int refreshRate = (int) display.getRefreshRate();
                    // An empty version means the dialog was never used; nothing is written in that
                    // case.
                    if (version.equals("")) {
                        Snackbar.make(view_snack,"Select version first.",Snackbar.LENGTH_LONG).show();
                    } else {
                        // createDir runs on its own thread. The apply steps below wait for it, so
                        // they find the game's folders made.
                        Thread createDirectory = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                createDir(version);
                            }
                        });
                        createDirectory.start();
                        // join blocks the main thread until createDir returns. If the wait is
                        // interrupted, the trace is printed and the apply steps go on regardless.
                        try {
                            createDirectory.join();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // 90FPS on a display of 90 Hz or more applies at once. On a slower display
                        // the same steps run only after the user confirms in a dialog.
                        if (fps_string.equals("90FPS (If supported)")) {
                            if (refreshRate >= 90) {

                                /*Now if it's 90fps device*/

                                applyRawData();

                                // The lock-FPS save and the iPad-view saves both write Active.sav,
                                // so lock FPS is honoured only when iPad view is Disable.
                                if (ipad_view_string.equals("Disable")) {
                                    if (lock_fps.isChecked()) {
                                        applyActiveLockFps();
                                    }
                                }

                                if (ipad_view_string.equals("Normal")) {
                                    applyIpadViewNormal(fps_string, ipad_view_string);
                                } else if (ipad_view_string.equals("High")) {

                                    applyIpadViewHigh(fps_string, ipad_view_string);

                                }



                            } else {
                                // Ok runs the same steps as the 90 Hz branch. Change Fps only
                                // closes the dialog, leaving nothing applied so the user can pick
                                // another FPS and tap Apply again.
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                                builder.setTitle("90Hz not Supported");
                                builder.setCancelable(false);
                                builder.setMessage("Your device not supports 90Hz display so 90 will not show in graphics settings but it gives you 90Fps you can check it with fps meter.");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        applyRawData();

                                        if (ipad_view_string.equals("Disable")) {
                                            if (lock_fps.isChecked()) {
                                                applyActiveLockFps();
                                            }
                                        }
                                        if (ipad_view_string.equals("Normal")) {
                                            applyIpadViewNormal(fps_string, ipad_view_string);
                                        } else if (ipad_view_string.equals("High")) {

                                            applyIpadViewHigh(fps_string, ipad_view_string);

                                        }


                                    }
                                });
                                builder.setNegativeButton("Change Fps", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();

                            }

                        } else {
                            // Any FPS other than 90 skips the refresh-rate question and applies
                            // directly, in the same order: raw data first, then the save file.
                            applyRawData();
                            if (ipad_view_string.equals("Disable")) {
                                if (lock_fps.isChecked()) {
                                    applyActiveLockFps();
                                }

                            }
                            if (ipad_view_string.equals("Normal")) {
                                applyIpadViewNormal(fps_string, ipad_view_string);
                            } else if (ipad_view_string.equals("High")) {
                                applyIpadViewHigh(fps_string, ipad_view_string);

                            }

                        }

                        // Runs for every chosen version, including while the below-90 Hz dialog is
                        // still waiting for an answer.
                        showInterstitial (MainActivity.this);
                    }





                } else {
                    // Asks for the storage permission. Nothing is applied by this tap, so the user
                    // taps Apply again once access is granted.
                    storagePermissionDialog(MainActivity.this);

                }

            }
        });

        // Starts the selected game; launchApp does nothing when no launch intent exists for
        // version.
        rungame_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchApp(version);
            }
        });


    }

    /**
     * Shows a blocking progress dialog. On a worker thread it checks that the game's data folder
     * exists, unzips the bundled z.zip into its Saved folder when the raw-data switch is on, and
     * calls applyingProcessAndroid11 or applyingProcessAndroid10. Message 276 to a main-looper
     * handler closes the dialog when the worker returns. The settings write runs on a further
     * thread started by those methods, so the dialog can close before that write ends.
     */
    private void applyRawData() {

        Dialog adProgress = new Dialog(MainActivity.this);
        LayoutInflater inflater1 = LayoutInflater.from(MainActivity.this);


        View view = inflater1.inflate(R.layout.adprogress, null);

        // Not cancelable, so only message 276 from the worker closes it.
        adProgress.setCancelable(false);
        adProgress.setContentView(view);
        adProgress.show();


        // Bound to the main looper so the dismiss, sent from the worker thread, runs on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {


                // 276 is the what-code the worker below sends; any other code is ignored.
                if (msg.what == 276) {
                    adProgress.dismiss();
                }


            }
        };


        Decompress d = new Decompress();


        Thread rawdata_apply = new Thread(new Runnable() {
            @Override
            public void run() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Tree URI rooted at Android/data with the game's folder as the document.
                    // DocumentFile access through it needs a grant on that tree.
                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version);
                    DocumentFile gameDir = DocumentFile.fromTreeUri(getApplicationContext(), uri);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && gameDir.exists()) {

                        // initView hides the raw-data card on API 30 and up, but the switch still
                        // holds its restored Prefs value, so this check can still be true here.
                        if (rawdata_gfx.isChecked()) {

                            // The target is the game's Saved folder given as an encoded document
                            // URI string, and z.zip is read from the app's assets.
                            d.unzipFromAssets(getApplicationContext(), "z.zip", "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2F");

                        }
                        // Called on this worker thread. It builds its own main-looper handler and
                        // starts another thread for the settings write.
                        applyingProcessAndroid11();

                    } else {
                        Snackbar.make(view_snack, "Failed to apply. Game directory not found.", Snackbar.LENGTH_LONG).show();

                    }

                } else {

                    // The path below API 30 works on plain File paths under
                    // Strings.DATA_FOLDER_ANDROID_10.
                    File savedDir = new File(Strings.DATA_FOLDER_ANDROID_10 + version);
                    if (savedDir.exists()) {

                        if (rawdata_gfx.isChecked()) {
                            d.unzipFromAssets(getApplicationContext(), "z.zip", Strings.DATA_FOLDER_ANDROID_10 + version + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved");
                        }
                        applyingProcessAndroid10();


                    } else {
                        Snackbar.make(view_snack, "Failed to apply. Game directory not found.", Snackbar.LENGTH_LONG).show();

                    }

                }


                // The bundle is attached, but the handler looks only at what.
                Bundle bundle = new Bundle();
                bundle.putString("completed", "true");

                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message message = Message.obtain();
                message.what = 276;
                message.setData(bundle);
                handler.sendMessage(message);


            }
        });
        rawdata_apply.start();


    }

    /**
     * Resolves the game's UserCustom.ini, the game's data folder and this app's per-game backup
     * profile (.Config/<version>.ini) as tree-URI documents. When both game paths exist, it writes
     * the settings on a worker thread and then opens the runGame dialog through message 279.
     * Otherwise it only creates an empty UserCustom.ini in Config/Android, so the settings are
     * written on a later apply once that file exists.
     */
    private void applyingProcessAndroid11() {

        Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FConfig%2FAndroid%2FUserCustom.ini");
        DocumentFile userCustom = DocumentFile.fromTreeUri(MainActivity.this, uri);
        Uri uri_game_data = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version);
        DocumentFile gameDataDir = DocumentFile.fromTreeUri(MainActivity.this, uri_game_data);

        Uri uri_progfxtool_device_profile = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2F" + version + ".ini");
        DocumentFile userBackUpDeviceProfile = DocumentFile.fromTreeUri(MainActivity.this, uri_progfxtool_device_profile);

        // Main-looper handler, so runGame's dialog is built on the UI thread even though this
        // method is entered from applyRawData's worker.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {


                if (msg.what == 279) {

                    runGame(version);
                }


            }
        };
        // Both the game folder and its UserCustom.ini must already exist. createDir makes the
        // folders but not the ini file.
        if (gameDataDir.exists() && userCustom.exists()) {

            Thread applying = new Thread(new Runnable() {
                @Override
                public void run() {

                    /*If 90FPS is selected on a display below 90Hz and neither lock fps nor iPad view is used, copy the bundled active save*/
                    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    // The refresh rate is read again here. As in the apply flow it is truncated,
                    // so 89.9 Hz counts as below 90.
                    int refreshRate = (int) display.getRefreshRate();
                    if (fps_string.equals("90FPS (If supported)")) {
                        if (refreshRate < 90) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (!lock_fps.isChecked()) {
                                    if (!ipad_view_string.equals("Normal")) {
                                        if (!ipad_view_string.equals("High")) {
                                            // SaveGames folder of the selected game, which
                                            // createDir makes when it is missing.
                                            Uri saveGamesUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames");
                                            DocumentFile savedGamesDir = DocumentFile.fromTreeUri(MainActivity.this, saveGamesUri);
                                            try {
                                                // Writes the bundled raw resource as active.sav.
                                                // This happens only when neither lock FPS nor an
                                                // iPad view is chosen, the cases where the apply
                                                // flow writes Active.sav itself.
                                                copyUri(savedGamesDir, MainActivity.this);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    /*Proceed to apply settings*/
                    try {
                        // The arguments must stay in the order GfxToolUserCustomApplier expects. A
                        // setting field whose spinner never fired is passed as null.
                        // userBackUpDeviceProfile is the same .Config/<package>.ini that
                        // backUserCustom fills.
                        applier.userCustomApplierAndroid11(getApplicationContext(), Strings.USERCUSTOM_PREMADE, graphics_level, anti_aliasing, styles, render_quality, shadows, shadow_distance, effects_quality, improvemnt_effect, object_lod, foilage_lod, detail_mode, color_format, reslolution, fps, hardware_accelrated, zero_lag, userBackUpDeviceProfile, userCustom);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // Sent even when the applier threw, since the exception is only printed, so
                    // runGame opens after a failed write too.
                    Bundle bundle = new Bundle();
                    bundle.putString("completed", "true");

                    Message message = Message.obtain();
                    message.what = 279;
                    message.setData(bundle);
                    handler.sendMessage(message);

                }
            });
            applying.start();

        } else {
            // createDir makes Config/Android before this runs, so createFile has a parent for the
            // empty UserCustom.ini.
            Uri uri_m = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FConfig%2FAndroid");
            DocumentFile configAndroidFolder = DocumentFile.fromTreeUri(MainActivity.this, uri_m);
            configAndroidFolder.createFile("*/*", "UserCustom.ini");


        }

    }

    /**
     * Pre-API-30 counterpart of applyingProcessAndroid11, using File paths. It does nothing
     * without the storage permission or when the game's data folder is missing. Otherwise a worker
     * thread may copy the bundled active save, writes the settings through userCustomApplier, and
     * then posts message 279 to open runGame.
     */
    void applyingProcessAndroid10() {

        if (hasPermissions(MainActivity.this, PERMISSIONS)) {

            File file = new File(Strings.DATA_FOLDER_ANDROID_10 + version + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini");
            File game = new File(Strings.DATA_FOLDER_ANDROID_10 + version);
            // Per-game .ini under Strings.APP_FOLDER_ANDROID_10, handed to the applier together
            // with the target UserCustom.ini.
            File preferences = new File(Strings.APP_FOLDER_ANDROID_10 + version + ".ini");

            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {


                    if (msg.what == 279) {

                        runGame(version);
                    }

                }
            };

            // Only the game folder is checked here; unlike the API 30 path, a missing
            // UserCustom.ini does not stop the write.
            if (game.exists()) {


                Thread applying10 = new Thread(new Runnable() {
                    @Override
                    public void run() {


                        /*If 90FPS is selected on a display below 90Hz and neither lock fps nor iPad view is used, copy the bundled active save*/

                        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        int refreshRate = (int) display.getRefreshRate();
                        if (fps_string.equals("90FPS (If supported)")) {
                            if (refreshRate < 90) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                    if (!lock_fps.isChecked()) {
                                        if (!ipad_view_string.equals("Normal")) {
                                            if (!ipad_view_string.equals("High")) {
                                                // copyActive makes this folder with mkdirs when it
                                                // is missing.
                                                File savedGamesDir = new File(Strings.DATA_FOLDER_ANDROID_10 + version + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames");
                                                try {
                                                    copyActive(savedGamesDir, MainActivity.this);
                                                } catch (FileNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Same argument order as the API 30 call, but with File targets and no
                        // Context.
                        applier.userCustomApplier(Strings.USERCUSTOM_PREMADE, graphics_level, anti_aliasing, styles, render_quality, shadows, shadow_distance, effects_quality, improvemnt_effect, object_lod, foilage_lod, detail_mode, color_format, reslolution, fps, hardware_accelrated, zero_lag, preferences, file);


                        Bundle bundle = new Bundle();
                        bundle.putString("completed", "true");

                        Message message = Message.obtain();

                        message.what = 279;
                        message.setData(bundle);
                        handler.sendMessage(message);

                    }
                });
                applying10.start();
            }
        }


    }


    /**
     * Binds every view field, so it must run before any method that touches a spinner or button.
     * The raw-data card is shown only below API 30.
     */
    void initView() {

        resolution_spinner = findViewById(R.id.resolution_spinner);
        graphics_spinner = findViewById(R.id.graphics_spinner);
        fps_spinner = findViewById(R.id.fps_spinner);
        anti_aliasing_spinner = findViewById(R.id.anti_aliasing_spinner);
        styles_spinner = findViewById(R.id.styles_spinner);
        rendering_quality_spinner = findViewById(R.id.rendering_quality_spinner);
        shadows_spinner = findViewById(R.id.shadows_spinner);
        shadow_distance_spinner = findViewById(R.id.shadow_distance_spinner);
        effects_quality_spinner = findViewById(R.id.effects_quality_spinner);
        improvement_effect_spinner = findViewById(R.id.improvement_effect_spinner);
        object_lod_spinner = findViewById(R.id.object_lod_spinner);
        foilage_lod_spinner = findViewById(R.id.foilage_lod_spinner);
        detail_mode_spinner = findViewById(R.id.detail_mode_spinner);
        color_format_spinner = findViewById(R.id.color_format_spinner);
        hardware_accelerated_spinner = findViewById(R.id.hardware_accelerated_spinner);
        select_version = findViewById(R.id.version_card);
        selected_game_version = findViewById(R.id.selected_game_version);
        zero_lag_spinner = findViewById(R.id.zero_lag_spinner);
        rungame_btn = findViewById(R.id.rungame_btn);
        apply_btn = findViewById(R.id.apply_btn);
        view_snack = findViewById(R.id.parent);
        rawdata_gfx = findViewById(R.id.rawdata_gfx);
        CardView rawdata_card = findViewById(R.id.raw_data_card);
        lock_fps = findViewById(R.id.lock_fps);
        ipad_view_spinner=findViewById(R.id.ipad_view_spinner);
        rate_us=findViewById(R.id.rate_us);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rawdata_card.setVisibility(View.GONE);

        } else {
            rawdata_card.setVisibility(View.VISIBLE);

        }



    }

    /**
     * Label order fixes the stored indices: 0 Disable, 1 Normal, 2 High. The listener saves the
     * index and keeps the label in ipad_view_string for the apply flow.
     */
    void setIpadView_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Disable");
        labels.add("Normal");
        labels.add("High");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ipad_view_spinner.setAdapter(adapter);
        ipad_view_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ipad_view_string = adapter.getItem(position);
                prefs.setIpadView(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    void setResolution_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Default");
        labels.add("360p");
        labels.add("480p");
        labels.add("540p");
        labels.add("640p");
        labels.add("720p");
        labels.add("1080p");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resolution_spinner.setAdapter(adapter);
        resolution_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setResolution(position);
                // Maps the index to an encoded resolution constant. Default (0) and 720p (5) both
                // give RES720P_ENCODED, so picking Default writes the same value as 720p.
                if (position == 0) {
                    reslolution = Strings.RES720P_ENCODED;
                } else if (position == 1) {
                    reslolution = Strings.RES360P_ENCODED;
                } else if (position == 2) {
                    reslolution = Strings.RES480P_ENCODED;
                } else if (position == 3) {
                    reslolution = Strings.RES540P_ENCODED;
                } else if (position == 4) {
                    reslolution = Strings.RES640P_ENCODED;
                } else if (position == 5) {
                    reslolution = Strings.RES720P_ENCODED;
                } else if (position == 6) {
                    reslolution = Strings.RES1080P_ENCODED;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        hasPermissions(this, PERMISSIONS);
    }

    /**
     * Default (0) and Low (1) both map to OBJECT_LOD_LOW; Medium and High map to their own
     * constants.
     */
    void setObject_lod_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Default");
        labels.add("Low");
        labels.add("Medium");
        labels.add("High");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        object_lod_spinner.setAdapter(adapter);
        object_lod_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setObject(position);

                if (position == 0) {
                    object_lod = Strings.OBJECT_LOD_LOW;
                } else if (position == 1) {
                    object_lod = Strings.OBJECT_LOD_LOW;
                } else if (position == 2) {
                    object_lod = Strings.OBJECT_LOD_MID;
                } else if (position == 3) {
                    object_lod = Strings.OBJECT_LOD_HIGH;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Index 0 is Enable and 1 is Disable, the reverse of most other spinners, where index 0 is
     * Default or Disable.
     */
    void setzero_lag_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Enable");
        labels.add("Disable");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        zero_lag_spinner.setAdapter(adapter);
        zero_lag_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setZeroLagMode(position);
                if (position == 0) {
                    zero_lag = Strings.ZERO_LAG_ENABLED;
                } else if (position == 1) {
                    zero_lag = Strings.ZERO_LAG_DISABLED;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Joins a preset constant with an HDR line. Default and Smooth both give SMOOTH plus
     * USER_HDR_DISABLED, and only HDR (4) gives USER_HDR_ENABLED. The label is also kept in
     * graphics_level_name for the FPS listener.
     */
    void setGraphics_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Default");
        labels.add("Smooth");
        labels.add("Balanced");
        labels.add("HD");
        labels.add("HDR");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        graphics_spinner.setAdapter(adapter);
        graphics_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setGraphics(position);
                graphics_level_name = adapter.getItem(position);

                if (position == 0) {
                    graphics_level = Strings.SMOOTH + "\n" + Strings.USER_HDR_DISABLED;
                } else if (position == 1) {
                    graphics_level = Strings.SMOOTH + "\n" + Strings.USER_HDR_DISABLED;
                } else if (position == 2) {
                    graphics_level = Strings.BALANCE + "\n" + Strings.USER_HDR_DISABLED;
                } else if (position == 3) {
                    graphics_level = Strings.HD + "\n" + Strings.USER_HDR_DISABLED;
                } else if (position == 4) {
                    graphics_level = Strings.HDR + "\n" + Strings.USER_HDR_ENABLED;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds fps from the FPS index and the graphics label current at that moment. Changing
     * graphics later does not rebuild fps until this spinner fires again.
     */
    void setFps_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Default");
        labels.add("30FPS");
        labels.add("40FPS");
        labels.add("60FPS");
        labels.add("90FPS (If supported)");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fps_spinner.setAdapter(adapter);
        fps_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setFps(position);
                fps_string = adapter.getItem(position);

                // Default FPS writes only FPS_30_SMOOTH, whatever the graphics level.
                if (position == 0) {
                    fps = Strings.FPS_30_SMOOTH;
                } else if (position == 1) {
                    // For 30, 40 and 60 FPS the number of joined lines grows with the graphics
                    // level: Smooth gives one, Balanced two, HD three, HDR four, and Default the
                    // same three as HD. For example, HD at 40FPS gives FPS_40_SMOOTH,
                    // FPS_40_BALANCED and FPS_40_HD separated by newlines.
                    if (graphics_level_name.equals("Smooth")) {
                        fps = Strings.FPS_30_SMOOTH;
                    } else if (graphics_level_name.equals("Balanced")) {
                        fps = Strings.FPS_30_SMOOTH + "\n" + Strings.FPS_30_BALANCED;
                    } else if (graphics_level_name.equals("HD")) {
                        fps = Strings.FPS_30_SMOOTH + "\n" + Strings.FPS_30_BALANCED + "\n" + Strings.FPS_30_HD;
                    } else if (graphics_level_name.equals("HDR")) {
                        fps = Strings.FPS_30_SMOOTH + "\n" + Strings.FPS_30_BALANCED + "\n" + Strings.FPS_30_HD + "\n" + Strings.FPS_30_HDR;
                    } else if (graphics_level_name.equals("Default")) {
                        fps = Strings.FPS_30_SMOOTH + "\n" + Strings.FPS_30_BALANCED + "\n" + Strings.FPS_30_HD;
                    }
                } else if (position == 2) {
                    if (graphics_level_name.equals("Smooth")) {
                        fps = Strings.FPS_40_SMOOTH;
                    } else if (graphics_level_name.equals("Balanced")) {
                        fps = Strings.FPS_40_SMOOTH + "\n" + Strings.FPS_40_BALANCED;
                    } else if (graphics_level_name.equals("HD")) {
                        fps = Strings.FPS_40_SMOOTH + "\n" + Strings.FPS_40_BALANCED + "\n" + Strings.FPS_40_HD;
                    } else if (graphics_level_name.equals("HDR")) {
                        fps = Strings.FPS_40_SMOOTH + "\n" + Strings.FPS_40_BALANCED + "\n" + Strings.FPS_40_HD + "\n" + Strings.FPS_40_HDR;
                    } else if (graphics_level_name.equals("Default")) {
                        fps = Strings.FPS_40_SMOOTH + "\n" + Strings.FPS_40_BALANCED + "\n" + Strings.FPS_40_HD;
                    }
                } else if (position == 3) {
                    if (graphics_level_name.equals("Smooth")) {
                        fps = Strings.FPS_60_SMOOTH;
                    } else if (graphics_level_name.equals("Balanced")) {
                        fps = Strings.FPS_60_SMOOTH + "\n" + Strings.FPS_60_BALANCED;
                    } else if (graphics_level_name.equals("HD")) {
                        fps = Strings.FPS_60_SMOOTH + "\n" + Strings.FPS_60_BALANCED + "\n" + Strings.FPS_60_HD;
                    } else if (graphics_level_name.equals("HDR")) {
                        fps = Strings.FPS_60_SMOOTH + "\n" + Strings.FPS_60_BALANCED + "\n" + Strings.FPS_60_HD + "\n" + Strings.FPS_60_HDR;
                    } else if (graphics_level_name.equals("Default")) {
                        fps = Strings.FPS_60_SMOOTH + "\n" + Strings.FPS_60_BALANCED + "\n" + Strings.FPS_60_HD;
                    }
                } else if (position == 4) {


                    // 90FPS checks the live refresh rate. At 90 Hz or more it uses the 90
                    // constants; otherwise it falls back to the 60FPS lines for the same graphics
                    // level.
                    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    int refreshRate = (int) display.getRefreshRate();


                    if (refreshRate >= 90) {
                        if (graphics_level_name.equals("Smooth")) {
                            fps = Strings.FPS_90_SMOOTH;
                        } else if (graphics_level_name.equals("Balanced")) {
                            fps = Strings.FPS_90_SMOOTH + "\n" + Strings.FPS_90_BALANCED;
                        } else if (graphics_level_name.equals("HD")) {
                            fps = Strings.FPS_90_SMOOTH + "\n" + Strings.FPS_90_BALANCED + "\n" + Strings.FPS_90_HD;
                        } else if (graphics_level_name.equals("HDR")) {
                            fps = Strings.FPS_90_SMOOTH + "\n" + Strings.FPS_90_BALANCED + "\n" + Strings.FPS_90_HD + "\n" + Strings.FPS_90_HDR;
                        } else if (graphics_level_name.equals("Default")) {
                            // Default graphics at 90FPS on a 90 Hz display gives an empty string,
                            // so no FPS lines are produced.
                            fps = "";
                        }

                    } else {
                        if (graphics_level_name.equals("Smooth")) {
                            fps = Strings.FPS_60_SMOOTH;
                        } else if (graphics_level_name.equals("Balanced")) {
                            fps = Strings.FPS_60_SMOOTH + "\n" + Strings.FPS_60_BALANCED;
                        } else if (graphics_level_name.equals("HD")) {
                            fps = Strings.FPS_60_SMOOTH + "\n" + Strings.FPS_60_BALANCED + "\n" + Strings.FPS_60_HD;
                        } else if (graphics_level_name.equals("HDR")) {
                            fps = Strings.FPS_60_SMOOTH + "\n" + Strings.FPS_60_BALANCED + "\n" + Strings.FPS_60_HD + "\n" + Strings.FPS_60_HDR;
                        } else if (graphics_level_name.equals("Default")) {
                            fps = Strings.FPS_60_SMOOTH + "\n" + Strings.FPS_60_BALANCED + "\n" + Strings.FPS_60_HD;
                        }


                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Three fixed choices mapped one to one onto anti-aliasing constants; index 0 writes
     * ANTI_ALIASING_DISABLE.
     */
    void setAnti_aliasing_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Disable");
        labels.add("2x");
        labels.add("4x");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        anti_aliasing_spinner.setAdapter(adapter);
        anti_aliasing_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setAnti_aliasing(position);

                if (position == 0) {
                    anti_aliasing = Strings.ANTI_ALIASING_DISABLE;
                } else if (position == 1) {
                    anti_aliasing = Strings.ANTI_ALIASING_2X;
                } else if (position == 2) {
                    anti_aliasing = Strings.ANTI_ALIASING_4X;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Five styles mapped one to one. There is no Default entry, so index 0 writes CLASSIC.
     */
    void setStyles_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Classic");
        labels.add("Colorful");
        labels.add("Realistic");
        labels.add("Soft");
        labels.add("Movie");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        styles_spinner.setAdapter(adapter);
        styles_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setStyles(position);
                if (position == 0) {
                    styles = Strings.CLASSIC;
                } else if (position == 1) {
                    styles = Strings.COLORFUL;
                } else if (position == 2) {
                    styles = Strings.REALISTIC;
                } else if (position == 3) {
                    styles = Strings.SOFT;
                } else if (position == 4) {
                    styles = Strings.MOVIE;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Besides picking render_quality, this listener governs the shadow spinners. Low disables
     * both, forces them to index 0, saves 0 for both and greys them out. Any other level
     * re-enables only the shadows spinner, and the shadows listener then decides whether shadow
     * distance is enabled.
     */
    void setRendering_quality_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Low");
        labels.add("Medium");
        labels.add("High");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rendering_quality_spinner.setAdapter(adapter);
        rendering_quality_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setRendering_quality(position);
                if (position == 0) {
                    shadows_spinner.setEnabled(false);
                    shadow_distance_spinner.setEnabled(false);
                    shadows_spinner.setSelection(0);
                    shadow_distance_spinner.setSelection(0);
                    prefs.setShadows(0);
                    prefs.setShadow_distance(0);

                    // getSelectedView gives the item view built from R.layout.layout_spinner,
                    // whose spinnerTarget TextView is recoloured to match the disabled state.
                    View shadowsSpinnerView = shadows_spinner.getSelectedView();
                    View shadowDistanceSpinnerView = shadow_distance_spinner.getSelectedView();
                    TextView shadows_tv = shadowsSpinnerView.findViewById(R.id.spinnerTarget);
                    TextView shadow_distance_tv = shadowDistanceSpinnerView.findViewById(R.id.spinnerTarget);


                    // Only the yes and no night-mode values are handled; an undefined mode leaves
                    // the colours unchanged.
                    switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {

                        case Configuration.UI_MODE_NIGHT_YES:
                            shadows_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                            shadows_tv.setTextColor(getResources().getColor(R.color.gray));
                            shadow_distance_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                            shadow_distance_tv.setTextColor(getResources().getColor(R.color.gray));
                            break;

                        case Configuration.UI_MODE_NIGHT_NO:
                            shadows_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray_disabled), PorterDuff.Mode.SRC_ATOP);
                            shadow_distance_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray_disabled), PorterDuff.Mode.SRC_ATOP);
                            shadows_tv.setTextColor(getResources().getColor(R.color.gray_disabled));
                            shadow_distance_tv.setTextColor(getResources().getColor(R.color.gray_disabled));
                            break;
                    }


                } else {

                    View shadowsSpinnerView = shadows_spinner.getSelectedView();
                    View shadowDistanceSpinnerView = shadow_distance_spinner.getSelectedView();
                    TextView shadows_tv = shadowsSpinnerView.findViewById(R.id.spinnerTarget);
                    TextView shadow_distance_tv = shadowDistanceSpinnerView.findViewById(R.id.spinnerTarget);

                    /*This void to enable shadow spinner*/
                    shadows_spinner.setEnabled(true);

                    switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            shadows_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                            shadows_tv.setTextColor(getResources().getColor(R.color.white));

                            break;

                        case Configuration.UI_MODE_NIGHT_NO:
                            shadows_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                            shadows_tv.setTextColor(getResources().getColor(R.color.black));
                            break;

                    }


                }


                // Three levels mapped one to one; Low is both the quality choice and the trigger
                // for disabling shadows above.
                if (position == 0) {
                    render_quality = Strings.RENDERING_QUALITY_LOW;
                } else if (position == 1) {
                    render_quality = Strings.RENDERING_QUALITY_MID;
                } else if (position == 2) {
                    render_quality = Strings.RENDERING_QUALITY_HIGH;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Shadows are greyed out and disabled while rendering quality reads "Low". Shadow distance is
     * enabled only when shadows are above Disable. Each selection also saves the index and picks
     * the shadows constant.
     */
    void setShadows_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Disable");
        labels.add("Low");
        labels.add("Medium");
        labels.add("High");
        labels.add("Ultra");
        labels.add("Extreme");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shadows_spinner.setAdapter(adapter);
        shadows_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setShadows(position);
                /*This code for selecting selected view shadow value and shadow distance value*/
                View shadowsSpinnerView = shadows_spinner.getSelectedView();
                View shadowDistanceSpinnerView = shadow_distance_spinner.getSelectedView();
                TextView shadows_tv = shadowsSpinnerView.findViewById(R.id.spinnerTarget);
                TextView shadow_distance_tv = shadowDistanceSpinnerView.findViewById(R.id.spinnerTarget);
                // The text colour of the shadows item is taken from the view passed to the
                // listener, which is the newly selected item.
                TextView tv_shadows_spinner = view.findViewById(R.id.spinnerTarget);


                /*Shadows and shadow distance are disabled while rendering quality is Low*/
                if (rendering_quality_spinner.getSelectedItem().toString().equals("Low")) {
                    shadow_distance_spinner.setEnabled(false);
                    shadows_spinner.setEnabled(false);
                    switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            shadow_distance_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                            shadows_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                            tv_shadows_spinner.setTextColor(getResources().getColor(R.color.gray));
                            break;

                        case Configuration.UI_MODE_NIGHT_NO:
                            shadow_distance_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray_disabled), PorterDuff.Mode.SRC_ATOP);
                            tv_shadows_spinner.setTextColor(getResources().getColor(R.color.gray_disabled));
                            shadows_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray_disabled), PorterDuff.Mode.SRC_ATOP);
                            break;


                    }
                } else {
                    shadows_spinner.setEnabled(true);
                    switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            shadows_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                            tv_shadows_spinner.setTextColor(getResources().getColor(R.color.white));
                            break;

                        case Configuration.UI_MODE_NIGHT_NO:
                            shadows_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                            tv_shadows_spinner.setTextColor(getResources().getColor(R.color.black));
                            break;

                    }


                }


                // Disable (0) also disables and greys the shadow-distance spinner; any other level
                // enables it and restores its normal colour for the current theme.
                if (position == 0) {
                    shadow_distance_spinner.setEnabled(false);
                    switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            shadow_distance_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                            shadow_distance_tv.setTextColor(getResources().getColor(R.color.gray));
                            break;

                        case Configuration.UI_MODE_NIGHT_NO:
                            shadow_distance_spinner.getBackground().setColorFilter(getResources().getColor(R.color.gray_disabled), PorterDuff.Mode.SRC_ATOP);
                            shadow_distance_tv.setTextColor(getResources().getColor(R.color.gray_disabled));
                            break;
                    }
                } else {
                    shadow_distance_spinner.setEnabled(true);
                    View view1 = shadow_distance_spinner.getSelectedView();

                    switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            shadow_distance_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                            shadow_distance_tv.setTextColor(getResources().getColor(R.color.white));
                            break;

                        case Configuration.UI_MODE_NIGHT_NO:
                            shadow_distance_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                            shadow_distance_tv.setTextColor(getResources().getColor(R.color.black));
                            break;
                    }
                }


                // Six levels mapped one to one, from SHADOWS_DISABLE at 0 to SHADOWS_EXTREME at 5.
                if (position == 0) {
                    shadows = Strings.SHADOWS_DISABLE;
                } else if (position == 1) {
                    shadows = Strings.SHADOWS_LOW;
                } else if (position == 2) {
                    shadows = Strings.SHADOWS_MID;
                } else if (position == 3) {
                    shadows = Strings.SHADOWS_HIGH;
                } else if (position == 4) {
                    shadows = Strings.SHADOWS_ULTRA;
                } else if (position == 5) {
                    shadows = Strings.SHADOWS_EXTREME;
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Five distances and no Default entry. Index 0 writes SHADOW_DISTANCE_LOW, which is also the
     * value rendering-quality Low forces.
     */
    void setShadow_distance_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Low");
        labels.add("Medium");
        labels.add("High");
        labels.add("Ultra");
        labels.add("Extreme");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shadow_distance_spinner.setAdapter(adapter);
        shadow_distance_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setShadow_distance(position);
                if (position == 0) {
                    shadow_distance = Strings.SHADOW_DISTANCE_LOW;
                } else if (position == 1) {
                    shadow_distance = Strings.SHADOW_DISTANCE_MID;
                } else if (position == 2) {
                    shadow_distance = Strings.SHADOW_DISTANCE_HIGH;
                } else if (position == 3) {
                    shadow_distance = Strings.SHADOW_DISTANCE_ULTRA;
                } else if (position == 4) {
                    shadow_distance = Strings.SHADOW_DISTANCE_EXTREME;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Default (0) writes the same EFFECT_QUALITY_LOW as Low (1).
     */
    void setEffects_quality_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Default");
        labels.add("Low");
        labels.add("Medium");
        labels.add("High");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        effects_quality_spinner.setAdapter(adapter);
        effects_quality_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setEffects_quality(position);
                if (position == 0) {
                    effects_quality = Strings.EFFECT_QUALITY_LOW;
                } else if (position == 1) {
                    effects_quality = Strings.EFFECT_QUALITY_LOW;
                } else if (position == 2) {
                    effects_quality = Strings.EFFECT_QUALITY_MID;
                } else if (position == 3) {
                    effects_quality = Strings.EFFECT_QUALITY_HIGH;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Default (0) writes the same EFFECT_IMPROVEMENTS_LOW as Low (1).
     */
    void setImprovement_effect_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Default");
        labels.add("Low");
        labels.add("Medium");
        labels.add("High");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        improvement_effect_spinner.setAdapter(adapter);
        improvement_effect_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setImprovement_effect(position);
                if (position == 0) {
                    improvemnt_effect = Strings.EFFECT_IMPROVEMENTS_LOW;
                } else if (position == 1) {
                    improvemnt_effect = Strings.EFFECT_IMPROVEMENTS_LOW;
                } else if (position == 2) {
                    improvemnt_effect = Strings.EFFECT_IMPROVEMENTS_MID;
                } else if (position == 3) {
                    improvemnt_effect = Strings.EFFECT_IMPROVEMENTS_HIGH;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Default (0) writes FOILAGE_LOD_LOW, the same as Low (1).
     */
    void setFoilage_lod_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Default");
        labels.add("Low");
        labels.add("Medium");
        labels.add("High");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        foilage_lod_spinner.setAdapter(adapter);
        foilage_lod_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setFoilage_lod(position);
                if (position == 0) {
                    foilage_lod = Strings.FOILAGE_LOD_LOW;
                } else if (position == 1) {
                    foilage_lod = Strings.FOILAGE_LOD_LOW;
                } else if (position == 2) {
                    foilage_lod = Strings.FOILAGE_LOD_MID;
                } else if (position == 3) {
                    foilage_lod = Strings.FOILAGE_LOD_HIGH;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Three choices mapped one to one; index 0 writes DETAIL_MODE_DISABLE.
     */
    void setDetail_mode_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Disable");
        labels.add("1X");
        labels.add("2X");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        detail_mode_spinner.setAdapter(adapter);
        detail_mode_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setDetail_mode(position);
                if (position == 0) {
                    detail_mode = Strings.DETAIL_MODE_DISABLE;
                } else if (position == 1) {
                    detail_mode = Strings.DETAIL_MODE_1X;
                } else if (position == 2) {
                    detail_mode = Strings.DETAIL_MODE_2X;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Default keeps its own COLOR_DEFAULT constant, unlike most Default entries, which reuse the
     * lowest level.
     */
    void setColor_format_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Default");
        labels.add("32Bit");
        labels.add("64Bit");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        color_format_spinner.setAdapter(adapter);
        color_format_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setColor_format(position);
                if (position == 0) {
                    color_format = Strings.COLOR_DEFAULT;
                } else if (position == 1) {
                    color_format = Strings.COLOR_32_BIT;
                } else if (position == 2) {
                    color_format = Strings.COLOR_64_BIT;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Default (0) writes OPENGL, the same as OpenGL (1); only index 2 selects VULKAN.
     */
    void setHardware_accelerated_spinner() {
        final List<String> labels = new ArrayList<>();
        labels.add("Default");
        labels.add("OpenGL");
        labels.add("Vulkan");

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hardware_accelerated_spinner.setAdapter(adapter);
        hardware_accelerated_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs.setHardware_accelerated(position);
                if (position == 0) {
                    hardware_accelrated = Strings.OPENGL;
                } else if (position == 1) {
                    hardware_accelrated = Strings.OPENGL;
                } else if (position == 2) {
                    hardware_accelrated = Strings.VULKAN;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Tints spinner backgrounds white in night mode and black in day mode. The two shadow spinners
     * are left out here, since the rendering-quality and shadows listeners set their tint.
     */
    void darkthemeSetup() {
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                resolution_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                graphics_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                fps_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                anti_aliasing_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                styles_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                rendering_quality_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                effects_quality_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                improvement_effect_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                object_lod_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                foilage_lod_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                detail_mode_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                color_format_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                hardware_accelerated_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                zero_lag_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                ipad_view_spinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                resolution_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                graphics_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                fps_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                anti_aliasing_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                styles_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                rendering_quality_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                effects_quality_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                improvement_effect_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                object_lod_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                foilage_lod_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                detail_mode_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                color_format_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                hardware_accelerated_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                zero_lag_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                ipad_view_spinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                break;
        }

    }

    /**
     * Returns false at the first permission not granted and true otherwise, including when context
     * or permissions is null or the array is empty. It only checks and never requests.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Single-choice dialog over Strings.VERSIONS2. The chosen index becomes a package name stored
     * in version, is shown in selected_game_version, and is pre-checked next time through
     * checkedVersion. The index order here must match the order of VERSIONS2, and any index above
     * 4 changes nothing.
     */
    public void appVersion() {


        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle("Select Game Version:");
        builder.setCancelable(true);
        // The lambda's checkedItem parameter hides the field of the same name, so the field is
        // written through this.checkedItem; inside a lambda this is still the activity.
        builder.setSingleChoiceItems(Strings.VERSIONS2, checkedVersion, (di, checkedItem) -> {
            switch (checkedItem) {
                case 0:
                    this.checkedItem = checkedItem;
                    version = "com.pubg.imobile";
                    checkedVersion = checkedItem;
                    selected_game_version.setText(Html.fromHtml("<font color='green'>BGMI(India)</font><font color='gray'> version is selected.</font>"));
                    di.dismiss();
                    break;
                case 1:
                    this.checkedItem = checkedItem;
                    version = "com.tencent.ig";
                    checkedVersion = checkedItem;
                    selected_game_version.setText(Html.fromHtml("<font color='green'>GLOBAL</font><font color='gray'> version is selected.</font>"));
                    di.dismiss();
                    break;
                case 2:
                    this.checkedItem = checkedItem;
                    version = "com.vng.pubgmobile";
                    checkedVersion = checkedItem;
                    selected_game_version.setText(Html.fromHtml("<font color='green'>VIETNAM</font><font color='gray'> version is selected.</font>"));
                    di.dismiss();
                    break;
                case 3:
                    this.checkedItem = checkedItem;
                    version = "com.pubg.krmobile";
                    checkedVersion = checkedItem;
                    selected_game_version.setText(Html.fromHtml("<font color='green'>KOREAN</font><font color='gray'> version is selected.</font>"));
                    di.dismiss();
                    break;
                case 4:
                    this.checkedItem = checkedItem;
                    version = "com.rekoo.pubgm";
                    checkedVersion = checkedItem;
                    selected_game_version.setText(Html.fromHtml("<font color='green'>TAIWAN</font><font color='gray'> version is selected.</font>"));
                    di.dismiss();
                    break;
            }


            /*Show interstitial ads.*/
            showInterstitial(MainActivity.this);

        });
        // Cancel only closes the dialog; version keeps its previous value.
        builder.setNeutralButton("cancel", (dialog, which) -> dialog.dismiss());

        AlertDialog alertDialog = builder.create();
        // Show Alert
        alertDialog.show();

    }


    /**
     * Lists the manual steps. On Proceed it marks the trial as ended, asks Config to clear the
     * game's data, remembers the package as the last applied version and sets the Proceed_Click
     * flag. onResume reads that flag when the user comes back and swaps Apply for Run Game.
     */
    private void runGame(String package_name) {

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Very Important \u26A0");


        builder.setMessage(Html.fromHtml("<p>In order to apply the settings, Please follow these steps:</p><p>1. Go to \"Storage & cache\" and click on \"Clear storage\".</p><p>2. Go back and go to \" Permissions\" and give \"Storage (Files and media)\" permission.</p><p>3. Go back to Config Tool and Tap on Run Game.</p><p><font color=\"red\">Note: Launch the game with Config Tool only else graphics settings will not apply and you have to download all game resources again.</font></p> "
        ));

        Config config = new Config(this);


        builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                prefs.setTrialEnd();
                config.clearAppData(package_name);
                // The stored package is what onResume and onDestroy use to find the folders to
                // rename back.
                prefs.setGFXVersion(version);
                dialog.dismiss();

                SharedPreferences sharedPreferences = getSharedPreferences("Proceed_Click", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();


                // Read and cleared by onResume, so the success snackbar and the Run Game button
                // appear only on the next resume.
                editor.putBoolean("proceed", true);


                editor.apply();
                editor.commit();

            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        builder.setCancelable(true);
        dialog.show();


    }

    /**
     * Each resume checks for an update already in progress, makes sure the app folders exist,
     * starts backups of the games' UserCustom.ini files, switches the buttons by the Proceed_Click
     * flag, and starts a thread that renames backed-up game folders back to the package name.
     */
    @Override
    protected void onResume() {


        checkForUpdate();
        super.onResume();
        createDirectory();
        try {
            backUserCustom();
        } catch (Exception e) {
            // backUserCustom does its copying on threads, so only errors thrown while starting
            // them reach this toast.
            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }





        SharedPreferences sharedPreferences = getSharedPreferences("Proceed_Click", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("proceed", false)) {
            rungame_btn.setVisibility(View.VISIBLE);
            apply_btn.setVisibility(View.GONE);
            Snackbar.make(view_snack, "Settings successfully applied. Now click Run Game.", Snackbar.LENGTH_LONG).show();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Cleared at once, so a later resume shows the Apply button again.
            editor.putBoolean("proceed", false);
            editor.apply();
            editor.commit();


        } else {
            rungame_btn.setVisibility(View.GONE);
            apply_btn.setVisibility(View.VISIBLE);

        }


        Thread restoreBackup = new Thread(new Runnable() {
            @Override
            public void run() {

                // Package saved by runGame's Proceed; these renames touch that game's folders
                // only.
                String game = prefs.getGfxVersion();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    // On API 30 and up, the data and obb folders are looked for under the name
                    // with a leading underscore and renamed back to the package name when found.
                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + "_" + game);
                    DocumentFile data_folder = DocumentFile.fromTreeUri(getApplicationContext(), uri);

                    Uri uri_obb = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fobb/document/primary%3AAndroid%2Fobb%2F%2F" + "_" + game);
                    DocumentFile obb_folder = DocumentFile.fromTreeUri(getApplicationContext(), uri_obb);


                    if (data_folder.exists()) {
                        data_folder.renameTo(game);
                    }

                    if (obb_folder.exists()) {
                        obb_folder.renameTo(game);

                    }

                } else {

                    // Below API 30 the backup names have a suffix and, for obb, also a fixed
                    // prefix; both are turned back into the plain package path.
                    String data_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + game;
                    File data_backup_directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + game + "BAKUP");

                    String obb_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + game;
                    File obb_backup_directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + "e5Fty6paBACKUP" + game + "BAKUP");

                    // File.renameTo just returns false when the backup folder does not exist, so
                    // no exists check is needed before it.
                    data_backup_directory.renameTo(new File(data_path));
                    obb_backup_directory.renameTo(new File(obb_path));
                }

            }
        });
        restoreBackup.start();

    }


    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity, and then nothing happens. FLAG_ACTIVITY_NEW_TASK starts the game in its own task.
     */
    private void launchApp(String package_name) {
        PackageManager packageManager = getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(package_name);

        if (launchIntent != null) {
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
        }
    }

    /**
     * Starts MyService each time the activity leaves the screen, before the superclass stop runs.
     */
    @Override
    protected void onStop() {
        Intent intent = new Intent(getApplicationContext(), MyService.class);
        startService(intent);
        super.onStop();
    }


    /**
     * Runs the same folder-rename restore as onResume, on a new thread started after the
     * superclass teardown; prefs is still set, so the saved package can be read.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Thread restoreBackup = new Thread(new Runnable() {
            @Override
            public void run() {

                String game = prefs.getGfxVersion();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + "_" + game);
                    DocumentFile data_folder = DocumentFile.fromTreeUri(getApplicationContext(), uri);

                    Uri uri_obb = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fobb/document/primary%3AAndroid%2Fobb%2F%2F" + "_" + game);
                    DocumentFile obb_folder = DocumentFile.fromTreeUri(getApplicationContext(), uri_obb);


                    if (data_folder.exists()) {
                        data_folder.renameTo(game);
                    }

                    if (obb_folder.exists()) {
                        obb_folder.renameTo(game);

                    }

                } else {

                    String data_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + game;
                    File data_backup_directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + game + "BAKUP");

                    String obb_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + game;
                    File obb_backup_directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + "e5Fty6paBACKUP" + game + "BAKUP");

                    data_backup_directory.renameTo(new File(data_path));
                    obb_backup_directory.renameTo(new File(obb_path));
                }

            }
        });
        restoreBackup.start();

    }

    /**
     * Copies the game's UserCustom.ini into the backup document through the staging file
     * .Config/yuy.txt. When yuy.txt is missing, it only creates it and returns, so copying starts
     * on the next call; backUserCustom's first block creates it beforehand. A null source also
     * copies nothing.
     */
    public void backUpUserCustomUri(DocumentFile source, DocumentFile dest) throws IOException {


        Uri uri2 = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2F");
        DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), uri2);

        if(documentFile.findFile("yuy.txt") !=null){
            List<String> x = new ArrayList<>();
            List<List<String>> w = new ArrayList<>();
            Uri uri3 = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2Fyuy.txt");

            DocumentFile src3 = DocumentFile.fromTreeUri(getApplicationContext(), uri3);

            // The whole source is read into memory, trimmed, and written to yuy.txt with mode
            // "wt", which truncates any earlier content.
            if (source != null) {
                StringBuilder strb = new StringBuilder();
                InputStream is = getContentResolver().openInputStream(source.getUri());
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = br.readLine()) != null) {
                    strb.append(line).append('\n');
                }
                br.close();

                OutputStream out = getContentResolver().openOutputStream(src3.getUri(), "wt");

                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
                writer.write(strb.toString().trim());
                writer.flush();
                writer.close();

                InputStream is2 = getContentResolver().openInputStream(src3.getUri());
                BufferedReader br2 = new BufferedReader(new InputStreamReader(is2));
                String line2;


                // Trimmed non-blank lines are gathered in x, and a blank line empties x. After
                // each line read, the destination is reopened with "wt" and rewritten with x
                // joined by newlines, with no trailing newline.
                while ((line2 = br2.readLine()) != null) {
                    if (!line2.trim().isEmpty()) {
                        x.add(line2.trim());

                    } else {
                        w.add(x);

                        x.clear();
                        Log.d("f43", "" + line2.trim());

                    }

                    /*Now its time to write in user custom*/

                    try {
                        // Mode "wt" truncates the destination before writing, so each rewrite
                        // replaces what the previous one left.
                        OutputStream out2 = getContentResolver().openOutputStream(dest.getUri(),"wt");

                        BufferedWriter writer1 = new BufferedWriter(new OutputStreamWriter(out2));


                        int sz=x.size();

                        for(int i=0;i<sz;i++) {
                            writer1.write(x.get(i).toString());
                            if(i<sz-1)
                                writer1.write("\n");
                        }
                        writer1.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                Log.d("hello22", "" + x);

            }


        }else{
            documentFile.createFile("*/*", "yuy.txt");
        }

    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * File-based counterpart of backUpUserCustomUri for API 29 and below. It empties the staging
     * file yuy.txt, copies the source into it line by line, then reads it back, gathering trimmed
     * non-blank lines and rewriting dest after each line, as the Uri version does. A missing
     * source is swallowed; yuy.txt stays empty, and dest is untouched because the read loop gets
     * no lines.
     */
    public void backUpUserCustom(File source, File dest) throws IOException {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/yuy.txt";
        File file = new File(path);
        // Opening a FileWriter in non-append mode and closing it at once empties yuy.txt before
        // the copy.
        FileWriter writer2 = new FileWriter(file, false);
        writer2.close();


        List<String> x = new ArrayList<>();
        List<List<String>> w = new ArrayList<>();


        try {
            Scanner scr = new Scanner(source);
            // Each source line is written with a trailing newline, so blank lines in the source
            // survive as separators for the read-back loop.
            PrintWriter pr = new PrintWriter(file);
            while (scr.hasNext()) {
                String str = scr.nextLine();
                if (str != "\n\n") {
                    pr.write(str);
                    pr.write("\n");
                }

            }
            scr.close();
            pr.close();

        } catch (FileNotFoundException e) {
        }


        BufferedReader br = new BufferedReader(new FileReader(file));
        String line;
        while ((line = br.readLine()) != null) {
            Log.d("h33", "hk" + line.trim());
            if (!line.trim().isEmpty()) {
                x.add(line.trim());
            } else {
                w.add(x);
                Log.d("f22", "" + line.trim().trim());
                x.clear();
            }

            /*Now its time to write in user custom*/

            FileWriter writer = new FileWriter(dest);


            int sz = x.size();

            for (int i = 0; i < sz; i++) {
                writer.write(x.get(i).toString());
                if (i < sz - 1)
                    writer.write("\n");
            }
            writer.close();

        }
        br.close();
        Log.d("hello22", "" + x);
    }

    /**
     * Runs only on API 30 and up. When the StorageAccess prefs hold "denied" for
     * storageAccessFramework, or have no value, StoragePermission is started.
     */
    private void openSAFActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            String fileAccess = sharedPreferences.getString("fileAccess", "denied");
            String storageAccessFramework = sharedPreferences.getString("storageAccessFramework", "denied");
            Log.d("uftorageAccessFramework", "" + storageAccessFramework);
            if (storageAccessFramework.equals("denied")) {
                startActivity(new Intent(getApplicationContext(), StoragePermission.class));
                Log.d("ss33", "" + storageAccessFramework);

            } else {
                Log.d("ss33", "" + storageAccessFramework);

            }
        }
    }

    /**
     * Backs up UserCustom.ini of each of the five fixed game packages into .Config/<package>.ini,
     * creating the backup when missing. API 30 and up uses tree URIs through backUpUserCustomUri;
     * older versions use File paths through backUpUserCustom. Both run on a background thread and
     * skip any game whose UserCustom.ini does not exist.
     */
    private void backUserCustom() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {


            Thread back = new Thread(new Runnable() {
                @Override
                public void run() {
                    Uri ig_user_custom = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.tencent.ig%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FConfig%2FAndroid%2FUserCustom.ini");
                    DocumentFile documentFile_ig_user_custom = DocumentFile.fromTreeUri(getApplicationContext(), ig_user_custom);
                    Uri configFolderUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config");
                    DocumentFile configFolder = DocumentFile.fromTreeUri(getApplicationContext(), configFolderUri);
                    Uri ig_backup = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2Fcom.tencent.ig.ini");
                    DocumentFile documentFile_ig_backup = DocumentFile.fromTreeUri(getApplicationContext(), ig_backup);


                    Uri yuy_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config");
                    DocumentFile yuyFolder = DocumentFile.fromTreeUri(getApplicationContext(), yuy_folder_uri);
                    if (documentFile_ig_user_custom.exists()) {
                        // yuy.txt is created here only when the first game's file exists.
                        // Otherwise the first backUpUserCustomUri call creates it and copies
                        // nothing for that game.
                        if (yuyFolder.findFile("yuy.txt") == null) {
                            yuyFolder.createFile("*/*", "yuy.txt");

                        }
                        if (!documentFile_ig_backup.exists()) {
                            // When no backup exists yet, a new document is created and the copy
                            // goes into it.
                            DocumentFile file = configFolder.createFile("*/*", "com.tencent.ig.ini");
                            try {
                                backUpUserCustomUri(documentFile_ig_user_custom, file);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        } else {
                            try {
                                backUpUserCustomUri(documentFile_ig_user_custom, documentFile_ig_backup);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        }


                    }


                    Uri vng_user_custom = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.vng.pubgmobile%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FConfig%2FAndroid%2FUserCustom.ini");
                    DocumentFile documentFile_vng_user_custom = DocumentFile.fromTreeUri(getApplicationContext(), vng_user_custom);
                    Uri configFolderUri2 = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config");
                    DocumentFile configFolder2 = DocumentFile.fromTreeUri(getApplicationContext(), configFolderUri2);
                    Uri vng_backup = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2Fcom.vng.pubgmobile.ini");
                    DocumentFile documentFile_vng_backup = DocumentFile.fromTreeUri(getApplicationContext(), vng_backup);
                    if (documentFile_vng_user_custom.exists()) {
                        if (!documentFile_vng_backup.exists()) {
                            DocumentFile file = configFolder2.createFile("*/*", "com.vng.pubgmobile.ini");
                            try {
                                backUpUserCustomUri(documentFile_vng_user_custom, file);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        } else {
                            try {
                                backUpUserCustomUri(documentFile_vng_user_custom, documentFile_vng_backup);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        }
                    }


                    Uri korean_user_custom = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.pubg.krmobile%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FConfig%2FAndroid%2FUserCustom.ini");
                    DocumentFile documentFile_korean_user_custom = DocumentFile.fromTreeUri(getApplicationContext(), korean_user_custom);
                    Uri configFolderUri3 = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config");
                    DocumentFile configFolder3 = DocumentFile.fromTreeUri(getApplicationContext(), configFolderUri3);
                    Uri korean_backup = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2Fcom.pubg.krmobile.ini");
                    DocumentFile documentFile_korean_backup = DocumentFile.fromTreeUri(getApplicationContext(), korean_backup);
                    if (documentFile_korean_user_custom.exists()) {
                        if (!documentFile_korean_backup.exists()) {
                            DocumentFile file = configFolder3.createFile("*/*", "com.pubg.krmobile.ini");
                            try {
                                backUpUserCustomUri(documentFile_korean_user_custom, file);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        } else {
                            try {
                                backUpUserCustomUri(documentFile_korean_user_custom, documentFile_korean_backup);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        }
                    }


                    Uri imobile_user_custom = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.pubg.imobile%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FConfig%2FAndroid%2FUserCustom.ini");
                    DocumentFile documentFile_imobile_user_custom = DocumentFile.fromTreeUri(getApplicationContext(), imobile_user_custom);
                    Uri configFolderUri4 = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config");
                    DocumentFile configFolder4 = DocumentFile.fromTreeUri(getApplicationContext(), configFolderUri4);
                    Uri imobile_backup = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2Fcom.pubg.imobile.ini");
                    DocumentFile documentFile_imobile_backup = DocumentFile.fromTreeUri(getApplicationContext(), imobile_backup);
                    if (documentFile_imobile_user_custom.exists()) {
                        if (!documentFile_imobile_backup.exists()) {
                            DocumentFile file = configFolder4.createFile("*/*", "com.pubg.imobile.ini");
                            try {
                                backUpUserCustomUri(documentFile_imobile_user_custom, file);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        } else {
                            try {
                                backUpUserCustomUri(documentFile_imobile_user_custom, documentFile_imobile_backup);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        }
                    }


                    Uri rekoo_user_custom = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.rekoo.pubgm%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FConfig%2FAndroid%2FUserCustom.ini");
                    DocumentFile documentFile_rekoo_user_custom = DocumentFile.fromTreeUri(getApplicationContext(), rekoo_user_custom);
                    Uri configFolderUri5 = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config");
                    DocumentFile configFolder5 = DocumentFile.fromTreeUri(getApplicationContext(), configFolderUri5);
                    Uri rekoo_backup = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2Fcom.rekoo.pubgm.ini");
                    DocumentFile documentFile_rekoo_backup = DocumentFile.fromTreeUri(getApplicationContext(), rekoo_backup);
                    if (documentFile_rekoo_user_custom.exists()) {
                        if (!documentFile_rekoo_backup.exists()) {
                            DocumentFile file = configFolder5.createFile("*/*", "com.rekoo.pubgm.ini");
                            try {
                                backUpUserCustomUri(documentFile_rekoo_user_custom, file);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        } else {
                            try {
                                backUpUserCustomUri(documentFile_rekoo_user_custom, documentFile_rekoo_backup);
                            } catch (
                                    IOException e) {

                                // Unexpected error
                                System.out.println("OOPS! File could not read!");
                            }
                        }
                    }

                }
            });
            back.start();


        } else {
            // The same five games on plain File paths. Backups are written straight to their path,
            // since FileWriter creates a missing file in an existing folder.
            Thread back2 = new Thread(new Runnable() {
                @Override
                public void run() {

                    String ig_user_custom = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini";
                    File dir = new File(ig_user_custom);
                    String cr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/com.tencent.ig.ini";
                    File dir2 = new File(cr);
                    if (dir.exists()) {
                        try {
                            backUpUserCustom(dir, dir2);
                        } catch (
                                IOException e) {

                            // Unexpected error
                            System.out.println("OOPS! File could not read!");
                        }
                    }

                    String korean_user_custom = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.pubg.krmobile/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini";
                    File dir3 = new File(korean_user_custom);
                    String cr2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/com.pubg.krmobile.ini";
                    File dir4 = new File(cr2);
                    if (dir3.exists()) {
                        try {
                            backUpUserCustom(dir3, dir4);
                        } catch (
                                IOException e) {

                            // Unexpected error
                            System.out.println("OOPS! File could not read!");
                        }
                    }

                    String rekoo_user_custom = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.rekoo.pubgm/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini";
                    File dir5 = new File(rekoo_user_custom);
                    String cr3 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/com.rekoo.pubgm.ini";
                    File dir6 = new File(cr3);
                    if (dir5.exists()) {
                        try {
                            backUpUserCustom(dir5, dir6);
                        } catch (
                                IOException e) {

                            // Unexpected error
                            System.out.println("OOPS! File could not read!");
                        }
                    }


                    String imobile_user_custom = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.pubg.imobile/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini";
                    File dir7 = new File(imobile_user_custom);
                    String cr4 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/com.pubg.imobile.ini";
                    File dir8 = new File(cr4);
                    if (dir7.exists()) {
                        try {
                            backUpUserCustom(dir7, dir8);
                        } catch (
                                IOException e) {

                            // Unexpected error
                            System.out.println("OOPS! File could not read!");
                        }
                    }

                    String vng_user_custom = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.vng.pubgmobile/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini";
                    File dir9 = new File(vng_user_custom);
                    String cr5 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/com.vng.pubgmobile.ini";
                    File dir10 = new File(cr5);
                    if (dir9.exists()) {
                        try {
                            backUpUserCustom(dir9, dir10);
                        } catch (
                                IOException e) {

                            // Unexpected error
                            System.out.println("OOPS! File could not read!");
                        }
                    }


                }
            });
            back2.start();
        }
    }

    /**
     * Makes the app's folder chain: the package folder under Android/data, its .Config folder,
     * .Config/Assests and four asset subfolders inside it. API 30 and up goes through tree
     * documents, and each level is created before the next level's children are looked up. Older
     * versions use mkdirs.
     */
    private void createDirectory() {

        File mainfolder = new File(Strings.APP_FOLDER_ANDROID_10);
        DocumentFile appFolder = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool"));
        DocumentFile dataFolder = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata"));
        DocumentFile assetsFolder = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2FAssests"));
        DocumentFile configFolder = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (!appFolder.exists()) {
                dataFolder.createDirectory("com.lorririx.progfxtool");


            }
            if (appFolder.findFile(".Config")==null ) {
                appFolder.createDirectory(".Config");
            }
            if (configFolder.findFile("Assests") ==null) {
                configFolder.createDirectory("Assests");
            }
            if (assetsFolder.findFile("BlackSky") ==null) {
                assetsFolder.createDirectory("BlackSky");
            }

            if (assetsFolder.findFile("Livik") ==null) {
                assetsFolder.createDirectory("Livik");
            }
            if (assetsFolder.findFile("Erangle") == null) {
                assetsFolder.createDirectory("Erangle");
            }
            if (assetsFolder.findFile("Sanhok") == null) {
                assetsFolder.createDirectory("Sanhok");
            }


        } else {

            File blackskydir = new File(Strings.APP_FOLDER_ANDROID_10 + "Assests/BlackSky");
            File livikdir = new File(Strings.APP_FOLDER_ANDROID_10 + "Assests/Livik");
            File erangledir = new File(Strings.APP_FOLDER_ANDROID_10 + "Assests/Erangle");
            File sanhokdir = new File(Strings.APP_FOLDER_ANDROID_10 + "Assests/Sanhok");
            // mkdirs builds every missing parent, so each call works even when the app folder is
            // absent.
            if (!mainfolder.exists())
                mainfolder.mkdirs();
            if (!blackskydir.exists())
                blackskydir.mkdirs();
            if (!livikdir.exists())
                livikdir.mkdirs();
            if (!erangledir.exists())
                erangledir.mkdirs();
            if (!sanhokdir.exists())
                sanhokdir.mkdirs();

        }
    }

    /**
     * Handles the request with code 101. On denial, or an empty result when the request was
     * interrupted, it shows a toast. On grant it makes the .Config folder and starts this activity
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();

            } else {
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config");
                if (!dir.exists())
                    dir.mkdirs();
                // getIntent returns the intent that started this activity, which is reused to
                // start it again.
                Intent i = getIntent();
                startActivity(i);

            }
        }
    }




    /**
     * Explains why the permission is needed and, on Allow, requests PERMISSIONS with code 101,
     * which onRequestPermissionsResult handles.
     */
    private void storagePermissionDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle("Permission Required!");

        builder.setMessage("Allow storage permission to apply these settings.");


        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                ActivityCompat.requestPermissions(context, PERMISSIONS, 101);


            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        builder.show();

    }

    /**
     * Replaces SaveGames/active.sav with the bundled raw resource R.raw.a, creating the folder if
     * needed. Copy errors are swallowed. The finally block closes whichever streams are still
     * open; setting them to null after a normal close keeps it from closing them twice.
     */
    public static void copyActive(File sourceLocation, Context context) throws FileNotFoundException {
        if (!sourceLocation.exists())
            sourceLocation.mkdirs();
        // The old file is deleted first, so FileOutputStream starts from an empty file.
        File dir = new File(sourceLocation + "/active.sav");
        if (dir.exists()) {
            dir.delete();
        }


        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getResources().openRawResource(R.raw.a);
            out = new FileOutputStream(dir);
            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            in = null;
            // write the output file
            out.flush();
            out.close();

            out = null;


        } catch (Exception e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }

        }
    }


    /**
     * Builds the child URI by appending an encoded slash and active.sav to the folder URI. It
     * deletes any existing file, creates it again and streams R.raw.a into it in 1024-byte chunks
     * through the content resolver. Unlike copyActive, errors reach the caller.
     */
    public static void copyUri(DocumentFile sourceLocation, Context context) throws IOException {
        // %2F is the encoded slash of a document id, so the string names the child document
        // directly without listing the folder.
        Uri uri21 = Uri.parse(sourceLocation.getUri() + "%2Factive.sav");
        DocumentFile savedGames = DocumentFile.fromTreeUri(context, uri21);
        if (savedGames.exists()) {
            savedGames.delete();
        }


        if (!savedGames.exists()) {
            sourceLocation.createFile("*/*", "active.sav");


        }
        InputStream fis = context.getResources().openRawResource(R.raw.a);
        BufferedInputStream bis = new BufferedInputStream(fis);
        OutputStream fos = context.getContentResolver().openOutputStream(savedGames.getUri());
        BufferedOutputStream bos = new BufferedOutputStream(fos);

        byte[] data = new byte[1024];
        int size;
        while ((size = bis.read(data)) > 0) {
            bos.write(data, 0, size);
        }
        bis.close();
        bos.close();


    }

    /**
     * Picks a bundled save by FPS label and writes it as Active.sav in the game's SaveGames
     * folder: Default and 60FPS share cnormal, while 30, 40 and 90 each have their own. It runs on
     * the caller's thread. On API 30 and up the SaveGames folder must already exist, which
     * createDir ensures.
     */
    void applyIpadViewNormal(String fps, String ipadView) {

        if (fps.equals("Default") && ipadView.equals("Normal")) {


            is = getResources().openRawResource(R.raw.cnormal);


        } else if (fps.equals("30FPS") && ipadView.equals("Normal")) {

            is = getResources().openRawResource(R.raw.anormal);

        } else if (fps.equals("40FPS") && ipadView.equals("Normal")) {

            is = getResources().openRawResource(R.raw.bnormal);

        } else if (fps.equals("60FPS") && ipadView.equals("Normal")) {

            is = getResources().openRawResource(R.raw.cnormal);

        } else if (fps.equals("90FPS (If supported)") && ipadView.equals("Normal")) {

            is = getResources().openRawResource(R.raw.dnormal);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames");
            DocumentFile savedGamesDir = DocumentFile.fromTreeUri(MainActivity.this, uri);

            try {
                copyLockFpsFromUri(savedGamesDir, getApplicationContext(), is, "Active.sav");
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
            File dir = new File(Strings.DATA_FOLDER_ANDROID_10 + version + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames");
            try {
                copyLockFps(dir, is, "Active.sav");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Same as applyIpadViewNormal with the high variants; Default and 60FPS share chigh.
     */
    void applyIpadViewHigh(String fps, String ipadView) {


        if (fps.equals("Default") && ipadView.equals("High")) {


            is = getResources().openRawResource(R.raw.chigh);


        } else if (fps.equals("30FPS") && ipadView.equals("High")) {

            is = getResources().openRawResource(R.raw.ahigh);

        } else if (fps.equals("40FPS") && ipadView.equals("High")) {

            is = getResources().openRawResource(R.raw.bhigh);

        } else if (fps.equals("60FPS") && ipadView.equals("High")) {

            is = getResources().openRawResource(R.raw.chigh);

        } else if (fps.equals("90FPS (If supported)") && ipadView.equals("High")) {

            is = getResources().openRawResource(R.raw.dhigh);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames");
            DocumentFile savedGamesDir = DocumentFile.fromTreeUri(MainActivity.this, uri);

            try {
                copyLockFpsFromUri(savedGamesDir, getApplicationContext(), is, "Active.sav");
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            File dir = new File(Strings.DATA_FOLDER_ANDROID_10 + version + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames");
            try {
                copyLockFps(dir, is, "Active.sav");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Writes the lock-FPS variant of Active.sav chosen by FPS label, with Default and 60FPS
     * sharing coff. On API 30 and up it replaces Active.sav only when one already exists, and
     * otherwise closes the stream unused. Below API 30 it always writes, creating SaveGames if
     * needed.
     */
    void applyActiveLockFps() {

        /*Copy active*/

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (fps_string.equals("Default")) {


                is = getResources().openRawResource(R.raw.coff);


            } else if (fps_string.equals("30FPS")) {

                is = getResources().openRawResource(R.raw.aoff);

            } else if (fps_string.equals("40FPS")) {

                is = getResources().openRawResource(R.raw.boff);

            } else if (fps_string.equals("60FPS")) {

                is = getResources().openRawResource(R.raw.coff);

            } else if (fps_string.equals("90FPS (If supported)")) {

                is = getResources().openRawResource(R.raw.doff);
            }

            Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FSaveGames");
            DocumentFile savedGamesDir = DocumentFile.fromTreeUri(MainActivity.this, uri);
            // findFile lists the folder, so a null result means there is no Active.sav to replace
            // yet.
            DocumentFile activeFile = savedGamesDir.findFile("Active.sav");
            if (activeFile != null) {
                try {
                    copyLockFpsFromUri(savedGamesDir, getApplicationContext(), is, "Active.sav");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        } else {

            if (fps_string.equals("Default")) {


                is = getResources().openRawResource(R.raw.coff);


            } else if (fps_string.equals("30FPS")) {

                is = getResources().openRawResource(R.raw.aoff);

            } else if (fps_string.equals("40FPS")) {

                is = getResources().openRawResource(R.raw.boff);

            } else if (fps_string.equals("60FPS")) {

                is = getResources().openRawResource(R.raw.coff);

            } else if (fps_string.equals("90FPS (If supported)")) {

                is = getResources().openRawResource(R.raw.doff);
            }

            File dir = new File(Strings.DATA_FOLDER_ANDROID_10 + version + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames");
            try {
                copyLockFps(dir, is, "Active.sav");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Replaces name inside the folder. The child URI is built by appending an encoded slash and
     * the name; an existing file is deleted, the listing is queried again and the file recreated,
     * and then the caller's stream is copied in 1024-byte chunks. Both streams are closed here, so
     * the caller cannot reuse its stream.
     */
    public static void copyLockFpsFromUri(DocumentFile sourceLocation, Context context, InputStream is, String name) throws IOException {
        DocumentFile savedGames1 = DocumentFile.fromTreeUri(context, sourceLocation.getUri());
        DocumentFile savedGames = DocumentFile.fromTreeUri(context, Uri.parse(sourceLocation.getUri() + "%2F" + name));
        if (savedGames1.findFile(name) != null) {
            savedGames.delete();
        }

        // This second findFile runs after the delete, so it sees the file gone and the create goes
        // ahead.
        if (savedGames1.findFile(name) == null) {
            sourceLocation.createFile("*/*", name);


        }
        Log.d("w22", sourceLocation.getUri() + "%2F" + name);

        BufferedInputStream bis = new BufferedInputStream(is);
        OutputStream fos = context.getContentResolver().openOutputStream(savedGames.getUri());
        BufferedOutputStream bos = new BufferedOutputStream(fos);

        byte[] data = new byte[1024];
        int size;
        while ((size = bis.read(data)) > 0) {
            bos.write(data, 0, size);
        }
        bis.close();
        bos.close();


    }

    /**
     * File counterpart of copyLockFpsFromUri: it makes the folder, deletes any old file of that
     * name, and copies the given stream in, closing it. Copy errors are swallowed.
     */
    public static void copyLockFps(File sourceLocation, InputStream is, String name) throws FileNotFoundException {
        if (!sourceLocation.exists())
            sourceLocation.mkdirs();
        File dir = new File(sourceLocation + "/" + name);
        if (dir.exists()) {
            dir.delete();
        }


        InputStream in = is;
        OutputStream out = null;
        try {
            out = new FileOutputStream(dir);
            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            in = null;
            // write the output file
            out.flush();
            out.close();

            out = null;


        } catch (Exception e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Copies the black-sky pak from the app's Assests/BlackSky folder into the game's Saved/Paks
     * folder. On API 30 and up it first makes an empty target document, because copyPakUri only
     * opens an existing one. Older versions make Paks with mkdirs and copy with copyPak.
     */
    void applyBlackSky() {
        pubgFolder(version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FPaks");
        DocumentFile documentFile = pubgFolder(version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FPaks");
        // File name taken from the download address at a fixed offset; removeBlackSky uses the
        // same offset, so both name the same file.
        String filename = url_black_sky.substring(78);
        DocumentFile documentFile2 = appFolder("Assests%2FBlackSky%2F" + filename);
        File f2 = new File(Strings.APP_FOLDER_ANDROID_10 + "Assests/BlackSky/" + filename);
        File f3 = new File(Strings.DATA_FOLDER_ANDROID_10 + version + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Paks");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (documentFile.findFile(filename) == null) {
                documentFile.createFile("*/*", filename);
            }
            try {
                copyPakUri(documentFile2, documentFile, getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {

            if (!f3.exists()) {
                f3.mkdirs();
            }


            try {
                copyPak(f2, f3);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Deletes the pak that applyBlackSky writes, found by the same file name, when it is present.
     */
    void removeBlackSky() {

        String filename = url_black_sky.substring(78);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DocumentFile documentFile2 = pubgFolder(version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FPaks%2F" + filename);
            if (documentFile2.exists()) {
                documentFile2.delete();
            }
        } else {
            File f3 = new File(Strings.DATA_FOLDER_ANDROID_10 + version + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Paks/" + filename);
            if (f3.exists()) {
                f3.delete();
            }

        }


    }

    /**
     * Copies sourceLocation into targetLocation under the same file name, making the folder first.
     * Every error, including a missing source, is swallowed, so the caller cannot tell whether
     * anything was written.
     */
    public static void copyPak(File sourceLocation, File targetLocation)
            throws FileNotFoundException {
        if (!targetLocation.exists()) {
            targetLocation.mkdirs();
        }

        InputStream in = null;
        OutputStream out = null;
        try {

            in = new FileInputStream(sourceLocation);
            out = new FileOutputStream(targetLocation + "/" + sourceLocation.getName());

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            // write the output file
            out.flush();
            out.close();


        } catch (Exception e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }

        }
    }

    /**
     * Streams the source document into a child of targetLocation with the same name, built by
     * appending an encoded slash. The child must already exist, as applyBlackSky ensures, because
     * nothing is created here.
     */
    public static void copyPakUri(DocumentFile sourceLocation, DocumentFile targetLocation, Context context)


            throws IOException {
        DocumentFile directory = DocumentFile.fromTreeUri(context, targetLocation.getUri());
        Log.d("w11", "" + sourceLocation.getName());
        DocumentFile savedGames = DocumentFile.fromTreeUri(context, Uri.parse(targetLocation.getUri() + "%2F" + sourceLocation.getName()));

        InputStream fis = context.getContentResolver().openInputStream(sourceLocation.getUri());
        BufferedInputStream bis = new BufferedInputStream(fis);
        OutputStream fos = context.getContentResolver().openOutputStream(savedGames.getUri());
        BufferedOutputStream bos = new BufferedOutputStream(fos);

        byte[] data = new byte[1024];
        int size;
        while ((size = bis.read(data)) > 0) {
            bos.write(data, 0, size);
        }
        bis.close();
        bos.close();

    }


    /**
     * Downloads url into .Config/<path> through tree URIs while a themed horizontal progress
     * dialog shows the percentage and byte counts. An existing file of that name is deleted first,
     * and a file present afterwards marks black sky enabled in Prefs. CANCEL cancels the task and,
     * on API 30 and up, deletes the partial file.
     */
    public void Download(String url, String path) {

        // Everything after the last slash of the address becomes the file name.
        String filename = url.substring(url.lastIndexOf('/') + 1);

        // Only the yes and no night-mode values pick a style; otherwise the dialog from onCreate
        // is reused with whatever settings it already has.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                progressDialog = new ProgressDialog(MainActivity.this, R.style.ProgressDialogNight);
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                progressDialog = new ProgressDialog(MainActivity.this, R.style.ProgressDialogDay);
                break;
        }


        progressDialog.setTitle("Downloading");
        progressDialog.setMessage("Downloading File. Please Wait...");

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.setMax(100);

        progressDialog.setCancelable(false);


        class DownloadFileFromURL extends AsyncTask<String, String, String> {

            /**
             * Before starting background thread
             * Show Progress Bar Dialog
             */
            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the download; the dialog stays indeterminate until
                // the first progress update.
                super.onPreExecute();
                progressDialog.setIndeterminate(true);
                progressDialog.show();

                Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2F" + path);
                DocumentFile dir = DocumentFile.fromTreeUri(MainActivity.this, uri);
                // Deleting here makes the findFile check in doInBackground come back null, so the
                // download is not skipped.
                DocumentFile outFile = dir.findFile(filename);
                if (outFile != null) {
                    outFile.delete();
                }


            }


            @Override
            protected String doInBackground(String... f_url) {
                // Runs off the UI thread. Any error is logged and the method returns null, which
                // onPostExecute ignores.
                int count;
                try {

                    URL urlCon = new URL(f_url[0]);
                    URLConnection connection = urlCon.openConnection();
                    connection.connect();
                    // getting file length
                    int lengthOfFile = connection.getContentLength();
                    InputStream inputStream = new BufferedInputStream(urlCon.openStream(), 8192);

                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2F" + path);
                    DocumentFile dir = DocumentFile.fromTreeUri(MainActivity.this, uri);
                    // A file that still exists is left as it is, and nothing is downloaded.
                    if (dir.findFile(filename) == null) {
                        DocumentFile documentFile = dir.createFile("*/*", filename);
                        // Output stream
                        OutputStream output = getContentResolver().openOutputStream(documentFile.getUri());
                        byte data[] = new byte[1024];

                        long total = 0;

                        // writing

                        while ((count = inputStream.read(data)) != -1) {

                            total += count;
                            // The percentage is total*100/lengthOfFile, done in long arithmetic:
                            // 524288 bytes of a 2097152-byte file gives 25.
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                            progressDialog.setProgressNumberFormat(bytes2String(total) + "/" + bytes2String(lengthOfFile));
                            output.write(data, 0, count);
                        }
                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        inputStream.close();
                    }
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                }

                return null;
            }

            /**
             * Updating progress bar
             */
            @Override
            protected void onProgressUpdate(String... progress) {
                // setting progress percentage
                progressDialog.setProgress(Integer.parseInt(progress[0]));
                // The first update switches the bar from indeterminate to the real percentage.
                progressDialog.setIndeterminate(false);

            }

            /**
             * After completing background task
             * Dismiss the progress dialog
             **/
            @Override
            protected void onPostExecute(String file_url) {
                // dismiss the dialog after the file was downloaded
                progressDialog.dismiss();

                // Black sky is marked enabled once the downloaded file exists.
                Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2F" + path + "%2F" + filename);
                DocumentFile dir2 = DocumentFile.fromTreeUri(MainActivity.this, uri);
                int file_size = Integer.parseInt(String.valueOf(dir2.length()));
                if (dir2.exists()) {
                    prefs.setBlackSkyEnabled(true);
                }

            }

        }

        DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL();

        // Cancel dismisses the dialog, interrupts the task and resets the bar; on API 30 and up
        // the partial file is deleted through appFolder.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL",

                new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        downloadFileFromURL.cancel(true);

                        progressDialog.setIndeterminate(true);
                        progressDialog.setProgress(0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                            DocumentFile file = appFolder(path + "%2F" + filename);
                            if (file.exists()) {
                                file.delete();
                            }


                        }
                    }

                });


        downloadFileFromURL.execute(url);


    }


    /**
     * File-path counterpart of Download. It makes .Config/<path> with mkdirs, writes the download
     * there with FileOutputStream, overwriting any old file, and sets the black-sky flag when the
     * file exists afterwards.
     */
    public void DownloadFile(String url, String path) {
        String filename = url.substring(url.lastIndexOf('/') + 1);
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                progressDialog = new ProgressDialog(MainActivity.this, R.style.ProgressDialogNight);
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                progressDialog = new ProgressDialog(MainActivity.this, R.style.ProgressDialogDay);
                break;
        }
        progressDialog.setMessage("Downloading File. Please Wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setMax(100);
        progressDialog.setTitle("Downloading");

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);


        class DownloadFileFromURL extends AsyncTask<String, String, String> {

            /**
             * Before starting background thread
             * Show Progress Bar Dialog
             */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setIndeterminate(true);
                progressDialog.create();
                progressDialog.show();
            }


            @Override
            protected String doInBackground(String... f_url) {
                int count;
                try {

                    URL urlCon = new URL(f_url[0]);
                    URLConnection connection = urlCon.openConnection();
                    connection.connect();
                    // getting file length
                    int lengthOfFile = connection.getContentLength();
                    InputStream inputStream = new BufferedInputStream(urlCon.openStream(), 8192);



                    // The folder is made on the worker thread, before the output file is opened.
                    File scDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/" + path);
                    if (!scDir.exists()) {
                        scDir.mkdirs();
                    }


                    OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/" + path + "/" + filename);
                    byte data[] = new byte[1024];

                    long total = 0;

                    // writing

                    while ((count = inputStream.read(data)) != -1) {

                        total += count;
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));

                        progressDialog.setProgressNumberFormat(bytes2String(total) + "/" + bytes2String(lengthOfFile));

                        output.write(data, 0, count);
                    }
                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    inputStream.close();

                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                }

                return null;
            }

            /**
             * Updating progress bar
             */
            @Override
            protected void onProgressUpdate(String... progress) {
                // setting progress percentage
                progressDialog.setIndeterminate(false);
                progressDialog.setProgress(Integer.parseInt(progress[0]));


            }

            /**
             * After completing background task
             * Dismiss the progress dialog
             **/
            @Override
            protected void onPostExecute(String file_url) {
                // dismiss the dialog after the file was downloaded
                progressDialog.dismiss();

                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/" + path + "/" + filename);
                if (file.exists()) {
                    prefs.setBlackSkyEnabled(true);
                }

            }

        }

        DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL();


        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL",

                new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        downloadFileFromURL.cancel(true);

                        progressDialog.setIndeterminate(true);
                        progressDialog.setProgress(0);
                        // Only below API 30 is the partial file deleted, through its File path.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorririx.progfxtool/.Config/" + path + "/" + filename);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }

                });


        downloadFileFromURL.execute(url);


    }

    /**
     * Formats a byte count with at most two decimals in the largest unit it reaches: 1536 gives
     * "1.5 KB", and 5000000 gives "4.77 MB" because 5000000 / 1048576 = 4.768. Values under 1024
     * stay in bytes, and a formatting error falls back to the plain number.
     */
    public static String bytes2String(long sizeInBytes) {

        NumberFormat nf = new DecimalFormat();
        nf.setMaximumFractionDigits(2);

        try {
            if (sizeInBytes < SPACE_KB) {
                return nf.format(sizeInBytes) + " Byte(s)";
            } else if (sizeInBytes < SPACE_MB) {
                return nf.format(sizeInBytes / SPACE_KB) + " KB";
            } else if (sizeInBytes < SPACE_GB) {
                return nf.format(sizeInBytes / SPACE_MB) + " MB";
            } else if (sizeInBytes < SPACE_TB) {
                return nf.format(sizeInBytes / SPACE_GB) + " GB";
            } else {
                return nf.format(sizeInBytes / SPACE_TB) + " TB";
            }
        } catch (Exception e) {
            return sizeInBytes + " Byte(s)";
        }

    }


    /**
     * Resolves a document under this app's .Config folder. name must already be percent-encoded,
     * with %2F for each slash.
     */
    private DocumentFile appFolder(String name) {
        DocumentFile dir = DocumentFile.fromTreeUri(MainActivity.this, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2F%2F" + name));
        return dir;
    }


    /**
     * Resolves a document under Android/data. Callers pass the package name followed by encoded
     * path segments.
     */
    private DocumentFile pubgFolder(String name) {
        DocumentFile dir = DocumentFile.fromTreeUri(MainActivity.this, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + name));
        return dir;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_options, menu);
        return true;
    }

    /**
     * Rate first tries the store's market scheme and falls back to the web address when no app
     * handles it. Share offers the app's store address as plain text through a chooser.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.privacy_menu:
                Intent privacy_intent = new Intent(getApplicationContext(), PrivacyActivity.class);
                startActivity(privacy_intent);
                return true;
            case R.id.terms_menu:
                Intent terms = new Intent(getApplicationContext(), TermsActivity.class);
                startActivity(terms);
                return true;
            case R.id.rate_us:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case R.id.share_menu:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.lorririx.progfxtool");
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                startActivity(shareIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Only resumes an immediate update that is already in progress; an update that is merely
     * available starts nothing here.
     */
    private void checkForUpdate() {
        // Returns a task that resolves to the app update info.
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an in-app update is already running, resume the update.
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, RC_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * On API 30 and up, walks the game's folder chain under Android/data and creates each missing
     * level: the package folder, files, UE4Game, two nested ShadowTrackerExtra folders, Saved,
     * then Config, SaveGames and Paks inside Saved, and Config/Android. Below API 30 it creates
     * nothing and only requests the storage permission when it is missing.
     */
    private void createDir(String version) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Uri data_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata");
            DocumentFile data_folder = DocumentFile.fromTreeUri(this, data_folder_uri);//application data folder

            Uri game_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version);
            DocumentFile game_folder = DocumentFile.fromTreeUri(this, game_folder_uri);//application game folder...

            Uri files_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles");
            DocumentFile files_folder = DocumentFile.fromTreeUri(this, files_folder_uri);// files folder

            Uri uegame_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game");
            DocumentFile uegame_folder = DocumentFile.fromTreeUri(this, uegame_folder_uri);//uegame folder

            Uri shadowtrackerextra_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra");
            DocumentFile shadowtrackerextra_folder = DocumentFile.fromTreeUri(this, shadowtrackerextra_folder_uri);//shadowtrackerextra folder

            Uri shadowtrackerextra_folder_uri1 = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra");
            DocumentFile shadowtrackerextra_folder1 = DocumentFile.fromTreeUri(this, shadowtrackerextra_folder_uri1);//shadowtrackerextra folder

            Uri saved_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved");
            DocumentFile saved_folder_uri1 = DocumentFile.fromTreeUri(this, saved_folder_uri);//saved folder

            Uri config_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FConfig");
            DocumentFile config_folder = DocumentFile.fromTreeUri(this, config_folder_uri);// config folder

            Uri android_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FConfig%2FAndroid");
            DocumentFile android_folder = DocumentFile.fromTreeUri(this, android_folder_uri);//android folder


            Uri paks_folder_uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FPaks");
            DocumentFile paks_folder = DocumentFile.fromTreeUri(this, paks_folder_uri);

            Uri paks_folder_uri1 = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FPaks%2Fpl");
            DocumentFile paks_folder2 = DocumentFile.fromTreeUri(this, paks_folder_uri1);

            Uri paks_folder_uri2 = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F" + version + "%2Ffiles%2FUE4Game%2FShadowTrackerExtra%2FShadowTrackerExtra%2FSaved%2FPaks%2Fpuffer_temp");
            DocumentFile paks_folder3 = DocumentFile.fromTreeUri(this, paks_folder_uri2);


            // Parents are created before their children are looked up, because each handle points
            // at a fixed URI that only resolves once the folder above it exists.
            if (data_folder.findFile(version) == null)
                data_folder.createDirectory(version);

            if (game_folder.findFile("files") == null)
                game_folder.createDirectory("files");

            if (files_folder.findFile("UE4Game") == null)
                files_folder.createDirectory("UE4Game");

            if (uegame_folder.findFile("ShadowTrackerExtra") == null)
                uegame_folder.createDirectory("ShadowTrackerExtra");

            if (shadowtrackerextra_folder.findFile("ShadowTrackerExtra") == null)
                shadowtrackerextra_folder.createDirectory("ShadowTrackerExtra");// created

            if (shadowtrackerextra_folder1.findFile("Saved") == null)
                shadowtrackerextra_folder1.createDirectory("Saved");// created

            if (saved_folder_uri1.findFile("Config") == null)
                saved_folder_uri1.createDirectory("Config");// created

            if (saved_folder_uri1.findFile("SaveGames") == null)
                saved_folder_uri1.createDirectory("SaveGames");// created


            if (config_folder.findFile("Android") == null)
                config_folder.createDirectory("Android");// created

            if (saved_folder_uri1.findFile("Paks") == null)
                saved_folder_uri1.createDirectory("Paks");// created


        } else {

            // requestPermissions reports back through onRequestPermissionsResult with code 101, as
            // storagePermissionDialog does.
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, 101);
            }

        }
    }

    /**
     * Requests review info asynchronously. On success it is kept for startReview; on failure a
     * toast is shown and reviewInfo stays null.
     */
    void activateReviewInfo() {
        manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();
            } else {
                // There was some problem, continue regardless of the result.
                Toast.makeText(getApplicationContext(), "Failed to start", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Launches the review flow only when review info was fetched; the success listener does
     * nothing further.
     */
    void startReview() {

        if (reviewInfo != null) {
            Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
            flow.addOnSuccessListener(unused -> {
                // The flow has finished. The API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown. Thus, no
                // matter the result, we continue our app flow.
            });
        }
    }

    /**
     * Loads an interstitial into interstitialAd. After a loaded ad is dismissed, another load
     * starts. When loading fails, the field is cleared and a new load is requested at once.
     */
    public void loadAdmobInterstitial(Activity activity) {
        String interstitialAdsIds = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        InterstitialAd.load(activity, interstitialAdsIds, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAdd) {
                interstitialAd = interstitialAdd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loadAdmobInterstitial(activity);

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loadAdmobInterstitial(activity);
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded ad, or starts a load when none is ready; either way one more load is
     * started afterwards.
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            loadAdmobInterstitial(activity);
        }
        loadAdmobInterstitial(activity);

    }



}
