/*
 * Immutable value describing an available update: version code and name, download address, notes,
 * a force flag and a history list. Equality, hashing and text output all use every field, so two
 * instances with equal fields behave the same as map keys or in sets.
 */
package app.api;

import java.util.List;

public final class UpdateInfo {

    public final int versionCode;

    public final String versionName;

    public final String downloadUrl;

    public final String notes;

    public final boolean force;

    /**
     * Declared as Object, but the constructor is the only place it is set, and it always receives
     * the List passed in.
     */
    public final Object history;

    public UpdateInfo(int versionCode, String versionName, String downloadUrl, String notes, boolean force, List history) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.notes = notes;
        this.force = force;
        this.history = history;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo updateInfo = (UpdateInfo) obj;
        // A null string or history field on this instance throws NullPointerException here; a null
        // field on the other instance only makes the result false.
        return this.versionCode == updateInfo.versionCode && this.versionName.equals(updateInfo.versionName) && this.downloadUrl.equals(updateInfo.downloadUrl) && this.notes.equals(updateInfo.notes) && this.force == updateInfo.force && this.history.equals(updateInfo.history);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31 and adds history after the last multiply.
        // For example, with all other fields equal, versionCode 1 and versionCode 2 give results
        // that differ by 31^5.
        return this.history.hashCode() + ((((Integer.hashCode(this.versionCode) * 31 + this.versionName.hashCode()) * 31 + this.downloadUrl.hashCode()) * 31 + this.notes.hashCode()) * 31 + Boolean.hashCode(this.force)) * 31;
    }

    @Override
    public final String toString() {
        // The label in the output is Info, not the class name.
        StringBuilder sb = new StringBuilder("Info(versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl).append(", notes=").append(this.notes).append(", force=");
        sb.append(this.force);
        sb.append(", history=");
        sb.append(this.history);
        sb.append(")");
        return sb.toString();
    }
}
