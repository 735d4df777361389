/*
 * Shows the main menu with a native ad and three buttons. The two action buttons first make sure
 * storage access is available: below Android 6.0 they go straight to an interstitial, while from
 * 6.0 on they request read and write storage permissions through Dexter. After an interstitial,
 * each action runs FirstActionCallback or SecondActionCallback. If any permission is permanently
 * denied, a dialog is shown whose buttons are handled by OpenSettingsListener and CancelListener.
 * The guide button opens DI_Screen1Guide after an ad, and back leads to DI_Start2.
 */
package com.melralin.prolevelh.hdvideoprojector.SplashExit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.melralin.prolevelh.hdvideoprojector.R;
import com.melralin.prolevelh.hdvideoprojector.ScreenMirroing.DI_Screen1Guide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import base.BaseActivity;
import ads.AdConfig;
import actions.CancelListener;
import actions.FirstActionCallback;
import actions.OpenSettingsListener;
import actions.SecondActionCallback;

import java.util.List;

public class DI_Main extends BaseActivity {

    /**
     * Bound to R.id.btn1; runs action 1.
     */
    public Button firstActionButton;
    /**
     * Bound to R.id.btn2; runs action 2.
     */
    public Button secondActionButton;
    /**
     * Bound to R.id.btn4; opens DI_Screen1Guide after an interstitial.
     */
    public Button guideButton;

    @Override
    public void onBackPressed() {
        // Only "yes" shows an ad before DI_Start2. This activity finishes once DI_Start2 is
        // started.
        if(AdConfig.backAdStatus.equals("yes")){
            AdConfig.getInstance(DI_Main.this).showInterstitial(DI_Main.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_Main.this, DI_Start2.class);
                    startActivity(intent);
                    finish();
                }
            }, "", AdConfig.interstitialMode);
        }
        else
        {
            // Tạo một Intent để khởi chạy activity tiếp theo
            Intent intent = new Intent(this, DI_Start2.class);

            startActivity(intent);
            finish();

        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen and no-title are both applied before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pro_main);

        // Needs the layout inflated first; it uses index 0 of the AdConfig native arrays.
        AdConfig.getInstance(DI_Main.this).showNativeAd(findViewById(R.id.MainContainer), AdConfig.nativeAdIds[0], AdConfig.nativeAdTypes[0]);
        firstActionButton = findViewById(R.id.btn1);
        secondActionButton = findViewById(R.id.btn2);
        guideButton = findViewById(R.id.btn4);

        // Thiết lập onClickListener cho nút đầu tiên và thứ hai
        firstActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before API 23 (M), storage permissions are granted at install time, so no
                // runtime request is made and the ad is shown directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    AdConfig.getInstance(DI_Main.this).showInterstitial(DI_Main.this, new FirstActionCallback(DI_Main.this), "", AdConfig.interstitialMode);
                } else {
                    // The number 1 is passed so the permission listener knows to use
                    // FirstActionCallback once access is granted.
                    requestStoragePermission(1);
                }
            }
        });

        secondActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    AdConfig.getInstance(DI_Main.this).showInterstitial(DI_Main.this, new SecondActionCallback(DI_Main.this), "", AdConfig.interstitialMode);
                } else {
                    // The number 2 selects SecondActionCallback in the permission listener.
                    requestStoragePermission(2);
                }
            }
        });

        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdConfig.getInstance(DI_Main.this).showInterstitial(DI_Main.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Tạo một Intent để khởi chạy activity tiếp theo
                        Intent intent = new Intent(DI_Main.this, DI_Screen1Guide.class);
                        // DI_Main is not finished, so DI_Screen1Guide's back handler returns here.
                        startActivity(intent);
                    }
                }, "", AdConfig.interstitialMode);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks for both storage permissions in one Dexter request, and the result arrives
     * asynchronously in onPermissionsChecked. The action argument picks the callback: 1 leads to
     * FirstActionCallback, 2 to SecondActionCallback, and any other value shows no ad even when
     * everything is granted.
     */
    public void requestStoragePermission(int action) {
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The interstitial is shown only when every requested permission is
                        // granted. A partial grant falls through with no action.
                        if (report.areAllPermissionsGranted()) {
                            if (action == 1) {
                                AdConfig.getInstance(DI_Main.this).showInterstitial(DI_Main.this, new FirstActionCallback(DI_Main.this), "", AdConfig.interstitialMode);
                            } else if (action == 2) {
                                AdConfig.getInstance(DI_Main.this).showInterstitial(DI_Main.this, new SecondActionCallback(DI_Main.this), "", AdConfig.interstitialMode);
                            }
                        }
                        // This check is independent of the one above. A denial with "don't ask
                        // again" leads to the settings dialog, while an ordinary denial just
                        // returns silently.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the system request without showing a custom explanation first.
                        token.continuePermissionRequest();
                    }

                }).check();
    }

    /**
     * Holds Context.MODE_PRIVATE, the private mode flag used when opening preferences or files.
     */
    public final static int defaultValue = Context.MODE_PRIVATE;

    /**
     * Builds and shows a modal dialog on this activity. Both buttons receive this activity through
     * their listener constructors.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs storage permission to use this feature. You can grant them in app settings.");
        // OpenSettingsListener receives this activity and handles the positive button.
        builder.setPositiveButton("GOTO SETTINGS", new OpenSettingsListener(this));
        // CancelListener receives this activity and handles the negative button.
        builder.setNegativeButton("Cancel", new CancelListener(this));
        builder.create().show();

    }
}
