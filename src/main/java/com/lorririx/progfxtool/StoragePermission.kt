/*
 * Walks the user through three storage steps in order: the runtime write-storage permission, then
 * a persistable document-tree grant on Android/data, then one on Android/obb. Once the obb grant
 * is held, it moves on to MainActivity. Progress is saved in the "StorageAccess" shared
 * preferences and reflected in the buttons, where obb is enabled only after data has been granted.
 * Each folder picker runs through an Activity Result launcher that accepts only the exact expected
 * tree URI and then persists read and write access. After the obb grant, or after the runtime
 * grant, a background thread uses DocumentFile to create a package-named folder and its ".Config"
 * subfolder inside Android/data.
 */
package com.lorririx.progfxtool

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.documentfile.provider.DocumentFile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StoragePermission : AppCompatActivity() {
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the request
     * made in onCreate.
     */
    val STORAGE_PERMISSION_CODE = 100


    /**
     * Launcher for the Android/data picker. It is registered in a property initializer because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val handleIntentActivityResult =

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Only the Android/data tree itself is taken; another picked folder grants nothing.
                it.data?.data?.takeIf { it == androidTreeUri }?.let {
                    // Persisting the grant keeps it across restarts, so openDirectory later finds
                    // it in persistedUriPermissions and skips the picker.
                    mContentResolver.takePersistableUriPermission(
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // Swaps the buttons so the data step is closed and the obb step is open;
                    // onCreate rebuilds the same state from the "data" flag.
                    findViewById<Button>(R.id.permission_obb).isEnabled = true
                    findViewById<Button>(R.id.permission_data).isEnabled = false



                    // onCreate reads "data" = true on the next launch to restore the button state.
                    val sharedPref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                    val editor = sharedPref.edit()
                    editor.putBoolean("data", true)
                    editor.commit()
                    editor.apply()



                }
            }
        }

    /**
     * Launcher for the obb picker. A folder other than the exact Android/obb tree is ignored:
     * nothing is persisted, nothing is saved and no navigation happens.
     */
    private val handleIntentActivityResultObb =

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.data?.takeIf {
                    it == DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_PROVIDER_AUTHORITY, ANDROID_DOCID_OBB)
                }?.let {
                    mContentResolver.takePersistableUriPermission(
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )


                    val sharedPref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                    val editor = sharedPref.edit()
                    // openDirectory writes "allow_access_data" under the same key, so the key
                    // holds whichever of the two steps ran last.
                    editor.putString("storageAccessFramework", "allow_access")
                    editor.commit()
                    editor.apply()



                    // DocumentFile lookups query the document provider, so they run off the main
                    // thread. Every URI here sits under the Android/data tree, so these calls
                    // depend on the grant persisted in the data step.
                    Thread {
                        val uriOfFolder =
                            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata");
                        val dFile = DocumentFile.fromTreeUri(baseContext, uriOfFolder);
                        // Looking the folder up first means a repeated run does not create it
                        // again.
                        if (dFile!!.findFile("com.lorririx.progfxtool") == null) {
                            dFile.createDirectory("com.lorririx.progfxtool");
                        }

                        // Points at the folder handled just above. Running in sequence on the same
                        // thread guarantees it exists before this lookup.
                        val uriOfFolder2 =
                            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool");
                        val dFile2 = DocumentFile.fromTreeUri(baseContext, uriOfFolder2);
                        if (dFile2!!.findFile(".Config") == null) {
                            dFile2.createDirectory(".Config");
                        }
                    }.start()


                    // CLEAR_TASK together with NEW_TASK removes this activity from the task, so
                    // pressing back in MainActivity does not return here.
                    val intent = Intent(this@StoragePermission, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Yes", "ok")
                    this@StoragePermission.startActivity(intent)
                    // Applies to the startActivity call just above, sliding the new screen in from
                    // the right.
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }

    /**
     * Lazy because contentResolver delegates to the base context, which is only attached after
     * construction, while the launcher properties above are created during construction.
     */
    private val mContentResolver by lazy { contentResolver }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_storage_permission)

        // Asks only when some entry in PERMISSIONS is missing; the answer arrives in
        // onRequestPermissionsResult.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                this, PERMISSIONS,
                STORAGE_PERMISSION_CODE
            )

        }





        openSafUI()

        val dataButton = findViewById<Button>(R.id.permission_data)
        val obbButton = findViewById<Button>(R.id.permission_obb)
        val welcomeText = findViewById<TextView>(R.id.welcome)
        val hintText = findViewById<TextView>(R.id.s)
        // Masking uiMode leaves only the night bits. An undefined night mode matches neither
        // branch, so the layout's text colours stay as they are.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                welcomeText.setTextColor(resources.getColor(R.color.black))
                hintText.setTextColor(resources.getColor(R.color.black))
            }


            Configuration.UI_MODE_NIGHT_YES -> {
                welcomeText.setTextColor(resources.getColor(R.color.white))
                hintText.setTextColor(resources.getColor(R.color.white))
            }
        }

        // Restores the step state: with the Android/data grant recorded, data is disabled and obb
        // enabled. Otherwise the layout's default enabled states stay.
        val prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        val dataGranted = prefs.getBoolean("data", false)
        if (dataGranted) {
            dataButton.isEnabled = false
            obbButton.isEnabled = true
        }




        dataButton.setOnClickListener {
            openDirectory()
        }
        obbButton.setOnClickListener {
            openObbDir()
        }


    }

    /**
     * Builds an indented text listing of a document tree on an IO coroutine and shows it in
     * directoryView when the walk ends.
     */
    private fun displaySafTree(treeUri: Uri, docId: String) {
        val directoryView by lazy { findViewById<TextView>(R.id.directoryView) }
        val sb = StringBuilder()
        var fileCount = 0
        // Starts at -1 so that the first entry into a level brings the indent to 0.
        var currentLevel = -1

        // Walk the tree off the main thread
        GlobalScope.launch(Dispatchers.IO) {

            SafUtils.walkSafTree(mContentResolver, treeUri, docId,
                {
                    // The first callback receives a level signal: a negative value means a
                    // directory was left, anything else means one was entered.
                    if (it < 0) currentLevel--
                    else {
                        currentLevel++
                        GlobalScope.launch(Dispatchers.Main) {
                            directoryView.text = getString(R.string.app_name, fileCount)
                        }
                    }
                }
            ) {
                fileCount++

                val name = it.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                val mime = it.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)
                val nameVal = it.getString(name)
                val mimeVal = it.getString(mime)
                // Indent width is currentLevel times INDENT. For example, at level 2 the line gets
                // "> " followed by 8 spaces before the name.
                sb.append(
                    "> ${" ".repeat(currentLevel * INDENT)}" +
                            "$nameVal ($mimeVal)\n"
                )

                false
            }

            // Update UI when done
            GlobalScope.launch(Dispatchers.Main) {


                directoryView.text = sb.toString()

            }
        }
    }


    companion object {
        /**
         * Document IDs of the external storage provider take the form "volume:path", here on the
         * primary volume.
         */
        const val ANDROID_DOCID = "primary:Android/data"
        const val ANDROID_DOCID_OBB = "primary:Android/obb"
        const val EXTERNAL_STORAGE_PROVIDER_AUTHORITY = "com.android.externalstorage.documents"
        /**
         * Document URIs serve as the picker's starting location, while tree URIs are what the
         * picker returns and what grants are persisted on.
         */
        private val androidUri = DocumentsContract.buildDocumentUri(
            EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
            ANDROID_DOCID
        )
        val androidTreeUri = DocumentsContract.buildTreeDocumentUri(
            EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
            ANDROID_DOCID
        )
        const val INDENT = 4
    }



    /**
     * If a persisted write grant on the exact Android/data tree already exists, updates the saved
     * state and the buttons without a picker. Otherwise it opens the picker on the primary volume,
     * starting at Android/data.
     */
    private fun openDirectory() {

        val pickerInitialUri = DocumentsContract.buildDocumentUri(
            EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
            ANDROID_DOCID
        )
        val treeUri = DocumentsContract.buildTreeDocumentUri(
            EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
            ANDROID_DOCID
        )
        Log.d("asd33", "" + treeUri)

        // Holds only the grants this app has persisted. A match needs both the exact tree URI and
        // write access, so a read-only grant or a grant on a parent folder does not count.
        val persistedUriPermissions = mContentResolver.persistedUriPermissions
        if (persistedUriPermissions.find {
                it.uri == treeUri && it.isWritePermission
            } != null) {

            val sharedPref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putString("storageAccessFramework", "allow_access_data")
            editor.commit()
            editor.apply()

            findViewById<Button>(R.id.permission_data).isEnabled = false
            findViewById<Button>(R.id.permission_obb).isEnabled = true

        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) TODO("VERSION.SDK_INT < Q")
            else {
                // createOpenDocumentTreeIntent exists only from API 29, which is why the version
                // check comes first. EXTRA_INITIAL_URI tells the picker where to open.
                val intent = primaryVolume.createOpenDocumentTreeIntent()
                    .putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri)

                handleIntentActivityResult.launch(intent)
            }
        }



    }

    /**
     * Same pattern as openDirectory for Android/obb. When the grant already exists, it starts
     * MainActivity without the clear-task flags, so this activity stays in the back stack.
     */
    private fun openObbDir() {
        val pickerInitialUri = DocumentsContract.buildDocumentUri(
            EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
            ANDROID_DOCID_OBB
        )
        val treeUri = DocumentsContract.buildTreeDocumentUri(
            EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
            ANDROID_DOCID_OBB
        )
        Log.d("asd33", "" + treeUri)

        val persistedUriPermissions = mContentResolver.persistedUriPermissions
        if (persistedUriPermissions.find {
                it.uri == treeUri && it.isWritePermission
            } != null) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)

        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) TODO("VERSION.SDK_INT < Q")
            else {
                val intent = primaryVolume.createOpenDocumentTreeIntent()
                    .putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri)

                handleIntentActivityResultObb.launch(intent)
            }
        }

    }

    /**
     * Re-read from StorageManager on every access instead of being cached.
     */
    private val primaryVolume: StorageVolume
        get() {
            val sm = getSystemService(Context.STORAGE_SERVICE) as StorageManager

            return sm.primaryStorageVolume
        }

    private fun openSafUI() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE).apply {
            type = "*/*" // any file
        }
    }

    /**
     * The runtime permissions checked at startup, currently a single entry.
     */
    var PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE ,

        )

    /**
     * Returns true only if every entry is granted; an empty array counts as all granted.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // Reading only the first result is enough because PERMISSIONS holds one entry.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {



                // Creates the same folders as the obb step, plus an empty yuy.txt inside .Config.
                // All of these URIs are Android/data tree URIs, so the work goes through the
                // document provider.
                Thread {
                    val uriOfFolder =
                        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata");
                    val dFile = DocumentFile.fromTreeUri(baseContext, uriOfFolder);
                    if (dFile!!.findFile("com.lorririx.progfxtool") == null) {
                        dFile.createDirectory("com.lorririx.progfxtool");
                    }

                    val uriOfFolder2 =
                        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool");
                    val dFile2 = DocumentFile.fromTreeUri(baseContext, uriOfFolder2);
                    if (dFile2!!.findFile(".Config") == null) {
                        dFile2.createDirectory(".Config");
                    }

                    val uriOfFolder3 =
                        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2Fyuy.txt");
                    val uriOfFolder4 =
                        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.lorririx.progfxtool%2F.Config%2F");


                    val dFile3 = DocumentFile.fromTreeUri(applicationContext, uriOfFolder3);
                    val dFile4 = DocumentFile.fromTreeUri(applicationContext, uriOfFolder4);

                    // Checking exists() first means yuy.txt is created only on a run where it is
                    // still missing.
                    if (!dFile3!!.exists()){
                        try {


                            dFile4!!.createFile("*/*", "yuy.txt")


                        }catch (e: Exception){
                            Toast.makeText(applicationContext,"" + e,Toast.LENGTH_SHORT).show()
                        }


                    }
                }.start()

                // "fileAccess" records the runtime permission outcome as "allow" or "denied".
                val sharedPreferences: SharedPreferences =
                    applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                val editor =  sharedPreferences.edit()
                editor.putString("fileAccess", "allow")
                editor.apply()


            } else {
                Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show()



                val sharedPreferences: SharedPreferences =
                    applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                val editor =  sharedPreferences.edit()
                editor.putString("fileAccess", "denied")
                editor.apply()
            }
        }
    }




    /**
     * finishAffinity also closes the activities below this one in the same task, so back leaves
     * the app instead of returning to an earlier screen.
     */
    override fun onBackPressed() {


        finishAffinity()
        super.onBackPressed()
    }





    /**
     * Declared after the launchers, but read only from callbacks and lifecycle methods, which run
     * after construction has finished.
     */
    val PREFS_NAME = "StorageAccess"

}
