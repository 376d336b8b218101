/*
 * Replays one of three screen composables with its captured arguments, choosing the target by
 * kind: 0 calls CartScreenKt.invalidGoodsBanner, 1 calls HomeScreenKt.HomeTopBar, and any other
 * value calls LotteryScreenKt.ChancesHeader. Each call passes the captured changedFlags with its
 * lowest bit set, run through updateChangedFlags.
 */
package app.feature.cart;

import app.core.UnitResult;
import app.model.ShopLotteryInfo;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;
import app.ui.screen.HomeScreenKt;
import lottery.LotteryScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchComposable implements ComposableFunction2 {
    public final int kind;
    public final int slot;
    public final Object target;
    public final int changedFlags;

    // kinds 0 and 1
    public DispatchComposable(int slot, NodeFactory handler, int changedFlags, int kind) {
        // This constructor takes kind from the caller, so any value other than 0 or 1 sends the
        // call to the default branch, which casts target to ShopLotteryInfo.
        this.kind = kind;
        this.slot = slot;
        this.target = handler;
        this.changedFlags = changedFlags;
    }

    // kind 2
    public DispatchComposable(ShopLotteryInfo shopInfo, int viewState, int changedFlags) {
        this.kind = 2;
        this.target = shopInfo;
        // For kind 2 the slot field holds viewState, which ChancesHeader takes before the composer
        // rather than after it.
        this.slot = viewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        switch (kind) {
            case 0:
                NodeFactory handler = (NodeFactory) target;
                ((Integer) $changed).intValue();
                // changedFlags | 1 sets bit 0, so 4 becomes 5, before updateChangedFlags adjusts
                // it.
                CartScreenKt.invalidGoodsBanner(
                        handler,
                        (Composer) composer,
                        slot,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                break;

            case 1:
                NodeFactory actions = (NodeFactory) target;
                ((Integer) $changed).intValue();
                HomeScreenKt.HomeTopBar(
                        actions,
                        (Composer) composer,
                        slot,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                break;

            default:
                ShopLotteryInfo shop = (ShopLotteryInfo) target;
                ((Integer) $changed).intValue();
                LotteryScreenKt.ChancesHeader(
                        shop,
                        slot,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                break;
        }
        return UnitResult.INSTANCE;
    }
}
