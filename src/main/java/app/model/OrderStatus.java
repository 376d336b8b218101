/*
 * Order states, from awaiting payment through shipment and receipt to completed, closed or
 * refunded, each with a fixed display label.
 */
package app.model;

public enum OrderStatus {
    PENDING_PAYMENT("待付款"),
    PENDING_SHIPMENT("待发货"),
    PENDING_RECEIPT("待收货"),
    COMPLETED("已完成"),
    CANCELLED("已关闭"),
    REFUNDED("已退款");

    public final String label;

    OrderStatus(String label) {
        this.label = label;
    }
}
