package com.library.permissions;

/**
 * Immutable value for one permission request result. All fields are final and public.
 */
public class Permission {
    /**
     * Name of the requested permission.
     */
    public final String name;

    /**
     * Indicates if the permission has been granted.
     */
    public final boolean granted;

    /**
     * Indicates if a rationale for the permission should be shown to the user.
     */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * Constructs a new Permission with the given state.
     *
     * @param name                             name of the permission
     * @param granted                          indicates if the permission is granted
     * @param shouldShowRequestPermissionRationale indicates if a rationale should be shown
     */
    Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        // name must not be null, because equals and hashCode dereference it and would throw
        // NullPointerException.
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a subclass instance is never equal to a plain Permission.
        if (o == null || getClass() != o.getClass()) return false;

        Permission that = (Permission) o;

        return granted == that.granted && shouldShowRequestPermissionRationale == that.shouldShowRequestPermissionRationale
                && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals compares, so equal objects hash alike. The fields
        // are final, so the hash never changes after construction. For example, result is
        // name.hashCode()*961 + 31 when only granted is true.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{"
                + "name='" + name + '\''
                + ", granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale
                + '}';
    }
}
