/*
 * Holds one month's member benefit state: the month, level, coupon template ids, coupon count and
 * four flags, with equals, hashCode and toString over all eight fields.
 */
package app.model;

import java.util.List;

public final class MemberMonthly {
    public final boolean enabled;
    public final String month;
    public final int level;
    public final List<String> templateIds;
    public final boolean claimed;
    public final int couponCount;
    public final boolean hasPaid;
    public final boolean claimable;

    public MemberMonthly(boolean enabled, String month, int level, List<String> templateIds, boolean claimed, int couponCount, boolean hasPaid, boolean claimable) {
        this.enabled = enabled;
        this.month = month;
        this.level = level;
        this.templateIds = templateIds;
        this.claimed = claimed;
        this.couponCount = couponCount;
        this.hasPaid = hasPaid;
        this.claimable = claimable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MemberMonthly) {
                MemberMonthly memberMonthly = (MemberMonthly) obj;
                // templateIds is compared with List.equals, so the same ids in a different order
                // count as different; month must be non-null in this instance.
                if (this.enabled == memberMonthly.enabled && this.month.equals(memberMonthly.month) && this.level == memberMonthly.level && this.templateIds.equals(memberMonthly.templateIds) && this.claimed == memberMonthly.claimed && this.couponCount == memberMonthly.couponCount && this.hasPaid == memberMonthly.hasPaid && this.claimable == memberMonthly.claimable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the eight fields in declaration order with multiplier 31, ending with claimable,
        // which keeps it consistent with equals.
        return Boolean.hashCode(this.claimable) + ((((this.templateIds.hashCode() + ((Boolean.hashCode(this.enabled) * 31 + this.month.hashCode()) * 31 + Integer.hashCode(this.level)) * 31) * 31 + Boolean.hashCode(this.claimed)) * 31 + Integer.hashCode(this.couponCount)) * 31 + Boolean.hashCode(this.hasPaid)) * 31;
    }

    @Override
    public final String toString() {
        return "MemberMonthly(enabled=" + this.enabled + ", month=" + this.month + ", level=" + this.level + ", templateIds=" + this.templateIds + ", claimed=" + this.claimed + ", couponCount=" + this.couponCount + ", hasPaid=" + this.hasPaid + ", claimable=" + this.claimable + ")";
    }
}
