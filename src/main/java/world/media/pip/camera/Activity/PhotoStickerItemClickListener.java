/*
 * Adds a sticker to the editor when an item in the sticker list is tapped. Each tap builds a new
 * StickerView, records its resource id, adds it to editorLayout and stickerViews, selects it and
 * closes the dialog.
 */
package world.media.pip.camera.Activity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import world.media.pip.camera.StickerView.StickerView;

class PhotoStickerItemClickListener implements AdapterView.OnItemClickListener {
    PhotoStickerItemClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    /**
     * Creates a sticker from stickerResources at this position, centred and filling the
     * layout.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView sticker = new StickerView(this.editor);
        // stickerResources must hold an Integer at each tappable position; the cast unboxes it.
        this.editor.stickerResId = (Integer)this.editor.stickerResources.get(position);
        sticker.setImageResource(this.editor.stickerResId);

        // The listener is given this sticker so that its delete action can remove it from both the
        // layout and the list.
        sticker.setOperationListener(new StickerItemEditListener(this, sticker));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        this.editor.editorLayout.addView(sticker, params);
        this.editor.stickerViews.add(sticker);
        this.editor.selectSticker(sticker);
        this.editor.stickerDialog.dismiss();
    }
}
