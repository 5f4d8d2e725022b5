/*
 * Keeps the exit screen's app list in one static list on AdItem, shared across the process. Each
 * AdItem holds a name, a package name and an icon string. setAdItems swaps the list reference, so
 * code still holding the old list keeps seeing its old contents.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The apps the ad server lists for the exit screen.
 */
public class AdData {
    public static class AdItem {
        /**
         * Starts as an empty list, not null, so getAdItems can be iterated before any data
         * arrives.
         */
        private static ArrayList<AdItem> adItems = new ArrayList<AdItem>();
        private String appName;
        private String packageName;
        private String appIcon;

        public static ArrayList<AdItem> getAdItems() {
            return adItems;
        }

        public static void setAdItems(ArrayList<AdItem> items) {
            adItems = items;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }
    }
}
