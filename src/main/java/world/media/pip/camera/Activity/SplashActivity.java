/*
 * Splash screen that first makes sure storage and camera permissions are granted, then loads an
 * interstitial ad. Below Android M the ad loads at once. Otherwise checkPermissions requests any
 * missing permissions, and the load waits for onRequestPermissionsResult. loadInterstitialAd also
 * posts SplashTimeoutRunnable after 10 seconds.
 */
package world.media.pip.camera.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import world.media.pip.camera.R;

public class SplashActivity extends Activity {
    /**
     * Tags the permission request so onRequestPermissionsResult handles only its own answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;

    com.google.android.gms.ads.InterstitialAd interstitialAd;
    boolean adLoaded = false;

    /**
     * One listener serves both buttons, so it must tell OK from Cancel by the which argument.
     */
    private void showPermissionDialog(String msg, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", onClickListener)
                .create()
                .show();
    }

    private void loadInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        // adLoaded becomes true when loading starts, not when the ad arrives; the listener is
        // attached after loadAd.
        adLoaded = true;
        interstitialAd.setAdListener(new SplashAdListener(this));

        // SplashTimeoutRunnable runs 10000 ms later whether or not the ad has arrived.
        new Handler().postDelayed(new SplashTimeoutRunnable(this), 10000);
    }

    /**
     * Returns true only when all three permissions are already granted. Otherwise it requests only
     * the missing ones, for example CAMERA alone, and returns false; the answer comes later in
     * onRequestPermissionsResult with code 102.
     */
    public  boolean checkPermissions() {
        int writePermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        List mMissingPermissions = new ArrayList();

        if (writePermission != PackageManager.PERMISSION_GRANTED)
            mMissingPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (readPermission != PackageManager.PERMISSION_GRANTED)
            mMissingPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);

        if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            mMissingPermissions.add(android.Manifest.permission.CAMERA);

        if (!mMissingPermissions.isEmpty()) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, (String[]) mMissingPermissions.toArray(new String[mMissingPermissions.size()]),
                    PERMISSION_REQUEST_CODE);

            return false;
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Runtime permission requests start at Android M, so older versions load the ad at once;
        // newer ones load it only if checkPermissions returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadInterstitialAd();
        } else if (checkPermissions()){
            loadInterstitialAd();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // The map starts with all three marked granted, so permissions left out of the
                // request because they were already granted still pass the check below.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);

                // An empty grantResults, as when the request is interrupted, changes nothing and
                // no ad is loaded.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    // Example: a request for CAMERA alone that is denied leaves storage granted
                    // but CAMERA denied, so this test fails.
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        loadInterstitialAd();

                    } else if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        // A rationale for any one of the three brings up the dialog; with none,
                        // the user sees only the toast and no ad loads.
                        showPermissionDialog("Storage Permission required for this app", new SplashDialogClickListener(this));
                    } else {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                .show();
                    }

                }
                break;
        }
    }
}
