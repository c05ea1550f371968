/*
 * On click, calls MainActivity.showLoading and nothing else; this listener opens no screen itself.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class MyCreationClickListener implements View.OnClickListener {
    final MainActivity activity;

    MyCreationClickListener(MainActivity params) {
        this.activity = params;
    }

    @Override
    public void onClick(View v) {

        activity.showLoading();
    }
}
