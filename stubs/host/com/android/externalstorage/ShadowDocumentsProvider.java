/*
 * Part of the host's stand-in for the external-storage documents provider: Android hands a
 * provider's queries to query(Uri, String[], Bundle, CancellationSignal), while Robolectric's
 * content resolver calls the older five-argument form, which DocumentsProvider refuses. This
 * shadow passes that call on as Android does. Registered in robolectric.properties.
 */
package com.android.externalstorage;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContentProvider;

@Implements(DocumentsProvider.class)
public class ShadowDocumentsProvider extends ShadowContentProvider {
    @RealObject
    private DocumentsProvider provider;

    @Implementation
    protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return provider.query(uri, projection, (Bundle) null, null);
    }
}
