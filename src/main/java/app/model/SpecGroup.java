/*
 * Names a group of spec options and keeps them in order, with equals and hashCode over the name
 * and the option list.
 */
package app.model;

import java.util.List;

public final class SpecGroup {
    public final String name;
    public final List<SpecOption> options;

    public SpecGroup(String name, List<SpecOption> options) {
        this.name = name;
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SpecGroup) {
                SpecGroup specGroup = (SpecGroup) obj;
                if (this.name.equals(specGroup.name) && this.options.equals(specGroup.options)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines name and options with multiplier 31, matching the two fields equals compares.
        return this.options.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SpecGroup(name=" + this.name + ", options=" + this.options + ")";
    }
}
