/*
 * Value holder for two per-point yuan rates, compared and hashed by both.
 */
package app.shop;

/**
 * 积分规则：1 积分 = 多少元。
 */
public final class PointsRules {
    public final double yuanPerPoint;       // 1 积分 = ¥ 元
    public final double deductYuanPerPoint;

    public PointsRules(double yuanPerPoint, double deductYuanPerPoint) {
        this.yuanPerPoint = yuanPerPoint;
        this.deductYuanPerPoint = deductYuanPerPoint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PointsRules)) return false;
        PointsRules that = (PointsRules) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equals stays consistent with hashCode.
        return Double.compare(that.yuanPerPoint, yuanPerPoint) == 0 && Double.compare(that.deductYuanPerPoint, deductYuanPerPoint) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the two Double hashes as 31*h(yuanPerPoint) + h(deductYuanPerPoint).
        int result = Double.hashCode(yuanPerPoint);
        result = 31 * result + Double.hashCode(deductYuanPerPoint);
        return result;
    }

    @Override
    public String toString() {
        return "PointsRules(yuanPerPoint=" + yuanPerPoint + ", deductYuanPerPoint=" + deductYuanPerPoint + ")";
    }
}
