/*
 * Coupon states, each with a fixed display label kept in label.
 */
package app.model;

public enum CouponStatus {
    AVAILABLE("可用"),
    USED("已使用"),
    EXPIRED("已过期");

    public final String label;

    CouponStatus(String label) {
        this.label = label;
    }
}
