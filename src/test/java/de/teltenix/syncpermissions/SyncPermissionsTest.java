/*
 * Tests the plugin end to end without a real proxy: HostExample enables it over a temporary
 * plugins folder, loading groups.json into the static manager that BungeeMain exposes. One test
 * resolves a player's permissions and round-trips them through a netty buffer; the other resolves
 * an inherited group chain.
 */
package de.teltenix.syncpermissions;

import de.teltenix.syncpermissions.bungee.BungeeMain;
import de.teltenix.syncpermissions.bungee.permissions.DataBasePlayerData;
import de.teltenix.syncpermissions.global.ByteBufSerelizer;
import de.teltenix.syncpermissions.global.PlayerPermissionsData;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class SyncPermissionsTest {
    @TempDir
    File plugins;

    @Test
    void adminGetsItsDefaultAndOwnPermissionsThroughTheBuffer() throws Exception {
        HostExample.enable(plugins);
        assertTrue(new File(plugins, "SyncPermissions/groups.json").isFile());
        // 70 two-byte UTF-8 characters make 140 bytes, so writeString's length prefix takes two
        // varint bytes (0x8C, 0x01) and differs from the character count.
        String own = "ä".repeat(70);
        PlayerPermissionsData data = new PlayerPermissionsData(new ArrayList<>(), UUID.randomUUID(),
                new DataBasePlayerData("admin", new ArrayList<>(List.of(own))), false);
        data.recal();
        assertEquals(List.of("server.admin", "server.join", own), data.getPermissions());
        ByteBuf buf = Unpooled.buffer();
        data.write(new ByteBufSerelizer(buf));
        PlayerPermissionsData read = new PlayerPermissionsData();
        read.read(new ByteBufSerelizer(buf));
        assertTrue(read.isHasAdmin());
        assertEquals(data.getPermissions(), read.getPermissions());
        // The reader must consume exactly the bytes the writer produced.
        assertFalse(buf.isReadable());
    }

    @Test
    void ownGroupsInheritAlongAChain() throws Exception {
        new File(plugins, "SyncPermissions").mkdirs();
        // Written before enabling, so onEnable finds the file and skips copying the default.
        Files.writeString(new File(plugins, "SyncPermissions/groups.json").toPath(), """
                [{"name": "a", "permissions": ["p.a"], "heritages": []},
                 {"name": "b", "permissions": ["p.b"], "heritages": ["a"]},
                 {"name": "c", "permissions": ["p.c"], "heritages": ["b"]}]""");
        HostExample.enable(plugins);
        // c's own permission comes first, then b's resolved list, which ends with a's: p.c, p.b,
        // p.a.
        assertEquals(List.of("p.c", "p.b", "p.a"),
                BungeeMain.getPerissionsManager().getGroup("c").getPermissionsWithHeritages());
        // An unknown name returns null without resolving anything.
        assertNull(BungeeMain.getPerissionsManager().getGroup("unknown"));
    }
}
