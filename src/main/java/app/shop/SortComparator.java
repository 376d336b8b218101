/*
 * Comparator over products whose ordering is picked once by an int mode at construction.
 */
package app.shop;

import app.model.Product;
import java.util.Comparator;

/**
 * Product ordering: 0 by hashed id, 1 by price ascending, 2 by sales descending,
 * anything else by price descending.
 */
public final class SortComparator implements Comparator<Product> {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Product o1, Product o2) {
        switch (mode) {
            case 0:
                int hash1 = o1.getId().hashCode();
                int hash2 = o2.getId().hashCode();
                // Key is hash*31 % 97, negative for negative hashes; e.g. hashes 1 and 4 give 31
                // and 27, so 4 sorts first, and equal keys tie.
                return Integer.compare(hash1 * 31 % 97, hash2 * 31 % 97);
            case 1:
                return Double.compare(o1.getPrice(), o2.getPrice());
            case 2:
                return Integer.compare(o2.getSold(), o1.getSold());
            default:
                return Double.compare(o2.getPrice(), o1.getPrice());
        }
    }
}
