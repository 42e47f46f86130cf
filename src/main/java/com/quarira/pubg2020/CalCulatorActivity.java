package com.quarira.pubg2020;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quarira.pubg2020.ads.AdBanner;
import com.quarira.pubg2020.ads.AdCallBack;
import com.quarira.pubg2020.ads.AdConfig;
import com.quarira.pubg2020.ads.AdInterstitial;

public class CalCulatorActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText edt_diamond, edt_usd;
    private AlertDialog DialogRate;
    private RelativeLayout adContainer;
    AdBanner banner;
    AdInterstitial interstitial;
    public static int soTien;
    public static float soTien1;
    public static float soTienChiuThue;
    public static float soTienChiuThue1;
    private int mode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal_activity);
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        adContainer = findViewById(R.id.adview);
        initInterstitialAd();
        showBanner();
        edt_diamond=findViewById(R.id.edt_diamond);
        edt_usd=findViewById(R.id.edt_usd);
    }

    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    // UC -> USD: greedily take the largest UC packs first, then any remainder costs one smallest pack
    public static void tinhTienMuc60() {
        if (soTien >= 60) {
            int count = soTien / 60;
            soTienChiuThue = (float) (soTienChiuThue + 0.99 * count);
            soTien = soTien - count * 60;
            if (soTien > 0) {
                soTienChiuThue = (float) (soTienChiuThue + 0.99);
            }
        } else {
            if (soTien > 0) {
                soTienChiuThue = (float) (soTienChiuThue + 0.99);

            }
        }
    }

    public static void tinhTienMuc180() {
        if (soTien >= 180) {
            int count = soTien / 180;
            soTienChiuThue = soTienChiuThue + 2.99f * count;
            soTien = soTien - count * 180;
            tinhTienMuc60();
        } else {
            tinhTienMuc60();

        }
    }

    public static void tinhTienMuc600() {
        if (soTien >= 600) {
            int count = soTien / 600;
            soTienChiuThue = soTienChiuThue + 9.99f * count;
            soTien = soTien - count * 600;
            tinhTienMuc180();
        } else {
            tinhTienMuc180();

        }
    }

    public static void tinhTienMuc1500() {
        if (soTien >= 1500) {
            int count = soTien / 1500;
            soTienChiuThue = soTienChiuThue + 24.99f * count;
            soTien = soTien - count * 1500;
            tinhTienMuc600();
        } else {
            tinhTienMuc600();

        }
    }

    public static void tinhTienMuc3000() {
        if (soTien >= 3000) {
            int count = soTien / 3000;
            soTienChiuThue = soTienChiuThue + 49.99f * count;
            soTien = soTien - count * 3000;
            tinhTienMuc1500();
        } else {
            tinhTienMuc1500();

        }
    }

    public static void tinhTienMuc6000() {
        if (soTien >= 6000) {
            int count = soTien / 6000;
            soTienChiuThue = soTienChiuThue + 99.99f * count;
            soTien = soTien - count * 6000;
            tinhTienMuc3000();
        } else {
            tinhTienMuc3000();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                showInterstitialAd();
                break;
            case R.id.btn2:
                if (!edt_usd.getText().toString().contains(".") && edt_usd.getText().length() != 0) {
                    mode = 1;
                    soTienChiuThue1 = 0;
                    try {
                        soTien1 = Integer.parseInt(edt_usd.getText().toString());
                        tinhTienMuc6();
                        createDialogRate(soTienChiuThue1);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void createDialogRate(float tongTien) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_result, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // when you click around the dialog the dialog will not be cancelled.
        builder.setCancelable(false);
        // get the button in custom layout and set click listeners
        Button btnRate = v.findViewById(R.id.btnRate);
        btnRate.setVisibility(View.GONE);
        Button btnCanCel = v.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = v.findViewById(R.id.ratingBar1);
        TextView textMessage = v.findViewById(R.id.txtMessage);
        if (mode == 0) {
            textMessage.setText("USD need to buy " + edt_diamond.getText().toString() + "UC :" + tongTien);
        } else {
            textMessage.setText("UC get to buy " + edt_usd.getText().toString() + " USD :" + tongTien);
        }
        ratingBar.setProgress(10);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogRate.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        btnCanCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate.dismiss();
            }
        });


        // set the custom layout
        builder.setView(v);
        DialogRate = builder.create();
        DialogRate.show();
    }

    // USD -> UC: greedily buy the most expensive packs first, then cheaper ones with the remainder
    public static void tinhTienMuc1() {
        if (soTien1 >= 0.99) {
            soTienChiuThue1 = soTienChiuThue1+60 * ((int) (soTien1/0.99));
        }
    }

    public static void tinhTienMuc2() {
        if (soTien1 >= 2.99) {
            int count = (int) (soTien1 / 2.99f);
            soTienChiuThue1 = soTienChiuThue1 + 180 * count;
            soTien1 = Float.parseFloat(soTien1 - count * 2.99 + "");
            tinhTienMuc1();
        } else {
            tinhTienMuc1();

        }
    }

    public static void tinhTienMuc3() {
        if (soTien1 >= 9.99) {
            int count = (int) (soTien1 / 9.99);
            soTienChiuThue1 = soTienChiuThue1 + 600 * count;
            soTien1 = Float.parseFloat(soTien1 - count * 9.99 + "");
            tinhTienMuc2();
        } else {
            tinhTienMuc2();

        }
    }

    public static void tinhTienMuc4() {
        if (soTien1 >= 24.99) {
            int count = (int) (soTien1 / 24.99);
            soTienChiuThue1 = soTienChiuThue1 + 1500 * count;
            soTien1 = Float.parseFloat(soTien1 - count * 24.99 + "");
            tinhTienMuc3();
        } else {
            tinhTienMuc3();

        }
    }

    public static void tinhTienMuc5() {
        if (soTien1 >= 49.99) {
            int count = (int) (soTien1 / 49.99);
            soTienChiuThue1 = soTienChiuThue1 + 3000 * count;
            soTien1 = Float.parseFloat(soTien1 - count * 49.99 + "");
            tinhTienMuc4();
        } else {
            tinhTienMuc4();

        }
    }

    public static void tinhTienMuc6() {
        if (soTien1 >= 99.99) {
            int count = (int) (soTien1 /99.99);
            soTienChiuThue1 = soTienChiuThue1 + 6000L * count;
            soTien1 = Float.parseFloat(soTien1 - count * 99.99 + "");
            tinhTienMuc5();
        } else {
            tinhTienMuc5();

        }
    }

    private void showBanner() {
        AdConfig config = new AdConfig();
        config.adMobIDBanner = "ADMOB_BANNER_ID";
        config.fbIDBanner = "FB_BANNER_ID";
        config.saIDBanner = "STARTAPP_APP_ID";
        config.adMobTestDeviceHash = "";
        config.fbTestDeviceHash = "";
        config.orderAdMob = 1;
        config.orderFacebookAd = 2;
        config.orderStartAppAd = 3;
        banner = new AdBanner(this, config, adContainer);
        banner.showAd();
    }

    private void initInterstitialAd() {
        AdConfig config = new AdConfig();
        config.adMobIDInterstitial = "ADMOB_INTERSTITIAL_ID";
        config.fbIDInterstitial = "FB_INTERSTITIAL_ID";
        config.saIDInterstitial = "STARTAPP_APP_ID";
        config.adMobTestDeviceHash = "";
        config.fbTestDeviceHash = "";
        config.unityGameId = "UNITY_GAME_ID";
        config.orderAdMob = 2;
        config.orderFacebookAd = 1;
        config.orderStartAppAd = 4;
        config.orderUnityAd = 3;
        interstitial = new AdInterstitial(this, config);
        interstitial.loadAd();
    }

    private void showInterstitialAd() {
        interstitial.showAd(new AdCallBack() {
            @Override
            public void onClose() {
                if (!edt_diamond.getText().toString().contains(".") && edt_diamond.getText().length() != 0) {
                    mode = 0;
                    soTienChiuThue = 0;
                    try {
                        soTien = Integer.parseInt(edt_diamond.getText().toString());
                        tinhTienMuc6000();
                        createDialogRate(soTienChiuThue);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                }
                initInterstitialAd();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (banner != null)
            banner.onResume();
    }

    @Override
    protected void onPause() {
        if (banner != null)
            banner.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (banner != null)
            banner.onDestroy();
        if (interstitial != null)
            interstitial.onDestroy();
        super.onDestroy();
    }
}
