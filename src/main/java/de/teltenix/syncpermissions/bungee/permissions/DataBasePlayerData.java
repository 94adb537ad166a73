package de.teltenix.syncpermissions.bungee.permissions;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.ArrayList;

/**
 * What is kept of one player
 */
@Data
@AllArgsConstructor
public class DataBasePlayerData {
    private String group;
    /**
     * The player's own permissions, kept apart from the group.
     */
    private ArrayList<String> permissions;
}
