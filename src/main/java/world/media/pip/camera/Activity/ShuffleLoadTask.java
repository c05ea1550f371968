/*
 * Loads the exit screen's app entries off the main thread and stores them in random order. It then
 * reports to the activity's handler with message 0 after loading, or 99 if any exception was
 * thrown. The shuffled items land in pendingItems, and appList records the indices already taken.
 */
package world.media.pip.camera.Activity;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import world.media.pip.camera.Util.ItemStore;

class ShuffleLoadTask extends AsyncTask<Void, Void, Void> {
    final Activity_Exit exit;

    ShuffleLoadTask(Activity_Exit exit) {
        this.exit = exit;
    }

    protected Void loadShuffledItems(Void... params) {
        try {
            exit.fetchApps();
            // With no apps, pendingItems and appList are left untouched, but message 0 is still
            // sent.
            if (exit.apps.size() > 0) {
                Random rnd = new Random();
                exit.pendingItems = new ArrayList<>(exit.apps.size());
                exit.appList = new ArrayList<>(exit.apps.size());
                int index = 0;
                // Draw random indices until every item has been taken once, giving a shuffled copy
                while (index < exit.apps.size()) {
                    // An index already in appList is drawn again, so the loop runs until n
                    // distinct indices are found. For example, with n = 3 the draws might be 2, 2,
                    // 0, 1.
                    int randomNumber = rnd.nextInt(exit.apps.size());
                    if (!exit.appList.contains(randomNumber)) {
                        exit.appList.add(randomNumber);
                        ItemStore entry = (ItemStore) exit.apps.get(randomNumber);
                        exit.pendingItems.add(entry);
                        index++;
                    }
                }
            }
            exit.handler.sendMessage(exit.handler.obtainMessage(0));
        } catch (Exception e) {
            exit.handler.sendMessage(exit.handler.obtainMessage(99));
        }
        return null;
    }

    protected void postResult(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return loadShuffledItems(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        postResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
