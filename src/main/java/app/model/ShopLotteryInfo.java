/*
 * Holds a shop lottery's enabled flag, tiers, prizes, past records and total chance count, with
 * lookups by tier level and value-based equals and hashCode.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShopLotteryInfo {
    public final boolean enabled;
    public final List<ShopTier> tiers;
    public final List<LotteryPrize> prizes;
    public final List<LotteryRecord> records;
    public final int totalChances;

    public ShopLotteryInfo(boolean enabled, List<ShopTier> tiers, List<LotteryPrize> prizes, List<LotteryRecord> records, int totalChances) {
        this.enabled = enabled;
        this.tiers = tiers;
        this.prizes = prizes;
        this.records = records;
        this.totalChances = totalChances;
    }

    /**
     * Returns the chances of the first tier whose level equals tierLevel, or 0 when none matches.
     * With tiers at levels 1 and 2 holding 3 and 5 chances, tierLevel 2 gives 5 and tierLevel 3
     * gives 0.
     */
    public final int getTierChances(int tierLevel) {
        Object tier;
        Iterator it = this.tiers.iterator();
        while (true) {
            if (!it.hasNext()) {
                tier = null;
                break;
            } else {
                tier = it.next();
                if (((ShopTier) tier).getTierLevel() == tierLevel) {
                    break;
                }
            }
        }
        ShopTier t = (ShopTier) tier;
        if (t != null) {
            return t.getTierChances();
        }
        return 0;
    }

    /**
     * Builds a new list on every call with each prize whose tier equals tierLevel, in the order of
     * prizes; when nothing matches it is empty, not null.
     */
    public final ArrayList getPrizesForTier(int tierLevel) {
        ArrayList result = new ArrayList();
        Iterator it = this.prizes.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((LotteryPrize) next).getTier() == tierLevel) {
                result.add(next);
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShopLotteryInfo) {
                ShopLotteryInfo shopLotteryInfo = (ShopLotteryInfo) obj;
                // tiers, prizes and records are each compared element by element, in order.
                if (this.enabled == shopLotteryInfo.enabled && this.tiers.equals(shopLotteryInfo.tiers) && this.prizes.equals(shopLotteryInfo.prizes) && this.records.equals(shopLotteryInfo.records) && this.totalChances == shopLotteryInfo.totalChances) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.totalChances) + ((this.records.hashCode() + ((this.prizes.hashCode() + ((this.tiers.hashCode() + (Boolean.hashCode(this.enabled) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ShopLotteryInfo(enabled=" + this.enabled + ", tiers=" + this.tiers + ", prizes=" + this.prizes + ", records=" + this.records + ", totalChances=" + this.totalChances + ")";
    }
}
