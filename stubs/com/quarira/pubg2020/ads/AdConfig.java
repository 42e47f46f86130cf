// Stand-in for the ad networks (AdMob, Facebook, StartApp, Unity), which are not rebuilt here:
// the ad units and their order that the activities set.
package com.quarira.pubg2020.ads;

public class AdConfig {
    public String adMobIDBanner, fbIDBanner, saIDBanner;
    public String adMobIDInterstitial, fbIDInterstitial, saIDInterstitial, unityGameId;
    public String adMobTestDeviceHash, fbTestDeviceHash;
    public int orderAdMob, orderFacebookAd, orderStartAppAd, orderUnityAd;
}
