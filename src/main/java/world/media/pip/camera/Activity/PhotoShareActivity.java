/*
 * Displays a finished image passed by path and shares it through a content URI from the app's
 * FileProvider, either to one of three fixed apps or through a system chooser. onCreate reads the
 * path and isdelete extras, decodes the file into the preview, points the buttons at this
 * activity's onClick and then loads ads. allowDelete decides both whether the delete button shows
 * and how back behaves. With it, back just returns; without it, the editor's static instance is
 * finished and the user goes on to the interstitial or to MainActivity.
 */
package world.media.pip.camera.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;

import world.media.pip.camera.R;

public class PhotoShareActivity extends AppCompatActivity implements View.OnClickListener {
	String imagePath;
	private ImageView finalImageView;
	private ImageView facebookButton;
	private ImageView instagramButton;
	private ImageView whatsappButton;
	private ImageView shareMoreButton;
	private ImageView homeButton;
	private ImageView deleteButton;
	com.google.android.gms.ads.InterstitialAd interstitialAd;

	/**
	 * Taken from the isdelete extra; false when the extra is absent.
	 */
	boolean allowDelete;

	private void setupAds() {
		AdView banner = (AdView) findViewById(R.id.google_ad_banner);
		banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Intrestial));

		interstitialAd.setAdListener(new ShareAdListener(this));
		interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

	}

	private void setupImage() {

		finalImageView = (ImageView) findViewById(R.id.ivFinalImage);
		// decodeFile returns null for a missing or undecodable file, which leaves the preview
		// empty.
		Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
		finalImageView.setImageBitmap(myBitmap);
		
		whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
		whatsappButton.setOnClickListener(this);

		facebookButton = (ImageView) findViewById(R.id.iv_facebook);
		facebookButton.setOnClickListener(this);

		instagramButton = (ImageView) findViewById(R.id.iv_instagram);
		instagramButton.setOnClickListener(this);

		shareMoreButton = (ImageView) findViewById(R.id.iv_Share_More);
		shareMoreButton.setOnClickListener(this);

		deleteButton = (ImageView) findViewById(R.id.iv_Delete);
		deleteButton.setOnClickListener(this);

		// Delete shows only when the caller passed isdelete true; GONE also removes the button's
		// layout space.
		if(allowDelete)
		deleteButton.setVisibility(View.VISIBLE);
		else if(!allowDelete){
			deleteButton.setVisibility(View.GONE);
		}
		
		
	}

	@Override
	public void onBackPressed() {
		// With delete allowed, back is plain. Otherwise the editor instance is finished first.
		// When isLoaded() is false, MainActivity is brought forward with CLEAR_TOP; when true, this
		// screen stays open.
		if(allowDelete){
			super.onBackPressed();
			finish();
		}else if(!allowDelete){
			// Finishes the editor screen through its static instance when one is set, so it is not
			// left beneath.
			if(Photo_Editor_Activity.instance!=null){
				Photo_Editor_Activity.instance.finish();
			}

			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Intent intent = new Intent(this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}

		}

	}

	@Override
	public void onClick(View v) {
		// Built before the switch on every click, including delete and share-more, which do not
		// use it.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						PrefsHelper.appTitle + " Created By Acme Studio: https://play.google.com/store/apps/details?id=world.media.pip.camera");
		
		// The authority must match a FileProvider declared in the manifest whose paths cover the
		// file, or getUriForFile throws IllegalArgumentException.
		Uri fileURIwithSameAuthority = FileProvider.getUriForFile
				(this, "world.media.pip.camera.provider", new File(imagePath));
		
		shareIntent.putExtra(Intent.EXTRA_STREAM, fileURIwithSameAuthority);
		
		// Each targeted share pins the intent to one package with setPackage; if that app is not
		// installed, startActivity throws ActivityNotFoundException, caught here to show a toast.
		switch (v.getId()) {
		// To share the image with whatsApp
		case R.id.iv_whatsapp:
			try {
				shareIntent.setPackage("com.whatsapp");
				startActivity(shareIntent);
			} catch (Exception e) {
				Toast.makeText(this, "WhatsApp doesn't installed",Toast.LENGTH_LONG).show();
			}
			break;
		// To share the image with facebook app
		case R.id.iv_facebook:
			try {
				shareIntent.setPackage("com.facebook.katana");
				startActivity(shareIntent);
			} catch (Exception e) {
				Toast.makeText(this, "Facebook doesn't installed",Toast.LENGTH_LONG).show();
			}
			break;
		// To share the image with instagram
		case R.id.iv_instagram:
			try {
				shareIntent.setPackage("com.instagram.android");
				startActivity(shareIntent);
			} catch (Exception e) {
				Toast.makeText(this, "Instagram doesn't installed",Toast.LENGTH_LONG).show();
			}
			break;

		// To Delete The image
		case R.id.iv_Delete:
			// Confirmation dialog: Yes hands off to DeleteCreationClickListener, and No, having a
			// null listener, only dismisses.
			new android.support.v7.app.AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("Delete File ?")
					.setMessage("Are you sure you want to delete Your Creation?. You will lose it permanently.")
					.setPositiveButton("Yes", new DeleteCreationClickListener(this)).setNegativeButton("No", null).show();

			
			break;

		// To share the image with other apps
		case R.id.iv_Share_More:
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("image/*");
            i.putExtra(
						Intent.EXTRA_TEXT,
						PrefsHelper.appTitle + " Create By Acme Studio: https://play.google.com/store/apps/details?id=world.media.pip.camera");


			Uri mFileURIwithSameAuthority = FileProvider.getUriForFile
					(this, "world.media.pip.camera.provider", new File(imagePath));
		
			i.putExtra(Intent.EXTRA_STREAM, mFileURIwithSameAuthority);

			startActivity(Intent.createChooser(i, "Share Image using"));
			break;
		default:
			break;
		}
	}
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// The path must be read before setupImage, which decodes it.
		imagePath = getIntent().getStringExtra("path");
		allowDelete= getIntent().getBooleanExtra("isdelete",false);
		setupImage();
		// Must run in onCreate because onBackPressed calls interstitialAd.isLoaded().
		setupAds();
		homeButton = (ImageView) findViewById(R.id.icHome);
		homeButton.setOnClickListener(new HomeClickListener(this));
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Looser than the exit screen's check: a network that is still connecting already counts
		// as available.
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}
}
