/*
 * Holds one process-wide ComposableLambda for each piece of order-detail UI content, each built
 * once during class initialization from a lambda object and a fixed integer key. Screens and
 * dialogs pass these fields where Compose expects slot content, such as button labels, so the same
 * wrapper instance is reused on every composition. The fields are initialized in declaration
 * order, and each initializer first loads the class that holds its lambda object. All 32 keys
 * differ from one another.
 */
package app.orderdetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {

    /**
     * Wraps BackIconComposable.INSTANCE under the same key that its body passes to
     * traceEventStart. Keep the two numbers in step if either one changes.
     */
    public static final ComposableLambda lambda_1 = ComposableLambdaKt.composableLambdaInstance(1293253807, false, BackIconComposable.INSTANCE);

    /**
     * Fields 02 to 31 draw their lambda objects from three holders: OrderDetailRowLambdas,
     * OrderDetailLambdas and, for field 06 only, SpacerItemLambda.
     */
    public static final ComposableLambda orderDetailLambda02 = ComposableLambdaKt.composableLambdaInstance(-250599015, false, OrderDetailRowLambdas.lambda2Content);


    public static final ComposableLambda orderDetailLambda03 = ComposableLambdaKt.composableLambdaInstance(1011577857, false, OrderDetailLambdas.lambda3Content);


    public static final ComposableLambda orderDetailLambda04 = ComposableLambdaKt.composableLambdaInstance(-1898248554, false, OrderDetailRowLambdas.lambda4Content);


    public static final ComposableLambda orderDetailLambda05 = ComposableLambdaKt.composableLambdaInstance(1427348158, false, OrderDetailRowLambdas.lambda5Content);


    public static final ComposableLambda orderDetailLambda06 = ComposableLambdaKt.composableLambdaInstance(359799293, false, SpacerItemLambda.instance);


    public static final ComposableLambda orderDetailLambda07 = ComposableLambdaKt.composableLambdaInstance(721494001, false, OrderDetailRowLambdas.lambda7Content);


    public static final ComposableLambda orderDetailLambda08 = ComposableLambdaKt.composableLambdaInstance(1624414579, false, OrderDetailRowLambdas.lambda8Content);


    public static final ComposableLambda orderDetailLambda09 = ComposableLambdaKt.composableLambdaInstance(-1644882504, false, OrderDetailLambdas.lambda9Content);


    public static final ComposableLambda orderDetailLambda10 = ComposableLambdaKt.composableLambdaInstance(954061433, false, OrderDetailLambdas.lambda10Content);


    public static final ComposableLambda orderDetailLambda11 = ComposableLambdaKt.composableLambdaInstance(-29940531, false, OrderDetailRowLambdas.lambda11Content);


    public static final ComposableLambda orderDetailLambda12 = ComposableLambdaKt.composableLambdaInstance(950810251, false, OrderDetailRowLambdas.lambda12Content);


    public static final ComposableLambda orderDetailLambda13 = ComposableLambdaKt.composableLambdaInstance(-795056538, false, OrderDetailLambdas.lambda13Content);


    public static final ComposableLambda orderDetailLambda14 = ComposableLambdaKt.composableLambdaInstance(2063199020, false, OrderDetailLambdas.lambda14Content);


    /**
     * orderDetailLambda15 is the label content of the confirm TextButton drawn by
     * DialogButtonsComposable case 0, the order-detail refund dialog.
     */
    public static final ComposableLambda orderDetailLambda15 = ComposableLambdaKt.composableLambdaInstance(1268432445, false, OrderDetailRowLambdas.refundConfirmContent);


    public static final ComposableLambda orderDetailLambda16 = ComposableLambdaKt.composableLambdaInstance(-1627581249, false, OrderDetailRowLambdas.lambda16Content);


    public static final ComposableLambda orderDetailLambda17 = ComposableLambdaKt.composableLambdaInstance(643758468, false, OrderDetailLambdas.lambda17Content);


    public static final ComposableLambda orderDetailLambda18 = ComposableLambdaKt.composableLambdaInstance(11956398, false, OrderDetailRowLambdas.lambda18Content);


    public static final ComposableLambda orderDetailLambda19 = ComposableLambdaKt.composableLambdaInstance(429845100, false, OrderDetailRowLambdas.lambda19Content);


    /**
     * Fields 21, 22 and 20 are declared out of numeric order, as are 32 and 28 below. Only
     * declaration order decides initialization order, and none of these initializers reads another
     * field of this class.
     */
    public static final ComposableLambda orderDetailLambda21 = ComposableLambdaKt.composableLambdaInstance(1931899542, false, OrderDetailLambdas.lambda21Content);


    public static final ComposableLambda orderDetailLambda22 = ComposableLambdaKt.composableLambdaInstance(410610203, false, OrderDetailLambdas.lambda22Content);


    public static final ComposableLambda orderDetailLambda20 = ComposableLambdaKt.composableLambdaInstance(2121899591, false, OrderDetailLambdas.lambda20Content);


    public static final ComposableLambda orderDetailLambda23 = ComposableLambdaKt.composableLambdaInstance(403272639, false, OrderDetailLambdas.lambda23Content);


    /**
     * orderDetailLambda24 labels the confirm button of DialogButtonsComposable case 1, the dialog
     * whose button needs both text fields to pass its check.
     */
    public static final ComposableLambda orderDetailLambda24 = ComposableLambdaKt.composableLambdaInstance(1758115317, false, OrderDetailRowLambdas.returnConfirmContent);


    public static final ComposableLambda orderDetailLambda25 = ComposableLambdaKt.composableLambdaInstance(-1137898377, false, OrderDetailRowLambdas.lambda25Content);


    public static final ComposableLambda orderDetailLambda26 = ComposableLambdaKt.composableLambdaInstance(1133441340, false, OrderDetailLambdas.lambda26Content);


    public static final ComposableLambda orderDetailLambda27 = ComposableLambdaKt.composableLambdaInstance(-119613683, false, OrderDetailLambdas.lambda27Content);


    public static final ComposableLambda orderDetailLambda32 = ComposableLambdaKt.composableLambdaInstance(1973679585, false, OrderDetailLambdas.lambda32Content);


    public static final ComposableLambda orderDetailLambda28 = ComposableLambdaKt.composableLambdaInstance(108170436, false, OrderDetailLambdas.lambda28Content);


    /**
     * orderDetailLambda29 labels the submit button drawn by ReviewButtonComposable.
     */
    public static final ComposableLambda orderDetailLambda29 = ComposableLambdaKt.composableLambdaInstance(-723611041, false, OrderDetailRowLambdas.reviewConfirmContent);



    public static final ComposableLambda orderDetailLambda30 = ComposableLambdaKt.composableLambdaInstance(-879591583, false, OrderDetailRowLambdas.lambda30Content);


    public static final ComposableLambda orderDetailLambda31 = ComposableLambdaKt.composableLambdaInstance(1210383462, false, OrderDetailLambdas.lambda31Content);
}
