/*
 * Extracts the zip archive bundled as the raw resource R.raw.rdv2 into a target folder.
 * unzipFromAssets picks the route. A plain file-system path goes to unzip, which writes with
 * java.io.File; this covers the app's files directory when no location is given, and any location
 * before Android 11. From Android 11 on, a non-empty location is parsed as a document tree URI and
 * handed to unZip, which writes through DocumentFile and the content resolver. Both methods walk
 * one ZipInputStream in archive order and copy each entry's bytes straight out of it, so an entry
 * is written before the next getNextEntry call. Failures inside the extraction loops are logged or
 * printed rather than passed to the caller.
 */
package com.lorririx.progfxtool;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * All members are static and nothing is kept between calls, so the methods are used without an
 * instance.
 */
public class Decompress {
    /**
     * Copy buffer size for unzip only; unZip allocates its own buffers for each entry.
     */
    private static final int BUFFER_SIZE = 10240;
    /**
     * Log tag for the verbose, warning and error messages written while extracting.
     */
    private static final String TAG = "Decompress";



    /**
     * Chooses one of the two extraction routes from the platform version and location, and returns
     * nothing, so the only signs of success are the log and the target folder. For example, on
     * Android 11 a location holding a content tree URI string goes to unZip, while the same call
     * on Android 10 passes that string to unzip as a file path.
     */
    public static void unzipFromAssets(Context context, String zipFile, String location) {
        // A null or empty location falls back to the app's private files directory, a plain path
        // that takes the plain-path route on every Android version.
        boolean filesDir = location == null || location.length() == 0;
        if (filesDir) {
            location = context.getFilesDir().getAbsolutePath();
        }

        // From Android 11 on, any other location is a document tree URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !filesDir) {
            // Only the document-tree branch reads this stream. The plain-path branch opens the
            // resource itself.
            InputStream inputStream = context.getResources().openRawResource(R.raw.rdv2);

            // Uri.parse does no checking, so on this route location must already be the full
            // string form of a document tree URI.
            DocumentFile pickedDir = DocumentFile.fromTreeUri(context, Uri.parse(location));

            try {
                // unZip closes inputStream through its ZipInputStream when it finishes, so the
                // stream opened above is not closed here.
                unZip(inputStream, pickedDir, context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            // Below Android 11, or for the fallback, location is an ordinary file system path.
            unzip(location, context);

        }

    }

    /**
     * Extracts every entry under the directory path given in _zipFile, creating that folder first.
     * Files already on disk are left untouched and their entry data is skipped, so a second call
     * only adds the files that are missing. Directory entries become folders through dirChecker,
     * and any exception stops the loop and is logged under TAG with its stack trace.
     */
    public static void unzip(String _zipFile, Context context) {
        // With an empty dir, new File(_zipFile, "") resolves to _zipFile itself, so this creates
        // the target root and any missing parents before entries are written.
        dirChecker(_zipFile, "");
        // One buffer serves every entry, since the entries are copied one after another.
        byte[] buffer = new byte[BUFFER_SIZE];
        // Closing zis, also on an exception, closes the resource stream beneath it.
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(context.getResources().openRawResource(R.raw.rdv2)))) {
            ZipEntry ze;
            // getNextEntry also skips any unread data of the previous entry, which lets an entry
            // for an existing file be passed over without reading its bytes.
            while ((ze = zis.getNextEntry()) != null) {

                // Entry names use '/' separators, so an entry such as a/b.txt resolves to
                // _zipFile/a/b.txt inside nested folders.
                File f = new File(_zipFile, ze.getName());

                f.getCanonicalPath();

                Log.v(TAG, "Unzipping " + ze.getName());

                // A directory entry such as a/ makes that folder along with any missing parents.
                if (ze.isDirectory()) {
                    dirChecker(_zipFile, ze.getName());

                } else {
                    // Existing files are kept as they are
                    if(!f.exists()){

                        // createNewFile returns false when the file already exists, and that only
                        // skips this entry. It throws IOException when the parent folder is
                        // missing, and that ends the whole loop through the outer catch.
                        boolean fileCreated = f.createNewFile();

                        if (!fileCreated) {
                            Log.w(TAG, "Failed to create file " + f.getName());
                            continue;
                        }

                        try (FileOutputStream fout = new FileOutputStream(f)) {


                            int count;
                            // read returns -1 at the end of the current entry, not of the archive,
                            // so this loop copies exactly one entry.
                            while ((count = zis.read(buffer)) != -1) {
                                fout.write(buffer, 0, count);
                            }
                            // closeEntry readies the stream for the next getNextEntry call and
                            // runs before fout is closed by its try block.
                            zis.closeEntry();
                        }
                    }

                }

            }
        } catch (Exception e) {
            // A failure on any single entry abandons all the remaining ones, and the files written
            // up to that point stay in place.
            Log.e(TAG, "unzip", e);
        }
    }

    /**
     * Writes every entry of inputStream into pickedDir. Child locations are reached by building
     * tree URIs from the path segments, and names of up to eight segments are handled. A document
     * that already exists is emptied and written again rather than skipped. A failing entry is only
     * printed, and the loop goes on with the next one. The result is always true.
     */
    public static boolean unZip(InputStream inputStream, DocumentFile pickedDir, Context context) throws IOException {



        // Unlike unzip, this stream is not wrapped in a BufferedInputStream. Closing zis, also when
        // an exception escapes the loop, closes inputStream beneath it.
        try (ZipInputStream zis = new ZipInputStream(inputStream)) {
            ZipEntry ze;
            // Each branch below reads its entry's bytes from zis before the loop asks for the next
            // entry. Whatever a branch leaves unread, such as the data of a directory entry, is
            // skipped by getNextEntry.
            while ((ze = zis.getNextEntry()) != null) {


                Log.v(TAG, "Unzipping " + ze.getName());

                // This try limits a failure to one entry: the exception is printed and the loop
                // moves on to the next entry.
                try {


                    // Both separator styles become File.separator, which is '/' on Android, so a
                    // name written as a\b.txt is treated as a/b.txt.
                    String filename = ze.getName().replace("\\", File.separator).replace("/", File.separator);
                    if (filename.lastIndexOf(File.separator) > -2) {
                        // split drops trailing empty strings, so a directory entry like a/b/
                        // yields [a, b], and the number of real segments picks one of the branches
                        // below.
                        String[] subFolder = filename.split(File.separator);



                        // Entry at the top level of the picked directory
                        if (subFolder.length == 1) {


                            // Top-level file: an entry named readme.txt is looked up and written
                            // directly in pickedDir.
                            if (!ze.isDirectory()) {





                                // findFile looks up a child of pickedDir by its display name; the
                                // result decides between creating a new document and truncating
                                // the existing one.
                                DocumentFile retrievedDocument = pickedDir.findFile(filename);

                                if (retrievedDocument == null) {
                                    DocumentFile newFile = pickedDir.createFile("*/*", filename);


                                    byte[] buffer = new byte[1024];

                                    // Closing bufferedOutput in the finally block flushes and
                                    // closes this stream, while zis stays open for the next entry.
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(newFile.getUri());
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try {
                                        int length;
                                        // Reads at most 1024 bytes at a time; ZipInputStream
                                        // returns -1 at the end of the current entry, which ends
                                        // the copy.
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                } else {

                                    byte[] buffer = new byte[1024];
                                    // Mode "wt" opens for writing with truncation, so the existing
                                    // document is emptied first and no old bytes remain past the
                                    // new end.
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(retrievedDocument.getUri(), "wt");
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try {
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                }

                            }else{


                                // Top-level directory: for an entry named assets/, split left the
                                // single segment assets, but filename still ends in '/', so
                                // replace strips it before the lookup.
                                DocumentFile retrievedDocument = pickedDir.findFile(filename.replace("/", ""));
                                if (retrievedDocument == null) {


                                    // An existing folder with that name is reused; only a missing
                                    // one is created.
                                    pickedDir.createDirectory(filename.replace("/", ""));


                                }
                            }


                        } else if (subFolder.length == 2) {
                            // Two segments, as in a/b.txt: folder is a and subFolder[1] is b.txt.
                            String folder = subFolder[0];

                            if (!ze.isDirectory()) {




                                // The parent is reached by appending the folder name straight onto
                                // the text of pickedDir's URI and parsing the result as a tree
                                // URI. The folders on the path are only addressed here, never
                                // created, so they have to come from earlier directory entries in
                                // the archive, such as a/ before a/b.txt.
                                DocumentFile pickedDir2 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + folder));
                                DocumentFile retrievedDocument = pickedDir2.findFile(subFolder[1]);


                                if (retrievedDocument == null) {
                                    DocumentFile newFile = pickedDir2.createFile("*/*", subFolder[1]);


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(newFile.getUri());
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                } else {


                                    byte[] buffer = new byte[1024];
                                    // Same truncating rewrite as at the top level, applied inside
                                    // the addressed subfolder.
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(retrievedDocument.getUri(), "wt");
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                }

                            }else{




                                // A nested directory entry a/b/ splits to [a, b], so b is created
                                // inside the folder addressed as a.
                                DocumentFile pickedDir2 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + folder));
                                DocumentFile retrievedDocument = pickedDir2.findFile(subFolder[1]);
                                if (retrievedDocument == null) {



                                    pickedDir2.createDirectory(subFolder[1]);


                                }



                            }


                        } else if (subFolder.length == 3) {
                            // Three segments, as in a/b/c.txt, where folder1 holds b and
                            // subFolder[2] holds c.txt.
                            String folder1 = subFolder[1];


                            if (!ze.isDirectory()) {




                                // The parent text is pickedDir's URI followed by a%2Fb. %2F is the
                                // percent-encoded '/', and it joins every further segment in the
                                // deeper branches.
                                DocumentFile pickedDir3 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + folder1));
                                DocumentFile retrievedDocument = pickedDir3.findFile(subFolder[2]);


                                if (retrievedDocument == null) {
                                    DocumentFile newFile = pickedDir3.createFile("*/*", subFolder[2]);


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(newFile.getUri());
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                } else {


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(retrievedDocument.getUri(), "wt");
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                }

                            }else{




                                // Directory entry a/b/c/ becomes c inside the folder addressed as
                                // a%2Fb.
                                DocumentFile pickedDir3 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + folder1));
                                DocumentFile retrievedDocument = pickedDir3.findFile(subFolder[2]);
                                if (retrievedDocument == null) {



                                    pickedDir3.createDirectory(subFolder[2]);


                                }



                            }





                        } else if (subFolder.length == 4) {

                            // Four segments: for a/b/c/d.txt the parent text ends in a%2Fb%2Fc and
                            // subFolder[3], d.txt, is the name looked up.
                            if (!ze.isDirectory()) {




                                DocumentFile pickedDir4 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2]));
                                DocumentFile retrievedDocument = pickedDir4.findFile(subFolder[3]);


                                if (retrievedDocument == null) {
                                    DocumentFile newFile = pickedDir4.createFile("*/*", subFolder[3]);

                                    Log.d("gggg", "dddjjj");

                                    int BUFFER = 100000024 ;

                                    byte[] data = new byte[BUFFER];



                                    OutputStream outputStream = context.getContentResolver().openOutputStream(newFile.getUri());
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(data, 0, 1024)) >= 0) {
                                            bufferedOutput.write(data, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }



                                } else {


                                    byte[] buffer = new byte[1024];
                                    // This branch writes the truncated document directly without a
                                    // BufferedOutputStream, and try-with-resources closes the
                                    // stream once the entry is copied.
                                    try (OutputStream outputStream = context.getContentResolver().openOutputStream(retrievedDocument.getUri(), "wt")) {
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            outputStream.write(buffer, 0, length);

                                        }
                                    }



                                }

                            }else{




                                // Directory entry a/b/c/d/ creates d inside the folder addressed
                                // as a%2Fb%2Fc.
                                DocumentFile pickedDir4 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2]));
                                DocumentFile retrievedDocument = pickedDir4.findFile(subFolder[3]);
                                if (retrievedDocument == null) {



                                    pickedDir4.createDirectory(subFolder[3]);


                                }



                            }



                        }else if (subFolder.length == 5) {

                            // Five segments, as in a/b/c/d/e.txt: four joined parent segments,
                            // then e.txt as the document name.
                            if (!ze.isDirectory()) {




                                DocumentFile pickedDir5 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2] + "%2F" + subFolder[3]));
                                DocumentFile retrievedDocument = pickedDir5.findFile(subFolder[4]);


                                if (retrievedDocument == null) {
                                    DocumentFile newFile = pickedDir5.createFile("*/*", subFolder[4]);


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(newFile.getUri());
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                } else {


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(retrievedDocument.getUri(), "wt");
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                }

                            }else{




                                // Directory entry a/b/c/d/e/ creates e inside the folder addressed
                                // as a%2Fb%2Fc%2Fd.
                                DocumentFile pickedDir5 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2] + "%2F" + subFolder[3]));
                                DocumentFile retrievedDocument = pickedDir5.findFile(subFolder[4]);
                                if (retrievedDocument == null) {



                                    pickedDir5.createDirectory(subFolder[4]);


                                }



                            }



                        }else if (subFolder.length == 6) {

                            // Six segments: the first five form the parent text and subFolder[5]
                            // is the file or folder name.
                            if (!ze.isDirectory()) {




                                DocumentFile pickedDir6 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2] + "%2F" + subFolder[3] + "%2F" + subFolder[4]));
                                DocumentFile retrievedDocument = pickedDir6.findFile(subFolder[5]);


                                if (retrievedDocument == null) {
                                    DocumentFile newFile = pickedDir6.createFile("*/*", subFolder[5]);


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(newFile.getUri());
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                } else {


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(retrievedDocument.getUri(), "wt");
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                }

                            }else{




                                // Parent text for six segments, as in a/b/c/d/e/f/, ends in
                                // a%2Fb%2Fc%2Fd%2Fe, and f is created there if missing.
                                DocumentFile pickedDir6 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2] + "%2F" + subFolder[3] + "%2F" + subFolder[4]));

                                DocumentFile retrievedDocument = pickedDir6.findFile(subFolder[5]);
                                if (retrievedDocument == null) {




                                    pickedDir6.createDirectory(subFolder[5]);


                                }



                            }



                        }else if (subFolder.length == 7) {

                            // Seven segments: six joined parent segments, then subFolder[6] as the
                            // name.
                            if (!ze.isDirectory()) {




                                DocumentFile pickedDir7 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2] + "%2F" + subFolder[3] + "%2F" + subFolder[4] + "%2F" + subFolder[5]));
                                DocumentFile retrievedDocument = pickedDir7.findFile(subFolder[6]);


                                if (retrievedDocument == null) {
                                    DocumentFile newFile = pickedDir7.createFile("*/*", subFolder[6]);


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(newFile.getUri());
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                } else {


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(retrievedDocument.getUri(), "wt");
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                }


                            }else{




                                DocumentFile pickedDir7 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2] + "%2F" + subFolder[3] + "%2F" + subFolder[4] + "%2F" + subFolder[5]));
                                DocumentFile retrievedDocument = pickedDir7.findFile(subFolder[6]);
                                if (retrievedDocument == null) {



                                    pickedDir7.createDirectory(subFolder[6]);


                                }



                            }



                        }else if (subFolder.length == 8) {

                            // Eight segments is the deepest case handled: seven parent segments
                            // and subFolder[7]. An entry with nine or more segments matches no
                            // branch, so it is skipped without a log line beyond the verbose one
                            // above.
                            if (!ze.isDirectory()) {




                                DocumentFile pickedDir8 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2] + "%2F" + subFolder[3] + "%2F" + subFolder[4] + "%2F" + subFolder[5] + "%2F" + subFolder[6]));
                                DocumentFile retrievedDocument = pickedDir8.findFile(subFolder[7]);


                                if (retrievedDocument == null) {
                                    DocumentFile newFile = pickedDir8.createFile("*/*", subFolder[7]);


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(newFile.getUri());
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }


                                } else {


                                    byte[] buffer = new byte[1024];
                                    OutputStream outputStream = context.getContentResolver().openOutputStream(retrievedDocument.getUri(), "wt");
                                    BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);

                                    try{
                                        int length;
                                        while ((length = zis.read(buffer, 0, 1024)) >= 0) {
                                            bufferedOutput.write(buffer, 0, length);

                                        }
                                    }finally {
                                        bufferedOutput.close();
                                    }

                                }

                            }else{




                                // For the directory entry the same seven-segment parent is
                                // addressed, and subFolder[7] is created there only when findFile
                                // finds nothing.
                                DocumentFile pickedDir8 = DocumentFile.fromTreeUri(context, Uri.parse(pickedDir.getUri() + subFolder[0] + "%2F" + subFolder[1] + "%2F" + subFolder[2] + "%2F" + subFolder[3] + "%2F" + subFolder[4] + "%2F" + subFolder[5] + "%2F" + subFolder[6]));
                                DocumentFile retrievedDocument = pickedDir8.findFile(subFolder[7]);
                                if (retrievedDocument == null) {



                                    pickedDir8.createDirectory(subFolder[7]);


                                }





                            }



                        }

                    }

                } catch (Exception e) {
                    // The entry is lost, and extraction continues with the entry that follows.
                    e.printStackTrace();
                }


            }


        } catch (Exception e) {
            // Reached when reading the archive itself fails, for instance a ZipException from
            // getNextEntry on corrupt data; entries written so far are kept.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Makes sure the folder dir under _location exists, using mkdirs to create any missing
     * parents. A failure is only logged under TAG, and the caller is not told and carries on.
     */
    private static void dirChecker(String _location, String dir) {
        File f = new File(_location, dir);

        // The check matters because mkdirs returns false when there is nothing to create, which
        // would log a needless warning; a regular file with the same name still fails the check,
        // and mkdirs then returns false.
        if (!f.isDirectory()) {
            boolean dirCreated = f.mkdirs();
            if(!dirCreated) {
                Log.w(TAG, "Failed to create folder " + f.getName());
            }
        }
    }
}
