/*
 * Classifies how the configured SDK version relates to two stored values: the installed version
 * code, where zero means a new install, and a separate SDK version code and name.
 * detectVersionChange checks for a new install first, then a downgrade, then an update.
 * Monitor.initialize throws on a downgrade and then calls storeCurrentVersion, while
 * handleVersionChange records or reports the change. Every method reads the configuration through
 * Monitor.getConfiguration, so a monitor instance must exist.
 */
package com.tm.monitoring;

import com.tm.prefs.local.LocalPrefs;

public class SdkVersionHelper {
    public enum VersionChange {
        NEW_INSTALLED,
        UPDATED,
        DOWNGRADED,
        NO_CHANGE
    }

    public static boolean isNewInstall() {
        return Monitor.getStoredVersion() == 0;
    }

    public static boolean isUpdate() {
        int versionCode = Monitor.getStoredVersion();
        int installedVersionCode = Monitor.getConfiguration().getVersionCode();
        return versionCode != 0 && versionCode != installedVersionCode && installedVersionCode > 0;
    }

    public static boolean isDowngrade() {
        int versionCode = LocalPrefs.getSdkVersionCode();
        int installedVersionCode = Monitor.getConfiguration().getVersionCode();
        // Both codes must lie in 100 to 100000 inclusive; e.g. stored 2050 and configured 2040 is
        // a downgrade, while a stored 50 never counts as one.
        return versionCode >= 100 && installedVersionCode >= 100 && versionCode <= 100000 && installedVersionCode <= 100000 && installedVersionCode < versionCode;
    }

    public static VersionChange detectVersionChange() {
        return isNewInstall() ? VersionChange.NEW_INSTALLED : isDowngrade() ? VersionChange.DOWNGRADED : isUpdate() ? VersionChange.UPDATED : VersionChange.NO_CHANGE;
    }

    public static void storeCurrentVersion() {
        int storedVersionCode = LocalPrefs.getSdkVersionCode();
        int installedVersionCode = Monitor.getConfiguration().getVersionCode();
        if (storedVersionCode != installedVersionCode) {
            // Written only when the code differs, storing the configured code together with its
            // version name.
            LocalPrefs.setSdkVersion(installedVersionCode, Monitor.getConfiguration().getVersionName());
        }
    }

    public static void handleVersionChange() {
        // The stored code is read before detection so onSdkUpdated receives old and new codes;
        // DOWNGRADED and NO_CHANGE do nothing here.
        int versionCode = Monitor.getStoredVersion();
        int currentVersionCode = Monitor.getConfiguration().getVersionCode();
        VersionChange change = detectVersionChange();
        if (change == VersionChange.NEW_INSTALLED) {
            LocalPrefs.setInstalledVersionCode(currentVersionCode);
        }
        if (change == VersionChange.UPDATED) {
            Monitor.getEventBus().onSdkUpdated(versionCode, currentVersionCode);
        }
    }

    public static String describeVersions() {
        int oldVersionCode = LocalPrefs.getSdkVersionCode();
        String oldVersionName = LocalPrefs.getSdkVersionName();
        int newVersionCode = Monitor.getConfiguration().getVersionCode();
        return "previous SDK: v" + oldVersionName + " (vc=" + oldVersionCode + "), new SDK: v" + Monitor.getConfiguration().getVersionName() + " (vc=" + newVersionCode + ")";
    }
}
