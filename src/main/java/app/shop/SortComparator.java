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
                int hash1 = o1.id.hashCode();
                int hash2 = o2.id.hashCode();
                // hash*31 can overflow and go negative, so the key lies in -96..96. For example,
                // hash 10 gives 310 % 97 = 19.
                return a.a_2.k(hash1 * 31 % 97, hash2 * 31 % 97);
            case 1:
                return a.a_2.k(o1.price, o2.price);
            case 2:
                // The arguments are swapped, o2 first, which gives the descending order.
                return a.a_2.k(o2.sales, o1.sales);
            // Every other mode value, negatives included, lands here.
            default:
                return a.a_2.k(o2.price, o1.price);
        }
    }
}
