package de.teltenix.syncpermissions;

/**
 * Configuration of the plugin
 */
public class Conf {

    /**
     * Allow the plugin to log many messages
     *
     * @return if debug is enabled
     */
    public static boolean isDebug() {
        return debug;
    }

    /**
     * A prefix for log-messages
     *
     * @return the Prefix
     */
    public static String getPr() {
        return pr;
    }

    /**
     * Debug logging is fixed off here and no setter is shown, so it changes only by editing this
     * line.
     */
    private static boolean debug = false;
    private static String pr = "[SyncPermissions] > ";
}
