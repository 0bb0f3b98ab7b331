/*
 * Shows the terms screen from the activity_terms layout, and each public method that takes a View
 * opens one fixed web page through a VIEW intent, so the system picks the app that displays it.
 */
package com.lorririx.progfxtool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class TermsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup has to run before setContentView attaches the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
    }

    public void googlePlayServices(View view) {
        // startActivity throws ActivityNotFoundException when no installed app handles this
        // intent, and none of these handlers catch it.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policies.google.com/terms")));
    }

    public void admob(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developers.google.com/admob/terms")));
    }

    public void googleAnalytics(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://firebase.google.com/terms/analytics")));
    }

    public void firebaseCrashlytics(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://firebase.google.com/terms/crashlytics")));
    }

    public void facebook(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/legal/terms/plain_text_terms")));
    }
}
