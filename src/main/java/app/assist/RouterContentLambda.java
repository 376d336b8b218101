/*
 * Holds one content object, the saved changed flags and a selector. On invoke it casts the content
 * to the type that selector expects and re-renders the matching composable from the assist,
 * category, checkout, lottery, member, payment, points, promoter or welfare screens. Every branch
 * follows the same steps: cast the content and the composer, adjust the flags, call the
 * composable. Callers must pair kind with content of the right type, because each branch casts
 * without checking and a mismatch throws ClassCastException.
 */
package app.assist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.model.AssistHelper;
import app.model.Category;
import app.model.LotteryRecord;
import app.model.MemberInfo;
import app.model.MemberLevel;
import app.model.Order;
import app.model.OrderGiftInfo;
import app.model.PromoterInfo;
import app.payment.PaymentScreenKt;
import app.points.ui.PointsLogScreenKt;
import app.shop.LedgerEntry;
import app.shop.PointsPage;
import app.ui.lambda.ComposableFunction2;
import checkout.CheckoutScreenKt;
import feature.category.CategoryScreenKt;
import feature.member.ui.MemberComponents;
import java.util.List;
import kotlin.Unit;
import lottery.LotteryScreenKt;
import promoter.PromoterScreenKt;
import welfare.WelfareScreenKt;

/**
 * Recomposition callback that re-renders one single-argument composable; {@code kind} selects which one.
 */
public final class RouterContentLambda implements ComposableFunction2 {
	/**
	 * Values 0 to 9 select a specific composable. Every other value, negatives included, falls
	 * through to the OrderGiftInfo branch.
	 */
	public final int kind;
	/**
	 * Typed Object because its runtime type depends on kind: AssistHelper for 0, Category for 1, a
	 * List for 2, and so on through OrderGiftInfo for the default.
	 */
	public final Object content;
	/**
	 * Flags captured from the original call. Each branch sets bit 0 before passing them to
	 * updateChangedFlags, so 6 becomes 7.
	 */
	public final int changed;

	public RouterContentLambda(
		Object content,
		int changed,
		int kind
	) {
		this.kind = kind;
		this.content = content;
		this.changed = changed;
	}

	@Override
	public final Object invoke(
		Object composerArg,
		Object changedArg
	) {
		// Every branch assigns Unit.INSTANCE, so the return value never depends on kind.
		Unit result;
		switch (this.kind) {
			case 0:
				AssistHelper helper = (AssistHelper) this.content;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				AssistDetailScreenKt.HelperRow(helper, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			case 1:
				Category category = (Category) this.content;
				Composer composer2 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				CategoryScreenKt.CategoryHeaderStrip(category, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			// The list is raw, so element types are not checked here, and ItemsCard receives it
			// exactly as stored.
			case 2:
				List items = (List) this.content;
				Composer composer3 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				CheckoutScreenKt.ItemsCard(items, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			case 3:
				LotteryRecord record = (LotteryRecord) this.content;
				Composer composer4 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				LotteryScreenKt.RecordRow(record, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			// Kinds 4 and 5 both render through MemberComponents: the hero header for a MemberInfo
			// and a single level row for a MemberLevel.
			case 4:
				MemberInfo info = (MemberInfo) this.content;
				Composer composer5 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				MemberComponents.memberHero(info, composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			case 5:
				MemberLevel level = (MemberLevel) this.content;
				Composer composer6 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				MemberComponents.levelRow(level, composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			case 6:
				Order order = (Order) this.content;
				Composer composer7 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				PaymentScreenKt.AmountCard(order, composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			case 7:
				PointsPage pointsPage = (PointsPage) this.content;
				Composer composer8 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				PointsLogScreenKt.PointsSummary(pointsPage, composer8, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			case 8:
				LedgerEntry entry = (LedgerEntry) this.content;
				Composer composer9 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				PointsLogScreenKt.PointsRow(entry, composer9, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			case 9:
				PromoterInfo promoter = (PromoterInfo) this.content;
				Composer composer10 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				PromoterScreenKt.statsCard(promoter, composer10, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
			// Handles kind 10 and any out-of-range value, casting the content to OrderGiftInfo.
			default:
				OrderGiftInfo gift = (OrderGiftInfo) this.content;
				Composer composer11 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				WelfareScreenKt.OrderGiftCard(gift, composer11, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				result = Unit.INSTANCE;
				break;
		}
		return result;
	}
}
