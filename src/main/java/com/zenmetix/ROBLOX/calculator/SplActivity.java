package com.zenmetix.ROBLOX.calculator;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplActivity extends AppCompatActivity {

    private static final String LOG_TAG = "SplashActivity";
    private final static long COUNTER_TIME = 5;
    private long secondsRemaining;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        createTimer(COUNTER_TIME);
    }

    private void createTimer(long seconds) {
        final TextView counterTextView = findViewById(R.id.timer);

        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondsRemaining = ((millisUntilFinished / 1000) + 1);
                counterTextView.setText("App is done loading in: " +
                        secondsRemaining);
            }

            @Override
            public void onFinish() {
                secondsRemaining = 0;
                counterTextView.setText("Done.");

                Application application = getApplication();

                // If the application is not an instance of MyApplication, log an error message and
                // start the MainActivity without showing an ad.
                if (!(application instanceof MyApplication)) {
                    Log.e(LOG_TAG, "Failed to cast application to MyApplication.");
                    startMainActivity();
                    return;
                }

                // Show an ad if one is available, then start the MainActivity.
                ((MyApplication) application)
                        .showAdIfAvailable(
                                SplActivity.this,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        startMainActivity();
                                    }
                                });
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * Start the MainActivity.
     */
    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
