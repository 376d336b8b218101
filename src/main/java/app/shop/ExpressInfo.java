/*
 * Holds one shipment's carrier, tracking number, source and trace list, and compares by all four
 * fields.
 */
package app.shop;

import java.util.ArrayList;

public final class ExpressInfo {
    public final String company;            // 物流公司名
    public final String trackingNo;          // 物流单号
    public final String source;             // 来源
    /**
     * Order of entries matters, since ArrayList equality compares element by element.
     */
    public final ArrayList traces;

    public ExpressInfo(String company, String trackingNo, String source, ArrayList traces) {
        this.company = company; this.trackingNo = trackingNo; this.source = source; this.traces = traces;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExpressInfo)) return false;
        ExpressInfo that = (ExpressInfo) o;
        return company.equals(that.company) && trackingNo.equals(that.trackingNo)
                && source.equals(that.source) && traces.equals(that.traces);
    }

    @Override
    public final int hashCode() {
        int result = company.hashCode() * 31;
        result = (result + trackingNo.hashCode()) * 31;
        result = (result + source.hashCode()) * 31;
        return traces.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ExpressInfo(company=").append(company).append(", trackingNo=").append(trackingNo).append(", source=")
                .append(source).append(", traces=").append(traces).append(")").toString();
    }
}
