package com.lorririx.progfxtool

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract

object SafUtils {
    /**
     * Walks the document tree below docId through child queries. onDir gets 1 on entering a
     * folder (the root first) and -1 on leaving it; onEntry gets each child row, and a true answer
     * stops the walk. Returns true when the walk was stopped.
     */
    fun walkSafTree(
        resolver: ContentResolver,
        treeUri: Uri,
        docId: String,
        onDir: (Int) -> Unit,
        onEntry: (Cursor) -> Boolean
    ): Boolean {
        onDir(1)
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, docId)
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE
        )
        var stopped = false
        resolver.query(childrenUri, projection, null, null, null)?.use {
            while (!stopped && it.moveToNext()) {
                stopped = onEntry(it)
                if (!stopped && it.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR) {
                    stopped = walkSafTree(resolver, treeUri, it.getString(0), onDir, onEntry)
                }
            }
        }
        onDir(-1)
        return stopped
    }
}
