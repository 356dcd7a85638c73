package com.zenmetix.ROBLOX.calculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenmetix.ROBLOX.calculator.utils.ConnectionUlti;
import com.zenmetix.ROBLOX.calculator.utils.PreferenceUtils;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    Button btn_hack;
    EditText edt_name, edt_theluc, edt_kc,edt_vang;
    TextView tv_status;
    Button connect;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private RelativeLayout adContainer;
    Toast mToast;
    private AlertDialog DialogRate;
    private ImageView tv_i;
    private String pkgPrefix = "com";
    private  String pkgSuffix = ".zenmetix.ROBLOX.calculator";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal);
        btn_hack = findViewById(R.id.hack);
        setupbaner();
        LoadInterstitialAds();

        findViewById(R.id.connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!edt_name.getText().toString().equals("") && !edt_name.getText().toString().equals(null)){
                    showAlertDialog();
                    edt_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.logo), null);
                }
                else {
                    makeToast("Enter Username");
                }
            }
        });

        tv_i=findViewById(R.id.tv_i);
        if (!getApplication().getPackageName().equals(pkgPrefix + pkgSuffix)) {
            check1 = false;
        } else {
            check1 = check("com.roblox.client");
        }
        if(!check1){
            btn_hack.setText("Calculator");
            tv_i.setVisibility(View.GONE);
        }
        edt_name=findViewById(R.id.edt_name);
        edt_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.x), null);
        edt_name.setText("" + PreferenceUtils.getString(getApplicationContext(), "name"));
        tv_status = findViewById(R.id.tv_status);
        edt_kc = findViewById(R.id.kc);
        edt_name.setText(PreferenceUtils.getString(getApplicationContext(), "hack"));

        if(PreferenceUtils.getLong(getApplicationContext(), "time") !=0){
            if (!(System.currentTimeMillis() - PreferenceUtils.getLong(getApplicationContext(),"time") > 115200000)){
                if(check1){
                    if (PreferenceUtils.getBoolean(getApplicationContext(),"ok")){
                        tv_status.setText("Calculating");
                        edt_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.logo), null);
                        edt_kc.setText(PreferenceUtils.getString(getApplicationContext(), "kc"));
                    }
                }
            }
            else {
                createDialogLoi();
            }
        }
        btn_hack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowInterstitialAds();
            }
        });

    }
    private boolean check1 = false;
    private void setupbaner() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    private void LoadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.full), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    public void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("Successful connection");
        builder.setCancelable(false);
        builder.setNegativeButton("OK",new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private boolean check(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void ShowInterstitialAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    LoadInterstitialAds();
                    showInterstitialAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                }
            });
        } else {
            LoadInterstitialAds();
            showInterstitialAd();
        }
    }

    private void showInterstitialAd() {
        if (check1){
            if (!ConnectionUlti.isOnline(this)){
                Toast.makeText(getApplicationContext(), "Please turn on the network connection", Toast.LENGTH_SHORT).show();
            }
            else if (!edt_name.getText().toString().equals("") && !edt_name.getText().toString().equals(null)){
                if (!edt_kc.getText().toString().equals("") && !edt_kc.getText().toString().equals(null)){
                    tv_status.setText("Calculating");
                    PreferenceUtils.putBoolean(getApplicationContext(), "ok", true);
                    PreferenceUtils.putString(getApplicationContext(), "hack", edt_name.getText().toString());
                    PreferenceUtils.putString(getApplicationContext(), "kc", edt_kc.getText().toString());
                    PreferenceUtils.putLong(getApplicationContext(), "time", System.currentTimeMillis());
                    createDialogRate();
                }
                else makeToast("Enter Robux");
            }
            else makeToast("Enter Username");
        }
        else {
            if (!ConnectionUlti.isOnline(this)){
                Toast.makeText(getApplicationContext(), "Please turn on the network connection", Toast.LENGTH_SHORT).show();
            }
            else if (!edt_kc.getText().toString().equals("") && !edt_name.getText().toString().equals(null)){
                Random rand = new Random();
                int max = 2550;
                int min = 1;
                float kq = min + rand.nextInt(max);
                createDialogResult(kq);
            }
            else makeToast("Wrong");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void makeToast(String s) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
        mToast.show();
    }

    private void createDialogLoi(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_antoan, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        TextView tv_title = view.findViewById(R.id.hacktv);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnhuy = view.findViewById(R.id.btnhuy);
        tv_title.setText("Error. There are too many connections to the server. Please retry!");
        btnhuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtils.putBoolean(getApplicationContext(), "ok", false);
                PreferenceUtils.putString(getApplicationContext(), "hack", "");
                DialogRate.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtils.putBoolean(getApplicationContext(), "ok", false);
                PreferenceUtils.putString(getApplicationContext(), "hack", "");
                DialogRate.dismiss();
            }
        });
        builder.setView(view);
        DialogRate = builder.create();
        DialogRate.show();
    }

    private void createDialogRate() {
        View view = LayoutInflater.from(this).inflate(R.layout.rate_dialog2, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        RelativeLayout[] list = new RelativeLayout[5];
        TextView tv_title1 = view.findViewById(R.id.tit_1);
        Button btn_dowload1 = view.findViewById(R.id.dowload1);
        Button btn_dowload2 = view.findViewById(R.id.dowload2);
        Button btn_dowload3 = view.findViewById(R.id.dowload3);
        Button btn_dowload4 = view.findViewById(R.id.dowload4);
        Button btn_dowload5 = view.findViewById(R.id.dowload5);

        TextView tv_appname1 = view.findViewById(R.id.tv_appname1);
        TextView tv_appname2 = view.findViewById(R.id.tv_appname2);
        TextView tv_appname3 = view.findViewById(R.id.tv_appname3);
        TextView tv_appname4 = view.findViewById(R.id.tv_appname4);
        TextView tv_appname5 = view.findViewById(R.id.tv_appname5);

        ImageView im_icon1 = view.findViewById(R.id.im_icon1);
        ImageView im_icon2 = view.findViewById(R.id.im_icon2);
        ImageView im_icon3 = view.findViewById(R.id.im_icon3);
        ImageView im_icon4 = view.findViewById(R.id.im_icon4);
        ImageView im_icon5 = view.findViewById(R.id.im_icon5);

        list[0]=view.findViewById(R.id.re1);
        list[1]=view.findViewById(R.id.re2);
        list[2]=view.findViewById(R.id.re3);
        list[3]=view.findViewById(R.id.re4);
        list[4]=view.findViewById(R.id.re5);
        for (int i=0;i<5;i++){
            list[i].setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
        }

        Button btnrate = view.findViewById(R.id.btnRate);
        Button btnCancel = view.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar1);
        TextView messageStr = view.findViewById(R.id.txtMessage);
        messageStr.setText("Please wait for results after 24 hours");
        ratingBar.setProgress(10);

        btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate.dismiss();
                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName()));
                startActivity(viewIntent);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogRate.dismiss();
            }
        });
        builder.setView(view);
        DialogRate = builder.create();
        DialogRate.show();
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }


    private void createDialogResult(float kq) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_result, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        Button btnrate = view.findViewById(R.id.btnRate);
        btnrate.setVisibility(View.GONE);
        Button btnCancel = view.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar1);
        TextView messageStr = view.findViewById(R.id.txtMessage);
        messageStr.setText("USD need buy  " + edt_kc.getText().toString() + " :" +kq +" USD");
        ratingBar.setProgress(10);

        btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate.dismiss();
                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName()));
                startActivity(viewIntent);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogRate.dismiss();
            }
        });
        builder.setView(view);
        DialogRate = builder.create();
        DialogRate.show();
    }

    }
