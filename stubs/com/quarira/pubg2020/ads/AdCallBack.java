// Stand-in for the ad networks, which are not rebuilt here: told when an interstitial closes.
package com.quarira.pubg2020.ads;

public interface AdCallBack {
    void onClose();
}
