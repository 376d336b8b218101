/*
 * A no-argument callback that runs one of nine UI actions chosen by kind, reading four untyped
 * slots whose meaning depends on that kind. Three constructors fix the kind (4, 5 and 8) and place
 * their arguments in the slot order the matching case reads. The general constructor takes any
 * kind and fills the slots in order. Most actions update Compose state or launch a coroutine on a
 * given scope, and every path returns Unit.
 */
package app.ui.actions;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;

import app.aftersale.CancelOrderAction;
import app.aftersale.OrdersScreenKt;
import app.api.UpdateInfo;
import app.assist.CopiedLinkSnackbar;
import app.assist.GeneratingLinkSnackbar;
import app.common.LoadingState;
import app.detail.ClaimShareRewardAction;
import app.model.AssistView;
import app.model.CartItem;
import app.model.Order;
import app.model.Product;
import app.search.SearchScreenKt;
import app.search.SearchViewModel;
import app.shop.AccountManager;
import app.shop.CartApi;
import app.ui.lambda.NodeFactory;
import app.ui.lambda.StringCallback;
import feature.member.ui.ClaimGiftCoroutine;
import feature.member.ui.InviteCodeCopiedSnackbar;
import feature.member.ui.InviteCodeLoadingSnackbar;
import feedback.FeedbackScreenKt;
import feedback.FeedbackType;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.CollectionUtils;
import util.CoroutineUtils;
import util.MapUtils;
import util.MathUtils;
import util.StringUtils;

public final class SnackbarActionCallback implements NodeFactory {
   /**
    * Picks the branch in invoke: 0 to 7 have their own case, and any other value uses the
    * search-submit default.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Slots are filled out of parameter order, with contact in first and flag in second, matching
    * how case 4 reads them.
    */
   public SnackbarActionCallback(MutableState flag, MutableState content, MutableState contact, MutableState type) {
      this.kind = 4;
      this.second = flag;
      this.third = content;
      this.first = contact;
      this.fourth = type;
   }

