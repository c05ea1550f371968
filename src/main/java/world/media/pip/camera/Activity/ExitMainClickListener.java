/*
 * Opens MainActivity from the exit screen and then finishes the exit activity, so it leaves the
 * back stack.
 */
package world.media.pip.camera.Activity;

import android.content.Intent;
import android.view.View;

class ExitMainClickListener implements View.OnClickListener {
    ExitMainClickListener(
        Activity_Exit exit) {this.exit = exit;}

    final Activity_Exit exit;

    public void onClick(View view) {
        Intent intent = new Intent(this.exit.getApplicationContext(), MainActivity.class);
        this.exit.startActivity(intent);
        this.exit.finish();
    }
}
