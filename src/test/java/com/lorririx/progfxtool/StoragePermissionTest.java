package com.lorririx.progfxtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final Uri DATA_TREE = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/data");
    private static final Uri OBB_TREE = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/obb");

    @Before
    public void setUp() {
        Host.boot();
        Host.external("Android/data").mkdirs();
        Host.external("Android/obb").mkdirs();
    }

    /** Opened from the main screen, as the start does on a first run. */
    private static StoragePermission open() throws Exception {
        Activity main = Host.launch().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        StoragePermission screen = Robolectric.buildActivity(StoragePermission.class, intent).setup().get();
        Host.idle();
        return screen;
    }

    private static SharedPreferences prefs() {
        return Host.app().getSharedPreferences("StorageAccess", Context.MODE_PRIVATE);
    }

    /** Forgets the screens started so far (the permission request of onCreate among them). */
    private static void drain(StoragePermission screen) {
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
    }

    /** Taps the button and answers the system picker with the given tree, as the user would. */
    private static Intent grant(StoragePermission screen, int button, Uri tree) {
        drain(screen);
        screen.findViewById(button).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        Host.idle();
        return picker;
    }

    private static boolean persisted(Uri tree) {
        return Host.app().getContentResolver().getPersistedUriPermissions().stream()
                .anyMatch(permission -> permission.getUri().equals(tree) && permission.isWritePermission());
    }

    @Test
    public void grantingDataPersistsItAndEnablesObb() throws Exception {
        StoragePermission screen = open();
        Intent picker = grant(screen, R.id.permission_data, DATA_TREE);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertEquals(DocumentsContract.buildDocumentUri(AUTHORITY, "primary:Android/data"), picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        assertTrue(persisted(DATA_TREE));
        assertTrue(prefs().getBoolean("data", false));
        assertFalse(screen.findViewById(R.id.permission_data).isEnabled());
        assertTrue(screen.findViewById(R.id.permission_obb).isEnabled());

        StoragePermission later = Robolectric.buildActivity(StoragePermission.class).setup().get();
        assertFalse(later.findViewById(R.id.permission_data).isEnabled());
        assertTrue(later.findViewById(R.id.permission_obb).isEnabled());
    }

    @Test
    public void dataGrantAlreadyPersistedSkipsPicker() throws Exception {
        Host.app().getContentResolver().takePersistableUriPermission(DATA_TREE,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        StoragePermission screen = open();
        drain(screen);
        screen.findViewById(R.id.permission_data).performClick();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals("allow_access_data", prefs().getString("storageAccessFramework", ""));
        assertTrue(((Button) screen.findViewById(R.id.permission_obb)).isEnabled());
    }

    @Test
    public void grantingObbMakesAppFoldersAndOpensMainScreen() throws Exception {
        StoragePermission screen = open();
        grant(screen, R.id.permission_data, DATA_TREE);
        Intent picker = grant(screen, R.id.permission_obb, OBB_TREE);
        assertEquals(DocumentsContract.buildDocumentUri(AUTHORITY, "primary:Android/obb"), picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        assertTrue(persisted(OBB_TREE));
        assertEquals("allow_access", prefs().getString("storageAccessFramework", ""));
        assertTrue(Host.external("Android/data/com.lorririx.progfxtool/.Config").isDirectory());
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
    }

    @Test
    public void pickingAnotherFolderGrantsNothing() throws Exception {
        Uri other = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Download");
        StoragePermission screen = open();
        grant(screen, R.id.permission_data, other);
        assertFalse(persisted(other));
        assertFalse(prefs().getBoolean("data", false));
        assertFalse(screen.findViewById(R.id.permission_obb).isEnabled());

        grant(screen, R.id.permission_data, DATA_TREE);
        grant(screen, R.id.permission_obb, other);
        assertFalse(persisted(other));
        assertEquals("denied", prefs().getString("storageAccessFramework", "denied"));
        // Only the pickers were started, and no screen of the app.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void storagePermissionAnswerIsRecorded() throws Exception {
        StoragePermission screen = open();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        screen.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
        assertEquals("denied", prefs().getString("fileAccess", ""));

        screen.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.idle();
        assertEquals("allow", prefs().getString("fileAccess", ""));
        assertTrue(Host.external("Android/data/com.lorririx.progfxtool/.Config/yuy.txt").isFile());
    }
}
