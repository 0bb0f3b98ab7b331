/* Stand-in for the ad service, which is not on this machine: only the members MainActivity calls. Nothing is ever loaded and no callback fires. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
