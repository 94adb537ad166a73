package de.teltenix.syncpermissions.bungee.permissions;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;

/**
 * A Permissions-Group
 */
@EqualsAndHashCode
@ToString
public class PermissionsGroup {
    private String name;
    private boolean defaultgroup;
    private boolean admin;
    /**
     * The constructor and setters store the given lists without copying, so later changes by the
     * caller show up in this group.
     */
    private ArrayList<String> permissions;
    private ArrayList<String> heritages;
    /**
     * Transient fields are left out of serialization; after deserializing, the merged list is null
     * and loaded is false until set again.
     */
    private transient ArrayList<String> permissionsWithHeritages;
    private transient boolean loaded;

    /**
     * Only the persisted fields are taken here; the merged permission list and loaded flag start
     * as null and false.
     */
    public PermissionsGroup(String name, boolean defaultgroup, boolean admin, ArrayList<String> permissions,
            ArrayList<String> heritages) {
        this.name = name;
        this.defaultgroup = defaultgroup;
        this.admin = admin;
        this.permissions = permissions;
        this.heritages = heritages;
    }

    /**
     * Get the name of the group
     *
     * @return name of the group
     */
    public String getName() {
        return name;
    }

    /**
     * Check if the group is the default-group
     *
     * @return is defaultgroup
     */
    public boolean isDefaultgroup() {
        return defaultgroup;
    }

    /**
     * Check if the group is an admin group
     *
     * @return is admin
     */
    public boolean isAdmin() {
        return admin;
    }

    /**
     * Get the Permissions of this group
     *
     * @return permissions
     */
    public ArrayList<String> getPermissions() {
        return permissions;
    }

    /**
     * Get all heritages
     *
     * @return heritages
     */
    public ArrayList<String> getHeritages() {
        return heritages;
    }

    /**
     * Get the permissions of self and everything inherited
     *
     * @return permissions
     */
    public ArrayList<String> getPermissionsWithHeritages() {
        // Returns null until setPermissionsWithHeritages has been called, as the constructor never
        // fills it.
        return permissionsWithHeritages;
    }

    /**
     * Check if the whole group was loaded
     *
     * @return is loaded
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDefaultgroup(boolean defaultgroup) {
        this.defaultgroup = defaultgroup;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setPermissions(ArrayList<String> permissions) {
        this.permissions = permissions;
    }

    public void setHeritages(ArrayList<String> heritages) {
        this.heritages = heritages;
    }

    public void setPermissionsWithHeritages(ArrayList<String> permissionsWithHeritages) {
        this.permissionsWithHeritages = permissionsWithHeritages;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
