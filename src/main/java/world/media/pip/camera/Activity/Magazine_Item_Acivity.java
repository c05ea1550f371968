/*
 * Offers a grid of bundled magazine thumbnails and returns the user's choice to the calling
 * activity. onCreate finds the views, fills items from the magazine_thumbs asset folder,
 * configures the shared universal image loader and binds ImageGridAdapter to the grid.
 * onItemSelected or returnPath sets a RESULT_OK intent and finishes. The keep-screen-on flag set
 * in onCreate is cleared in onStop and onDestroy, and onDestroy also clears and destroys the
 * loader.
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import world.media.pip.camera.R;
import world.media.pip.camera.adapter.ImageGridAdapter;
import world.media.pip.camera.model.ImageItem;

public class Magazine_Item_Acivity extends Activity{
	
	GridView gridView;
	ArrayList items = new ArrayList();
	ImageGridAdapter adapter;
	String[] assetNames;
	ImageLoader imageLoader;
	int pendingIndex = 0;
	

    /**
     * Configures the process-wide ImageLoader singleton with a weak-reference memory cache, memory
     * and disk caching, RGB_565 bitmaps at two bytes per pixel, and a 400 ms fade-in.
     */
    private void initImageLoader() {
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory()
                        .cacheOnDisc()
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(400))
                        .build()
                )
                .build();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

	public int dpToPx(int dp) {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15, and 3 dp gives 4.5, rounded
        // to 5.
        int px = Math.round(dp * density);
        return px;
    }

    public void loadAssetThumbs() {
        try {
            // Only the number of entries is used; each name is overwritten below, so the assets
            // must be numbered from 0 without gaps.
            assetNames = getAssets().list("magazine_thumbs");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < assetNames.length; i++) {
            assetNames[i] = "magazine_thumbs/thumb_obj_" + i + ".png";
            items.add(new ImageItem("assets://" + assetNames[i], true));
        }
    }

    /**
     * Hands a directory path back under the dirPath extra and closes the screen.
     */
    public void returnPath(String fPath)
    {
		
    	Intent intent = new Intent();
		intent.putExtra("dirPath", fPath);
		setResult(RESULT_OK, intent);
		finish();
    }

	public void setupViews() {
        gridView = (GridView) findViewById(R.id.PipGrid);
        TextView tvTitle = (TextView)findViewById(R.id.txt_frame_title);
        tvTitle.setText("Select Magazine Image");

            ImageView btnBack = (ImageView)findViewById(R.id.btnBack);
            btnBack.setOnClickListener(new MagazineItemBackClickListener(this));

    }

    public void onItemSelected(final int position) 
    {

		ImageItem info = (ImageItem) items.get(position);
		File imagePath = new File(info.path);
		// Disabled items are ignored and the screen stays open.
		if (info.enabled) {
			Intent intent = new Intent();
			// Positions below the asset count go back as an index with fromAsset true; other
			// positions would send the parent folder of the item's path.
			if (position < assetNames.length) {
				intent.putExtra("fromAsset", true);
				intent.putExtra("position", position);
			} else {
				intent.putExtra("dirPath", imagePath.getParentFile().getAbsolutePath());
			}
			setResult(RESULT_OK, intent);
			finish();
		}
    }

	@Override
	public void onBackPressed() {
		finish();
		System.gc();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pip_img_grid);

		// Keeps the display on while this picker is shown; onStop clears the flag again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setupViews();
		// Items and the loader must both exist before the adapter is built, since it receives
		// both.
		loadAssetThumbs();
		initImageLoader();
		adapter = new ImageGridAdapter(this, items, imageLoader);
        gridView.setAdapter(adapter);

	}

	@Override
	public void onDestroy()
	{
		System.gc();	
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// imageLoader is null only if onCreate never reached initImageLoader.
		if (imageLoader != null) {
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
	public void onStop()	 
	{
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();
	}

}
