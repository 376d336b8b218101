/*
 * Enumerates four product sort choices, each carrying its display label.
 */
package app.shop;

/**
 * 商品列表排序选项。
 */
public enum SortOption {
    DEFAULT("综合"), SALES("销量"), PRICE_ASC("价格↑"), PRICE_DESC("价格↓");
    public final String label;
    SortOption(String label) { this.label = label; }
}
