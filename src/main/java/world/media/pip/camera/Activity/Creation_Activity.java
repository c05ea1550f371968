/*
 * Shows the user's saved images in a grid, with banner and interstitial ads and a back button.
 * onCreate stores itself in the static instance, starts the ads and calls setupGrid. setupGrid
 * runs loadImages, which refills the static imagePaths from a folder named by PrefsHelper.appName
 * on external storage, sorted by FileDateComparator, and hands the list to GalleryAdapter. Back
 * always restarts MainActivity in a fresh task.
 */
package world.media.pip.camera.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import world.media.pip.camera.R;

public class Creation_Activity extends AppCompatActivity{
	
		private GalleryAdapter adapter;
		/**
		 * Static handle set in onCreate so other classes can reach the live screen; it is not
		 * cleared here.
		 */
		public static Creation_Activity instance;
		public static int position;
		private ImageView backButton;
		private GridView gridView;
		private File[] files;
		/**
		 * Replaced by a new list on every loadImages call, so references taken earlier keep the
		 * old contents.
		 */
		public static ArrayList imagePaths;
		/**
		 * Adds only files over 1024 bytes whose path contains .jpg, .png or .jpeg anywhere: a 5 KB
		 * "a.png.bak" passes, while a 900-byte "b.jpg" is only logged. It appends to imagePaths,
		 * which must already exist.
		 */
		private void collectImages(File folder){
	        String path;

	        File f[] = folder.listFiles();
	        if(f != null){
	            for (File file : f){
	                path = file.toString();

	                File ff = new File(path);
	                Log.d(ff.length() + "", ff.length() + "");
	                if (ff.length() <= 1024) {
	                    Log.e("Invalid Image", "Delete Image");

	                } else {

	                    if (ff.toString().contains(".jpg")
	                            || ff.toString().contains(".png")
	                            || ff.toString().contains(".jpeg")) {
	                        imagePaths.add(path);

	                    }
	                }
	                System.out.println(path);

	            }
	        }
	        else {
	            System.out.println("Empty Folder");
	        }
	    }
		
		private com.google.android.gms.ads.InterstitialAd interstitialAd;
		
		private void setupAds()
		{
			//Banner add
			AdView banner = (AdView) findViewById(R.id.google_ad_banner);
			banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

			//Interstitial Ad
			interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.Intrestial));

			interstitialAd.setAdListener(new CreationAdListener(this));
			interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

		}
		
		/**
		 * Does nothing when no ad has finished loading; no new load is started here.
		 */
		final void showInterstitial() {
			// Show Interstitial Ads
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}

		

		@Override
		public void onBackPressed() {
			Intent intent = new Intent(this, MainActivity.class);
			// NEW_TASK with CLEAR_TASK discards the existing task stack, so MainActivity becomes
			// the only activity in it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
			        Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(intent);
			finish();
		}
         
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_my_creation);
			instance=this;
			setupAds();
			gridView = (GridView) findViewById(R.id.gridview);
			backButton = (ImageView) findViewById(R.id.fback);
			setupGrid();
			backButton.setOnClickListener(new BackClickListener(this));
		}

		protected void reloadAd() {
			// reload interstitial ad
			interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		}
		
		
		public void loadImages(){
		     imagePaths = new ArrayList();
		     File sdDir = Environment.getExternalStorageDirectory();
		     String imageLocation = PrefsHelper.appName;
		     // A missing folder, or a path that is not a directory, leaves imagePaths empty and
		     // the grid blank.
		     File directory = new File(sdDir, "/" + imageLocation +"/");
		
		     if (directory.isDirectory()) {
		         files = directory.listFiles();
		         // Every entry is added, folders and non-image files included; FileDateComparator
		         // only sets the order.
		         Arrays.sort(files, new FileDateComparator(this));

		         for (File file : files) {
		             imagePaths.add(file.getAbsolutePath());
		         }
		     }
		 }
		
		 /**
		  * Must run after gridView is found in onCreate; each call rescans the folder and replaces
		  * the adapter.
		  */
		 public void setupGrid(){
		        loadImages();
		        adapter = new GalleryAdapter(this, this, imagePaths);
		        gridView.setAdapter(adapter);
		    }

}
