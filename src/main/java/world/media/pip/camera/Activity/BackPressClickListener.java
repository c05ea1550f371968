/*
 * Forwards a button tap to the editor's onBackPressed, so the button acts like the system back
 * key.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    BackPressClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        this.editor.onBackPressed();
    }
}
