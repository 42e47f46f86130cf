// Stand-in for the ad networks, which are not rebuilt here: the banner shows no ad in its container.
package com.quarira.pubg2020.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdBanner {
    public AdBanner(Activity activity, AdConfig config, ViewGroup container) {
    }

    public void showAd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
