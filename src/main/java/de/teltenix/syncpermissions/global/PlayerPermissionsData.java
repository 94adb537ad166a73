/*
 * Holds a player's effective permission list and admin flag: recal rebuilds them from the player's
 * group and personal permissions, and write and read move them through a byte buffer. recal needs
 * basePlayerData set and permissions non-null, while read builds a new list itself.
 */
package de.teltenix.syncpermissions.global;

import de.teltenix.syncpermissions.bungee.BungeeMain;
import de.teltenix.syncpermissions.bungee.permissions.DataBasePlayerData;
import de.teltenix.syncpermissions.bungee.permissions.PermissionsGroup;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Everything a Player need to get permissions
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PlayerPermissionsData {
    private ArrayList<String> permissions;
    private UUID uuid;
    private DataBasePlayerData basePlayerData;
    private boolean hasAdmin;

    /**
     * Recalculate permissions
     */
    public void recal() {
        // Clearing first keeps results of an earlier recal from staying in the list.
        permissions.clear();
        PermissionsGroup group = BungeeMain.getPerissionsManager().getGroup(basePlayerData.getGroup());
        permissions.addAll(group.getPermissionsWithHeritages());
        hasAdmin = group.isAdmin();
        permissions.addAll(basePlayerData.getPermissions());
    }

    /**
     * Write this class to the buffer
     *
     * @param serelizer the data-buf
     */
    public void write(ByteBufSerelizer serelizer) {
        serelizer.writeBoolean(hasAdmin);
        // The count tells read how many strings follow; two permissions write a boolean, varint 2,
        // then two strings.
        serelizer.writeVarInt(permissions.size());
        for (String s : permissions)
            serelizer.writeString(s);
    }

    /**
     * Read this class from the buffer
     *
     * @param serelizer the data-buf
     */
    public void read(ByteBufSerelizer serelizer) {
        // Must read in the same order write used.
        hasAdmin = serelizer.readBoolean();
        int stringstoread = serelizer.readVarInt();
        // A fresh list lets read fill an instance made with the no-args constructor, whose list is
        // null.
        permissions = new ArrayList<>();
        for (int i = 0; i < stringstoread; i++)
            permissions.add(serelizer.readString());
    }
}
