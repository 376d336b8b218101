/*
 * Re-invokes one of seven small composables with arguments captured at construction; only the
 * Composer is supplied at call time. caseIndex picks the target: 0 assist activity card, 1
 * feedback type card, 2 invite card, 3 payment method card, 4 switch row, 5 lottery card, any
 * other value a chip. arg0, arg2 and arg3 are untyped slots whose types depend on the case. flag
 * is the Boolean that every target takes second. changedFlags is the caller's changed mask.
 */
package app.assist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.model.AssistActivity;
import app.model.ShopLotteryInfo;
import app.payment.PaymentScreenKt;
import app.ui.components.ChipComponents;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;
import app.ui.lambda.StringCallback;
import feature.member.ui.MemberComponents;
import feature.settings.PrivacySettingsKt;
import feedback.FeedbackScreenKt;
import feedback.FeedbackType;
import kotlin.Unit;
import welfare.WelfareScreenKt;

import java.util.List;

public final class ComposeParamsWrapper implements ComposableFunction2 {
    public final int caseIndex;
    public final Object arg0;
    public final Object arg2;
    /**
     * Passed as the second argument of every target.
     */
    public final boolean flag;
    public final Object arg3;
    /**
     * Each branch ORs in 1 before handing this mask to updateChangedFlags. Example: a captured 6
     * is passed as 7.
     */
    public final int changedFlags;

    /**
     * Always builds case 4. The text goes to arg2 and the callback to arg3, matching case 4 in
     * invoke.
     */
    public ComposeParamsWrapper(ImageVector imageVector, String str, boolean z, StringCallback stringCallback, int i) {
        this.caseIndex = 4;
        this.arg0 = imageVector;
        this.arg2 = str;
        this.flag = z;
        this.arg3 = stringCallback;
        this.changedFlags = i;
    }

    /**
     * This overload is used when the fourth argument's static type is NodeFactory, because Java
     * picks the more specific overload. The factory is stored in arg2 and obj2 in arg3, the
     * reverse of the general overload. Cases 0, 1, 2, 5 and the chip branch all read arg2 as a
     * NodeFactory.
     */
    public ComposeParamsWrapper(Object obj, boolean z, Object obj2, NodeFactory nodeFactory, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = obj;
        this.flag = z;
        this.arg3 = obj2;
        this.arg2 = nodeFactory;
        this.changedFlags = i;
    }

    /**
     * Keeps argument order, with obj2 in arg2 and obj3 in arg3. Case 3 needs this overload because
     * its arg2 is a String.
     */
    public ComposeParamsWrapper(Object obj, boolean z, Object obj2, Object obj3, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = obj;
        this.flag = z;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A caseIndex that does not match what the constructor stored fails here with a
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                AssistActivity assistActivity = (AssistActivity) this.arg0;
                NodeFactory nodeFactory = (NodeFactory) this.arg2;
                StringCallback stringCallback = (StringCallback) this.arg3;
                ((Integer) obj2).intValue();
                AssistScreenKt.assistActivityCard(assistActivity, this.flag, nodeFactory, stringCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                FeedbackType feedbackType = (FeedbackType) this.arg0;
                // Case 1 reads arg3 as a Modifier but passes it third, ahead of the factory in
                // arg2, to match TypeCard's parameter order.
                Modifier modifier = (Modifier) this.arg3;
                NodeFactory nodeFactory2 = (NodeFactory) this.arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                FeedbackScreenKt.TypeCard(feedbackType, this.flag, modifier, nodeFactory2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.arg0;
                StringCallback stringCallback2 = (StringCallback) this.arg3;
                NodeFactory nodeFactory3 = (NodeFactory) this.arg2;
                ((Integer) obj2).intValue();
                MemberComponents.bindInviteCard(str, this.flag, stringCallback2, nodeFactory3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                List list = (List) this.arg0;
                String str2 = (String) this.arg2;
                StringCallback stringCallback3 = (StringCallback) this.arg3;
                ((Integer) obj2).intValue();
                PaymentScreenKt.PaymentMethodCard(list, this.flag, str2, stringCallback3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                ImageVector imageVector = (ImageVector) this.arg0;
                String str3 = (String) this.arg2;
                StringCallback stringCallback4 = (StringCallback) this.arg3;
                ((Integer) obj2).intValue();
                PrivacySettingsKt.SwitchRow(imageVector, str3, this.flag, stringCallback4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                ShopLotteryInfo shopLotteryInfo = (ShopLotteryInfo) this.arg0;
                NodeFactory nodeFactory4 = (NodeFactory) this.arg2;
                NodeFactory nodeFactory5 = (NodeFactory) this.arg3;
                ((Integer) obj2).intValue();
                // Case 5 is the only one where both arg2 and arg3 are factories; swapping them
                // swaps the two actions on the card.
                WelfareScreenKt.ShopLotteryCard(shopLotteryInfo, this.flag, nodeFactory4, nodeFactory5, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                String str4 = (String) this.arg0;
                NodeFactory nodeFactory6 = (NodeFactory) this.arg2;
                Modifier modifier2 = (Modifier) this.arg3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChipComponents.Chip(str4, this.flag, nodeFactory6, modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
