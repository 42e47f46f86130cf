// Stand-in for the ad networks, which are not rebuilt here: it has no ad to show,
// so showAd reports the interstitial closed at once and the caller's job goes on.
package com.quarira.pubg2020.ads;

import android.app.Activity;

public class AdInterstitial {
    public AdInterstitial(Activity activity, AdConfig config) {
    }

    public void loadAd() {
    }

    public void showAd(AdCallBack callBack) {
        callBack.onClose();
    }

    public void onDestroy() {
    }
}
