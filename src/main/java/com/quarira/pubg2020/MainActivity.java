package com.quarira.pubg2020;

import android.content.Intent;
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
import androidx.core.content.ContextCompat;

import com.quarira.pubg2020.ads.AdBanner;
import com.quarira.pubg2020.ads.AdCallBack;
import com.quarira.pubg2020.ads.AdConfig;
import com.quarira.pubg2020.ads.AdInterstitial;

public class MainActivity extends AppCompatActivity {
    Toast mToast;
    Button btn_hack;
    EditText edt_name, edt_kc, edt_vang, edt_theluc;
    TextView tv_status;
    private AlertDialog DialogRate;
    private RelativeLayout adContainer;
    AdBanner banner;
    AdInterstitial interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btn_hack = findViewById(R.id.hack);
        adContainer = findViewById(R.id.adContainer);
        edt_name = findViewById(R.id.edt_name);
        tv_status = findViewById(R.id.tv_status);
        edt_kc = findViewById(R.id.kc);
        edt_vang = findViewById(R.id.vang);
        edt_theluc = findViewById(R.id.theluc);
        if (!ConnectionUlti.isOnline(this)) {
            tv_status.setText("Please turn on the network connection");
            tv_status.setTextColor(ContextCompat.getColor(this,R.color.red));
        } else{
            if (PreferenceUtils.getLong(getApplicationContext(), "time") != 0L) {
                // more than 32 hours since the last request
                if ((System.currentTimeMillis() - PreferenceUtils.getLong(getApplicationContext(), "time")) > 32 * 3600 * 1000
                        ) {
                    createDialogLoi();
                } else {
                    if (PreferenceUtils.getBoolean(getApplicationContext(), "ok")) {
                        tv_status.setText("Hacking");
                        edt_name.setText(PreferenceUtils.getString(getApplicationContext(), "hack"));
                        edt_kc.setText(PreferenceUtils.getString(getApplicationContext(), "kc"));
                        edt_vang.setText(PreferenceUtils.getString(getApplicationContext(), "vang"));
                        edt_theluc.setText(PreferenceUtils.getString(getApplicationContext(), "theluc"));
                    }
                }
            }
            btn_hack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInterstitialAd();
                }
            });
        }

        showBanner();
        initInterstitialAd();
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
                if (!edt_name.getText().toString().equals("") && !edt_name.getText().toString().equals(null)) {
                        PreferenceUtils.putBoolean(getApplicationContext(), "ok", true);
                        PreferenceUtils.putString(getApplicationContext(), "hack", edt_name.getText().toString());
                        PreferenceUtils.putString(getApplicationContext(), "kc", edt_kc.getText().toString());
                        PreferenceUtils.putString(getApplicationContext(), "vang", edt_vang.getText().toString());
                        PreferenceUtils.putString(getApplicationContext(), "theluc", edt_theluc.getText().toString());
                        PreferenceUtils.putLong(getApplicationContext(), "time", System.currentTimeMillis());
                        createDialogRate();
                        tv_status.setText("Calculating");
                } else {
                    makeToast("Enter Username");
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

    public void makeToast(String strMsg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(MainActivity.this, strMsg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    private void createDialogLoi() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_antoan, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // when you click around the dialog the dialog will not be cancelled.
        builder.setCancelable(false);
        // get the button in custom layout and set click listeners
       TextView textView=v.findViewById(R.id.hacktv);
       textView.setText("Error. There are too many connections to the server. Please retry!");
        Button btndong = v.findViewById(R.id.btnOk);
        Button btnh = v.findViewById(R.id.btnhuy);
        btnh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.putBoolean(getApplicationContext(), "ok", false);
                PreferenceUtils.putString(getApplicationContext(), "hack", "");
                DialogRate.dismiss();
            }
        });
        btndong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.putBoolean(getApplicationContext(), "ok", false);
                PreferenceUtils.putString(getApplicationContext(), "hack", "");
                DialogRate.dismiss();
            }
        });

        // set the custom layout
        builder.setView(v);
        DialogRate = builder.create();
        DialogRate.show();
    }

    private void createDialogRate() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.rate_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // when you click around the dialog the dialog will not be cancelled.
        builder.setCancelable(false);
        // get the button in custom layout and set click listeners
        Button btnRate = v.findViewById(R.id.btnRate);
        Button btnCanCel = v.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = v.findViewById(R.id.ratingBar1);
        TextView textMessage = v.findViewById(R.id.txtMessage);
        textMessage.setText("Please wait for results after 24 hours");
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
}
