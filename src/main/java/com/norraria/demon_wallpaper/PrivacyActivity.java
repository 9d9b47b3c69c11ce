/*
 * Displays the activity_privacy layout; the screen has no logic beyond inflating it.
 */
package com.norraria.demon_wallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy; opened from Home's privacy card.
 */
public class PrivacyActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
