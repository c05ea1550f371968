/*
 * Opens the photo share screen for the tapped gallery image, then asks the creation activity to
 * show an interstitial ad.
 */
package world.media.pip.camera.Activity;

import android.content.Intent;
import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;

    private final int position;

    GalleryItemClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(adapter.creationActivity, PhotoShareActivity.class);
        // Passes the file path and isdelete=true as extras. The position indexes the adapter's
        // paths at click time.
        shareIntent.putExtra("path", (String) adapter.paths.get(position));
        shareIntent.putExtra("isdelete", true);
        adapter.creationActivity.startActivity(shareIntent);
        adapter.creationActivity.showInterstitial();
    }
}
