package de.teltenix.syncpermissions;

import de.teltenix.syncpermissions.bungee.permissions.DataBasePlayerData;
import de.teltenix.syncpermissions.global.ByteBufSerelizer;
import de.teltenix.syncpermissions.global.PlayerPermissionsData;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import static org.mockito.Mockito.*;

/**
 * Stands in for the BungeeCord proxy, which no registry serves
 */
public class HostExample {

    /**
     * Load and enable the plugin that bungee.yml names
     *
     * @param pluginsFolder the proxy's plugins folder
     * @return the enabled plugin
     */
    public static Plugin enable(File pluginsFolder) throws Exception {
        PluginDescription description = new Yaml().loadAs(HostExample.class.getResourceAsStream("/bungee.yml"),
                PluginDescription.class);
        // Real methods run, but the Plugin is never initialised by a proxy. The getters that
        // onEnable depends on are stubbed below.
        Plugin plugin = (Plugin) mock(Class.forName(description.getMain()), CALLS_REAL_METHODS);
        ProxyServer proxy = mock(ProxyServer.class);
        // doReturn is used because when(...) would invoke the real getter during stubbing.
        doReturn(pluginsFolder).when(proxy).getPluginsFolder();
        doReturn(proxy).when(plugin).getProxy();
        doReturn(description).when(plugin).getDescription();
        doReturn(Logger.getLogger(description.getName())).when(plugin).getLogger();
        plugin.onEnable();
        return plugin;
    }

    /**
     * Run one player through the plugin
     *
     * @param args plugins folder, group name, then the player's own permissions
     */
    public static void main(String[] args) throws Exception {
        enable(new File(args[0]));
        // Everything after the plugins folder and group name is the player's own permissions.
        ArrayList<String> own = new ArrayList<>(List.of(args).subList(2, args.length));
        PlayerPermissionsData data = new PlayerPermissionsData(new ArrayList<>(), UUID.randomUUID(),
                new DataBasePlayerData(args[1], own), false);
        data.recal();
        ByteBuf buf = Unpooled.buffer();
        data.write(new ByteBufSerelizer(buf));
        PlayerPermissionsData read = new PlayerPermissionsData();
        // Reads back from the same buffer, so this is a round trip of the wire format.
        read.read(new ByteBufSerelizer(buf));
        System.out.println("admin: " + read.isHasAdmin() + ", permissions: " + read.getPermissions());
    }
}
