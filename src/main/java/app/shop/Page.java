/*
 * Pairs a list of refund items with a processing count, compared and hashed by both.
 */
package app.shop;

import java.util.List;

public final class Page {
    public final List<RefundItem> items;
    public final int processingCount;

    public Page(List<RefundItem> items, int processingCount) {
        this.items = items;
        this.processingCount = processingCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Page)) return false;
        Page that = (Page) o;
        // items must be non-null on this object; lists compare element by element, in order.
        return items.equals(that.items) && processingCount == that.processingCount;
    }

    @Override
    public final int hashCode() {
        // Computes items.hashCode()*31 plus processingCount's hash, matching the fields equals
        // uses.
        int result = items.hashCode() * 31;
        return Integer.hashCode(processingCount) + result;
    }

    @Override
    public final String toString() {
        return "Page(items=" + items + ", processingCount=" + processingCount + ")";
    }
}
