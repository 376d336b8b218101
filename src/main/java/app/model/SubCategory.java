/*
 * Node of a category tree, holding an id, a name and a list of child SubCategory nodes, with
 * equals, hashCode and toString that walk the whole subtree.
 */
package app.model;

import java.util.List;

public final class SubCategory {
    public final String id;
    public final String name;
    public final List<SubCategory> children;

    public SubCategory(String id, String name, List<SubCategory> list) {
        this.id = id;
        this.name = name;
        this.children = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubCategory) {
                SubCategory subCategory = (SubCategory) obj;
                // children.equals calls equals on each child, so comparing two nodes compares
                // their entire subtrees, in order.
                if (this.id.equals(subCategory.id) && this.name.equals(subCategory.name) && this.children.equals(subCategory.children)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // children.hashCode hashes every child recursively, so the cost grows with the size of the
        // subtree.
        return this.children.hashCode() + (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubCategory(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(")");
        return sb.toString();
    }
}
