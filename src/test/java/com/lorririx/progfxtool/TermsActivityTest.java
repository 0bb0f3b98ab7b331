package com.lorririx.progfxtool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {
    @Test
    public void eachLinkOpensItsPage() {
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        int[] links = {R.id.google_play_services_link, R.id.admob_link, R.id.google_analytics_link,
                R.id.firebase_crashlytics_link, R.id.facebook_link};
        String[] pages = {"https://policies.google.com/terms", "https://developers.google.com/admob/terms",
                "https://firebase.google.com/terms/analytics", "https://firebase.google.com/terms/crashlytics",
                "https://www.facebook.com/legal/terms/plain_text_terms"};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(pages[i], opened.getDataString());
        }
    }
}
