package de.teltenix.syncpermissions.bungee;

import de.teltenix.syncpermissions.Conf;
import de.teltenix.syncpermissions.bungee.permissions.PermissionsManager;
import lombok.SneakyThrows;
import net.md_5.bungee.api.plugin.Plugin;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The plugin that the proxy starts
 */
public class BungeeMain extends Plugin {
    /**
     * Set only by onEnable, so it is null until the proxy has enabled the plugin.
     */
    private static PermissionsManager permissionsManager;

    /**
     * Get the manager of the permission groups
     *
     * @return the permissions manager
     */
    public static PermissionsManager getPerissionsManager() {
        return permissionsManager;
    }

    /**
     * Load the groups, writing the default groups.json on the first start
     */
    @Override
    @SneakyThrows
    public void onEnable() {
        File file = new File(getDataFolder(), "groups.json");
        if (!file.exists()) {
            // The folder must exist before Files.copy, which also fails if the file exists, hence
            // the check above.
            getDataFolder().mkdirs();
            try (InputStream in = getResourceAsStream("groups.json")) {
                Files.copy(in, file.toPath());
            }
        }
        // A groups.json already in the folder is kept and never overwritten by the default.
        permissionsManager = new PermissionsManager(file);
        getLogger().info(Conf.getPr() + "Loaded groups from " + file);
    }
}
