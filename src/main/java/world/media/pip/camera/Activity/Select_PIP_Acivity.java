/*
 * Shows bundled PIP frame thumbnails from the pip_thumbs assets and returns the picked index to
 * the caller, with a banner and an interstitial ad. onCreate sets up, in order, the views, the
 * ads, the asset items, the shared image loader and then PipImageAdapter. A selection sets a
 * RESULT_OK intent with fromAsset and position. Selection and back both either show the
 * interstitial or finish. The keep-screen-on flag set in onCreate is cleared in onStop and
 * onDestroy, and onDestroy also clears and destroys the loader.
 */
package world.media.pip.camera.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import world.media.pip.camera.R;
import world.media.pip.camera.adapter.PipImageAdapter;
import world.media.pip.camera.model.ImageItem;

public class Select_PIP_Acivity extends Activity		 
{	 
	GridView gridView;     
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	ArrayList items = new ArrayList();
	PipImageAdapter adapter;	 
	String[] assetNames;
	ImageLoader imageLoader;
	int pendingIndex = 0;

	/**
	 * Uses the magazine picker's loader settings: weak memory cache, memory and disk caching,
	 * RGB_565 bitmaps and a 400 ms fade-in.
	 */
	private void initImageLoader() {
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new   com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getApplicationContext())
		.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())		    .defaultDisplayImageOptions(new DisplayImageOptions.Builder()		           .cacheInMemory()		           .cacheOnDisc()		           .bitmapConfig(Bitmap.Config.RGB_565)		           .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(400))		           .build()		   )		   .build();     
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	private void setupAds()
	{
		//Banner add
		AdView banner = (AdView) findViewById(R.id.google_ad_banner);
		banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

		//Interstitial Ad
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Intrestial));

		interstitialAd.setAdListener(new SelectAdListener(this));
		interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

	}
	
	public int dpToPx(int dp) {	       
		float density = getApplicationContext().getResources().getDisplayMetrics().density;	       
		// Rounds to the nearest pixel: 8 dp at density 2.75 gives 22.
		int px = Math.round(dp * density);	       
		return px;	   
	}	  
	 
	public void loadAssetThumbs() {	       
		try 
		{	           
			// Only the number of entries matters; names are rewritten below.
			assetNames = getAssets().list("pip_thumbs");	       
		} catch (IOException e) {	           
			e.printStackTrace();	       
		}	       
		for (int i = 0; i < assetNames.length; i++) 
		{	           
			// Three assets become pip_thumbs/0.png, 1.png and 2.png, so the files must be numbered
			// from 0 without gaps.
			assetNames[i] = "pip_thumbs/" + i + ".png";	           
			items.add(new ImageItem("assets://" + assetNames[i], true));
		}	   
	}

	public void setupViews() {	       
		gridView = (GridView) findViewById(R.id.PipGrid);	        
		TextView tvTitle = (TextView)findViewById(R.id.txt_frame_title);	        
		tvTitle.setText("Select PIP Image");	        
		ImageView btnBack = (ImageView)findViewById(R.id.btnBack);	        
		btnBack.setOnClickListener(new SelectBackClickListener(this));	   
	}
	 
	public void onItemSelected(final int position){

		ImageItem info = (ImageItem) items.get(position);		
		File imagePath = new File(info.path);		
		if (info.enabled) {	            
			Intent intent = new Intent();	            
			// Asset items go back to the caller as their grid index with fromAsset true.
			if (position < assetNames.length) {	                
				intent.putExtra("fromAsset", true);	                
				intent.putExtra("position", position);	            
			} else {	                
				intent.putExtra("dirPath", imagePath.getParentFile().getAbsolutePath());	           	            }	            
			// The result is set before the ad decision, so it is in place whenever this screen
			// finishes.
			setResult(RESULT_OK, intent);

			// The screen finishes here only when isLoaded() is false; when true it stays open.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}else{
				finish();
			}
		}
	}

	@Override 
	public void onBackPressed() {

		// Matches the selection path: a loaded interstitial is shown, and otherwise the screen
		// closes at once.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}else{
			finish();
		}
	}

	@Override    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);        
		setContentView(R.layout.pip_img_grid);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setupViews();
		// Must come before any selection or back press, since both read interstitialAd.
		setupAds();
		loadAssetThumbs();
		initImageLoader();
		adapter = new PipImageAdapter(this, items, imageLoader);        
		gridView.setAdapter(adapter);    
	}

	@Override 
	public void onDestroy()	 {	     
		System.gc();	     	 
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    	 
		// imageLoader is null only if onCreate never reached initImageLoader.
		if (imageLoader != null) 
		{  		 		  	       
			imageLoader.clearMemoryCache();   		 		  	       
			imageLoader.destroy();    	     
		}   
		super.onDestroy(); 
	}

	@Override    
	public void onPause() { 		
		super.onPause();    
	}    

	@Override   
	public void onStop()	{	      
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	    
		super.onStop();	    
	}

}