   /**
    * Callers must put objects of the types the chosen case casts to in each slot; otherwise invoke
    * throws ClassCastException.
    */
   public SnackbarActionCallback(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * snackbar goes into fourth and result into third, the layout case 5 expects.
    */
   public SnackbarActionCallback(CoroutineScope scope, MutableState claiming, SnackbarHostState snackbar, MutableState result) {
      this.kind = 5;
      this.first = scope;
      this.second = claiming;
      this.fourth = snackbar;
      this.third = result;
   }

   /**
    * history goes into first and query into second, as the default branch reads them; kind 8 has
    * no case of its own, so it reaches that branch.
    */
   public SnackbarActionCallback(MutableState query, SnapshotStateList history, FocusManager focusManager, SearchViewModel viewModel) {
      this.kind = 8;
      this.second = query;
      this.first = history;
      this.third = focusManager;
      this.fourth = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         UpdateInfo update = (UpdateInfo)this.first;
         MutableState visible = (MutableState)this.second;
         MutableState pending = (MutableState)this.third;
         MutableLongState nextPrompt = (MutableLongState)this.fourth;
         // An optional update is dismissed and asked again after three minutes.
         if(!update.force) {
            visible.setValue(Boolean.FALSE);
            pending.setValue(null);
            nextPrompt.setLongValue(System.currentTimeMillis() + 180000L);
            return Unit.INSTANCE;
         }
         // For a forced update nothing is changed, so the prompt stays visible.
         break;
      }
      case 1: {
         AssistView assist = (AssistView)this.first;
         CoroutineScope scope = (CoroutineScope)this.second;
         Context context = (Context)this.third;
         SnackbarHostState snackbar = (SnackbarHostState)this.fourth;
         String shareUrl = assist.shareUrl;
         // A blank share URL only shows the generating-link snackbar; nothing is shared.
         if(StringUtils.isBlank(shareUrl)) {
            CoroutineUtils.launch(scope, null, new GeneratingLinkSnackbar(snackbar, null), 3);
            return Unit.INSTANCE;
         }

         // The link is handed to shareText first, and only then is the copied-link snackbar
         // launched.
         MathUtils.shareText(context, "\u597d\u53cb\u52a9\u529b\u94fe\u63a5", shareUrl);
         CoroutineUtils.launch(scope, null, new CopiedLinkSnackbar(snackbar, null), 3);
         break;
      }
      case 2: {
         CoroutineScope scope = (CoroutineScope)this.first;
         NodeFactory onDone = (NodeFactory)this.second;
         Product product = (Product)this.third;
         SnackbarHostState snackbar = (SnackbarHostState)this.fourth;
         // The reward claim runs inside the coroutine, and onDone is passed to it rather than
         // called here.
         CoroutineUtils.launch(scope, null, new ClaimShareRewardAction(onDone, product, snackbar, null), 3);
         return Unit.INSTANCE;
      }
      case 3: {
         NodeFactory onDone = (NodeFactory)this.first;
         Product product = (Product)this.second;
         State selectedSpecs = (State)this.third;
         State quantity = (State)this.fourth;
         AccountManager manager = AccountManager.INSTANCE;
         // Both paths end by calling onDone, but only a logged-in user gets an item sent to the
         // cart.
         if(AccountManager.isLoggedIn()) {
            CartApi cartApi = CartApi.instance;
            Map specs = MapUtils.copyOf((Map)selectedSpecs.getValue());
            int count = ((Number)quantity.getValue()).intValue();
            LoadingState cartMessage = CartApi.cartMessage;
            // The selected quantity is passed to clamp with bounds 1 and 99 before the item is
            // built.
            CartItem item = new CartItem(product, specs, MathUtils.clamp(count, 1, 99), true);
            // The item goes through CartApi.cartMessage with a null first argument before onDone
            // runs.
            cartMessage.update(null, item);
            onDone.invoke();
            return Unit.INSTANCE;
         }

         onDone.invoke();
         break;
      }
      case 4: {
         MutableState flag = (MutableState)this.second;
         MutableState content = (MutableState)this.third;
         MutableState contact = (MutableState)this.first;
         MutableState type = (MutableState)this.fourth;
         List types = FeedbackScreenKt.feedbackTypes;
         // Resets the feedback form: the flag goes off, both text fields are emptied, and the type
         // returns to the first entry of feedbackTypes.
         flag.setValue(Boolean.FALSE);
         content.setValue("");
         contact.setValue("");
         type.setValue((FeedbackType)CollectionUtils.first(FeedbackScreenKt.feedbackTypes));
         return Unit.INSTANCE;
      }
      case 5: {
         CoroutineScope scope = (CoroutineScope)this.first;
         MutableState claiming = (MutableState)this.second;
         SnackbarHostState snackbar = (SnackbarHostState)this.fourth;
         MutableState result = (MutableState)this.third;
         // Ignore taps while a claim is already running.
         if(!((Boolean)claiming.getValue()).booleanValue()) {
            // claiming is set before launching, so a second tap made while the claim is running
            // sees true and does nothing. The coroutine also receives claiming.
            claiming.setValue(true);
            CoroutineUtils.launch(scope, null, new ClaimGiftCoroutine(snackbar, result, claiming, null), 3);
            break;
         }

         return Unit.INSTANCE;
      }
      case 6: {
         String inviteCode = (String)this.first;
         CoroutineScope scope = (CoroutineScope)this.second;
         Context context = (Context)this.third;
         SnackbarHostState snackbar = (SnackbarHostState)this.fourth;
         // A blank invite code only shows the loading snackbar; nothing is shared.
         if(StringUtils.isBlank(inviteCode)) {
            CoroutineUtils.launch(scope, null, new InviteCodeLoadingSnackbar(snackbar, null), 3);
            return Unit.INSTANCE;
         }

         MathUtils.shareText(context, "\u793a\u4f8b\u5546\u57ce\u9080\u8bf7\u7801", inviteCode);
         CoroutineUtils.launch(scope, null, new InviteCodeCopiedSnackbar(snackbar, null), 3);
         break;
      }
      case 7: {
         CoroutineScope scope = (CoroutineScope)this.first;
         MutableState dialogState = (MutableState)this.second;
         Order order = (Order)this.third;
         StringCallback onResult = (StringCallback)this.fourth;
         List reasons = OrdersScreenKt.cancelReasons;
         // The dialog state is cleared before the cancel coroutine starts, so the dialog closes
         // whatever the outcome of the cancel.
         dialogState.setValue(null);
         CoroutineUtils.launch(scope, null, new CancelOrderAction(onResult, order, null), 3);
         return Unit.INSTANCE;
      }
      default: {
         MutableState query = (MutableState)this.second;
         // The current query text is read here and passed together with the query state, the
         // history list, the focus manager and the view model.
         SearchScreenKt.submitSearch((SnapshotStateList)this.first, (FocusManager)this.third, (SearchViewModel)this.fourth, query, (String)query.getValue());
         return Unit.INSTANCE;
      }
      }

      return Unit.INSTANCE;
   }
}
