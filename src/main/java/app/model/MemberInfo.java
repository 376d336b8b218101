/*
 * Holds a member's level, discount, spending, upgrade figures, level list and monthly benefit,
 * with value-based equals and hashCode. getDiscountRate does not read the discountRate field.
 * Instead it takes the rate from the levels list, preferring the entry marked current and
 * otherwise the last reached one.
 */
package app.model;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MemberInfo {
    public final boolean enabled;
    public final int level;
    public final String levelCode;
    public final String levelName;
    public final double discountRate;
    public final String discountLabel;
    public final double totalSpent;
    public final String nextLevelName;
    public final double nextThreshold;
    public final double upgradeGap;
    public final List<MemberLevel> levels;
    public final MemberMonthly monthly;
    public final int issuedCount;

    public MemberInfo(boolean enabled, int level, String levelCode, String levelName, double discountRate, String discountLabel, double totalSpent, String nextLevelName, double nextThreshold, double upgradeGap, List<MemberLevel> levels, MemberMonthly monthly, int issuedCount) {
        this.enabled = enabled;
        this.level = level;
        this.levelCode = levelCode;
        this.levelName = levelName;
        this.discountRate = discountRate;
        this.discountLabel = discountLabel;
        this.totalSpent = totalSpent;
        this.nextLevelName = nextLevelName;
        this.nextThreshold = nextThreshold;
        this.upgradeGap = upgradeGap;
        this.levels = levels;
        this.monthly = monthly;
        this.issuedCount = issuedCount;
    }

    // discount of the current level, else of the last reached level, else 0
    public final double getDiscountRate() {
        // First pass: scanning from the front, the first level whose getCurrent is true wins.
        Iterator it = this.levels.iterator();
        MemberLevel current = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((MemberLevel) next).getCurrent()) {
                current = (MemberLevel) next;
                break;
            }
        }
        MemberLevel mLevel = current;
        if (mLevel == null) {
            // Second pass, run only when no level is current: scanning from the end makes the last
            // reached level win. With levels [L1 reached, L2 reached, L3 not reached] and none
            // current, L2's rate is returned. If no level is reached, or the list is empty, the
            // result is 0.0.
            ListIterator li = this.levels.listIterator(this.levels.size());
            while (true) {
                if (!li.hasPrevious()) {
                    current = null;
                    break;
                }
                Object pv = li.previous();
                if (((MemberLevel) pv).getReached()) {
                    current = (MemberLevel) pv;
                    break;
                }
            }
            mLevel = current;
            if (mLevel == null) {
                return 0.0d;
            }
        }
        return mLevel.getDiscountRate();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MemberInfo) {
                MemberInfo memberInfo = (MemberInfo) obj;
                // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0
                // differ; hashCode uses Double.hashCode, which agrees with that. levels is
                // compared element by element, in order.
                if (this.enabled == memberInfo.enabled && this.level == memberInfo.level && this.levelCode.equals(memberInfo.levelCode) && this.levelName.equals(memberInfo.levelName) && Double.compare(this.discountRate, memberInfo.discountRate) == 0 && this.discountLabel.equals(memberInfo.discountLabel) && Double.compare(this.totalSpent, memberInfo.totalSpent) == 0 && this.nextLevelName.equals(memberInfo.nextLevelName) && Double.compare(this.nextThreshold, memberInfo.nextThreshold) == 0 && Double.compare(this.upgradeGap, memberInfo.upgradeGap) == 0 && this.levels.equals(memberInfo.levels) && this.monthly.equals(memberInfo.monthly) && this.issuedCount == memberInfo.issuedCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all thirteen fields in declaration order with multiplier 31, split across partial
        // sums; these are the same fields equals compares.
        int hashInt = (Boolean.hashCode(this.enabled) * 31 + Integer.hashCode(this.level)) * 31;
        int hashString = ((hashInt + this.levelCode.hashCode()) * 31 + this.levelName.hashCode()) * 31;
        int i = (Double.hashCode(this.discountRate) + hashString) * 31;
        int a = (Double.hashCode(this.totalSpent) + (i + this.discountLabel.hashCode()) * 31) * 31;
        return Integer.hashCode(this.issuedCount) + ((this.monthly.hashCode() + ((this.levels.hashCode() + (Double.hashCode(this.upgradeGap) + (Double.hashCode(this.nextThreshold) + (a + this.nextLevelName.hashCode()) * 31) * 31) * 31) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints every field; the nested levels and monthly values are printed through their own
        // toString.
        StringBuilder sb = new StringBuilder("MemberInfo(enabled=");
        sb.append(this.enabled);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", levelCode=");
        sb.append(this.levelCode);
        sb.append(", levelName=");
        sb.append(this.levelName);
        sb.append(", discountRate=");
        sb.append(this.discountRate);
        sb.append(", discountLabel=");
        sb.append(this.discountLabel);
        sb.append(", totalSpent=");
        sb.append(this.totalSpent);
        sb.append(", nextLevelName=");
        sb.append(this.nextLevelName);
        sb.append(", nextThreshold=");
        sb.append(this.nextThreshold);
        sb.append(", upgradeGap=");
        sb.append(this.upgradeGap);
        sb.append(", levels=");
        sb.append(this.levels);
        sb.append(", monthly=");
        sb.append(this.monthly);
        sb.append(", issuedCount=");
        sb.append(this.issuedCount);
        sb.append(")");
        return sb.toString();
    }
}
