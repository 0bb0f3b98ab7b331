package com.lorririx.progfxtool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy screen opened from the main screen's menu. Its title comes from the manifest label.
 */
public class PrivacyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
