/*
 * Checks how UserCustom.ini is assembled through both entry points, using real files on the
 * emulated external storage. The SAF path goes through the registered external-storage documents
 * provider, so each DocumentFile URI resolves to a file that the test reads back directly as
 * UTF-8. Between them, the tests cover skipping empty fragments, truncating the old file, and
 * adding the backup block only when the backup exists.
 */
package com.lorririx.progfxtool;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GfxToolUserCustomApplierTest {
    /**
     * A tree URI granted on Android/data with the document part left open; appending an encoded
     * path such as game%2FUserCustom.ini names a document inside that tree.
     */
    private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F";
    private final GfxToolUserCustomApplier applier = new GfxToolUserCustomApplier();

    @Before
    public void setUp() {
        Host.boot();
        // Both the target and the backup live in this folder, so it must exist before the provider
        // can resolve them.
        Host.external("Android/data/game").mkdirs();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void safWriteTruncatesAndKeepsOrderSkippingEmptyFragments() throws Exception {
        File target = Host.external("Android/data/game/UserCustom.ini");
        // The old text is longer than what gets written, so any leftover tail in the result would
        // show that mode "wt" did not truncate.
        write(target, "an older and much longer file than what is written now");
        DocumentFile targetDocument = DocumentFile.fromTreeUri(Host.app(), Uri.parse(TREE + "game%2FUserCustom.ini"));
        // No game.ini is written in this test, so exists() is false and neither a blank line nor a
        // backup block is added.
        DocumentFile missingBackUp = DocumentFile.fromTreeUri(Host.app(), Uri.parse(TREE + "game%2Fgame.ini"));
        // Of the 16 fragments, the three empty ones (second, fifth and last) are skipped without
        // leaving blank lines, so 13 lines follow [P].
        applier.userCustomApplierAndroid11(Host.app(), "[P]", "g", "", "s", "r", "", "d", "e", "i", "o", "f", "m", "c", "res", "fps", "h", "", missingBackUp, targetDocument);
        assertEquals("[P]\ng\ns\nr\nd\ne\ni\no\nf\nm\nc\nres\nfps\nh", read(target));
    }

    @Test
    public void safWriteEndsWithBackUpBlock() throws Exception {
        write(Host.external("Android/data/game/game.ini"), "+CVars=1\n+CVars=2");
        DocumentFile targetDocument = DocumentFile.fromTreeUri(Host.app(), Uri.parse(TREE + "game%2FUserCustom.ini"));
        write(Host.external("Android/data/game/UserCustom.ini"), "");
        DocumentFile backUp = DocumentFile.fromTreeUri(Host.app(), Uri.parse(TREE + "game%2Fgame.ini"));
        // Only a, b and z are non-empty, and the backup's two lines follow one blank line; read()
        // rejoins them with a single newline and no trailing one.
        applier.userCustomApplierAndroid11(Host.app(), "[P]", "a", "b", "", "", "", "", "", "", "", "", "", "", "", "", "", "z", backUp, targetDocument);
        assertEquals("[P]\na\nb\nz\n\n+CVars=1\n+CVars=2", read(Host.external("Android/data/game/UserCustom.ini")));
    }

    @Test
    public void fileVariantWritesTheSameRule() throws Exception {
        File target = Host.external("Android/data/game/UserCustom.ini");
        File backUp = Host.external("Android/data/game/game.ini");
        // game.ini does not exist yet, so only the fragments are written.
        applier.userCustomApplier("[P]", "a", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "z", backUp, target);
        assertEquals("[P]\na\nz", read(target));
        write(backUp, "+CVars=9");
        // Same call once game.ini exists, but with the last fragment empty: z drops out, the blank
        // line and backup text are added, and FileWriter replaces the earlier content.
        applier.userCustomApplier("[P]", "a", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", backUp, target);
        assertEquals("[P]\na\n\n+CVars=9", read(target));
    }
}
