/*
 * Closes the editor's text dialog on tap; textDialog must be set before the first click arrives.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class DismissColorDialogClickListener implements View.OnClickListener {
    DismissColorDialogClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        this.editor.textDialog.dismiss();
    }
}
