/*
 * Serves as the home screen: loads a banner and an interstitial ad and wires three buttons to
 * listeners that receive this activity. pickImage launches the gallery with request code 2.
 * onActivityResult then stores the chosen image in PhotoUtil.photoUri, closes this screen and
 * starts Photo_Editor_Activity or Magazine_Editor_Activity, as usePhotoEditor decides.
 * showLoadingDialog shows a non-cancelable native-ad dialog and posts OpenCreationsRunnable one
 * second later. Back opens Activity_Exit.
 */
package world.media.pip.camera.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import world.media.pip.camera.R;
import world.media.pip.camera.Util.PhotoUtil;
import world.media.pip.camera.fbads.InterstitialAdDialog;
import world.media.pip.camera.fbads.NativeAdDialog;

public class MainActivity extends AppCompatActivity{

		ImageView pipButton,magazineButton,myCreationButton;
		/**
		 * Static, so its value lasts across instances of this activity within the process;
		 * onActivityResult reads it to choose the editor.
		 */
		static boolean usePhotoEditor = false;
		Uri selectedImageUri;
		private com.google.android.gms.ads.InterstitialAd interstitialAd;
		NativeAdDialog loadingDialog;

	

		private void setupButtons() {

			pipButton = (ImageView) findViewById(R.id.btn_pip);
			magazineButton = (ImageView) findViewById(R.id.btn_magazine);
			myCreationButton=(ImageView)findViewById(R.id.mycretion);

			pipButton.setOnClickListener(new SetFlagTrueClickListener(this));
			magazineButton.setOnClickListener(new SetFlagFalseClickListener(this));
			myCreationButton.setOnClickListener(new MyCreationClickListener(this));
		}

		private void setupAds() {

			AdView banner = (AdView) findViewById(R.id.google_ad_banner);
			banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

			interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.Intrestial));

			interstitialAd.setAdListener(new MainAdListener(this));
			interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		}

		private void showAd() {
			// Show Interstitial Ads
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}

		final void openGallery() {
			pickImage();
		}

		private void pickImage(){
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.INTERNAL_CONTENT_URI);
			intent.setType("image/*"); // Get all type images.
			intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Request code 2 routes the result to the matching case in onActivityResult.
			startActivityForResult(intent, 2);
			
			
		}

		final void showLoading() {
			showLoadingDialog();
		}


        /**
         * Starts the creations screen, then shows the interstitial over it if one has loaded.
         */
        final void openCreations() {

            Intent intent=new Intent(this,Creation_Activity.class);

             startActivity(intent);
            showAd();

        }



		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Cancelled picks are ignored.
			if (resultCode == RESULT_OK) {

				switch (requestCode) {
	            // Case 1 clears the stored image URI; it opens the photo editor only in
	            // photo-editor mode, and otherwise this screen just closes.
	            case 1:
	            	PhotoUtil.photoUri = null;
	            	// finish() does not stop the following startActivity; it only removes this
	            	// screen from the back stack.
	            	finish();
	                 if (usePhotoEditor) {
	                     startActivity(new Intent(MainActivity.this, Photo_Editor_Activity.class));
	                 }
	                break;
	            case 2:
	                selectedImageUri = data.getData();
	                // The picked image reaches the editors through the static PhotoUtil.photoUri
	                // rather than an intent extra.
	                PhotoUtil.photoUri = selectedImageUri;
	                finish();
	                if (usePhotoEditor) {
	                	 startActivity(new Intent(MainActivity.this, Photo_Editor_Activity.class));
	                } else {
	                    startActivity(new Intent(MainActivity.this, Magazine_Editor_Activity.class));
	                }
	                break;
				}
			}
		}

		@Override
		public void onBackPressed() {

			// Back never leaves the app directly; it swaps this screen for the exit screen.
			startActivity(new Intent(this, Activity_Exit.class));
			finish();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);

			setContentView(R.layout.activity_main);

			setupAds();
			// Created once here and reused by every showLoadingDialog call, which attaches a fresh
			// InterstitialAdDialog each time.
			loadingDialog = new NativeAdDialog(this);
			setupButtons();

		}

		protected void reloadAd() {

			interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		}

		public void showLoadingDialog() {

			loadingDialog.setAdDialog(new InterstitialAdDialog(this));
			loadingDialog.setCancelable(false);

			loadingDialog.setOnDismissListener(new MainDismissListener(this));
			loadingDialog.show();
			// The Handler binds to the calling thread's looper, so OpenCreationsRunnable runs
			// there one second after the dialog appears.
			new Handler().postDelayed(new OpenCreationsRunnable(this), 1000);

		}

		public void hideLoadingDialog() {
			loadingDialog.dismiss();

		}


	}
