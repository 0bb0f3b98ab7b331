/* Stand-in for the ad service, which is not on this machine: only the members MainActivity calls. Nothing is ever loaded and no callback fires. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
