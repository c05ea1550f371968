/*
 * Holds a title, link and subtitle for one item, each starting as an empty string, plus two
 * process-wide static lists, items and history.
 */
package world.media.pip.camera.Util;

import java.util.ArrayList;

public class ItemStore {
    String title = "";
    String link = "";
    String subtitle = "";

    public static ArrayList getItems() {
        return items;
    }

    public static void setItems(ArrayList items) {
        ItemStore.items = items;
    }

    /**
     * Static raw lists shared by all callers; the getters return these same objects, and the
     * setters replace the reference without copying.
     */
    public static ArrayList items = new ArrayList();
    public static ArrayList history = new ArrayList();

    public static ArrayList getHistory() {
        return history;
    }

    public static void setHistory(ArrayList history) {
        ItemStore.history = history;
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
