package de.teltenix.syncpermissions.bungee.permissions;

import com.google.gson.Gson;
import lombok.SneakyThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the permission groups by name
 */
public class PermissionsManager {
    private final HashMap<String, PermissionsGroup> groups = new HashMap<>();

    /**
     * Load the groups from a json file
     *
     * @param file the json file with an array of groups
     */
    @SneakyThrows
    public PermissionsManager(File file) {
        // If two groups share a name, the later one in the array replaces the earlier.
        for (PermissionsGroup group : new Gson().fromJson(Files.readString(file.toPath()), PermissionsGroup[].class))
            groups.put(group.getName(), group);
    }

    /**
     * Get a group with its inherited permissions
     *
     * @param name name of the group
     * @return the group, or null if there is none
     */
    public PermissionsGroup getGroup(String name) {
        PermissionsGroup group = groups.get(name);
        // Resolved once on first request and then reused. Heritages must not form a cycle, since
        // loaded is set only after recursion.
        if (group != null && !group.isLoaded()) {
            ArrayList<String> permissions = new ArrayList<>(group.getPermissions());
            // Own permissions come first, then each heritage in listed order. Duplicates are not
            // removed.
            for (String heritage : group.getHeritages())
                permissions.addAll(getGroup(heritage).getPermissionsWithHeritages());
            group.setPermissionsWithHeritages(permissions);
            group.setLoaded(true);
        }
        return group;
    }
}
