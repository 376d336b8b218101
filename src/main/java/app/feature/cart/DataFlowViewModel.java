/*
 * Exposes the cart as state flows derived from CartApi.cartItemsFlow. Four of them are IndexedFlow
 * instances over that shared source, each with its own index, turned into state in viewModelScope
 * and seeded with an initial value computed here from a synchronous snapshot of CartApi. listFlow
 * is CartApi.cartCountFlow as it is. Once every field is set, a coroutine is launched in the same
 * scope.
 */
package app.feature.cart;

import app.coroutines.builders.CoroutineUtils;
import app.flow.CallbackHolder;
import app.flow.ComposeLogFactory;
import app.flow.Dispatcher;
import app.model.CartItem;
import app.shop.CartApi;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Collection;

public final class DataFlowViewModel extends ViewModel {

    public final CallbackHolder sourceFlow;
    public final CallbackHolder countFlow;
    public final CallbackHolder totalFlow;
    public final CallbackHolder flagFlow;
    public final CallbackHolder stateFlow;
    public final CallbackHolder listFlow;

    /**
     * sourceFlow must be assigned first because each IndexedFlow below reads it as its upstream;
     * moving that assignment later would hand them null.
     */
    public DataFlowViewModel() {

        //
        // 1️⃣ 购物车原始数据流
        //
        this.sourceFlow = CartApi.cartItemsFlow;

        //
        // 2️⃣ 购物车商品总数量
        // 对每个 CartItem 的 quantity 求和
        //
        int totalQuantity = 0;
        // Sums quantity over the current cart snapshot, so quantities 2 and 3 seed countFlow with
        // 5, and an empty cart seeds 0.
        for (CartItem item : (Iterable<CartItem>) CartApi.cartItems.getValue()) {
            totalQuantity += item.quantity;
        }
        this.countFlow = ComposeLogFactory.stateIn(
                new IndexedFlow(sourceFlow, 0),
                ViewModelKt.getViewModelScope(this),
                Dispatcher.createBuffer(2),
                // 初始值
                totalQuantity
        );

        //
        // 3️⃣ selectedItems() 中商品的数量之和
        //
        ArrayList<?> selectedItems = CartApi.selectedItems();
        // Computes the same sum over CartApi.selectedItems() only; each element is cast to
        // CartItem, so an element of any other type throws ClassCastException.
        int size = selectedItems.size();
        int selectedQuantity = 0;
        int index = 0;
        while (index < size) {
            Object item = selectedItems.get(index);
            index++;
            selectedQuantity += ((CartItem) item).quantity;
        }
        this.totalFlow = ComposeLogFactory.stateIn(
                new IndexedFlow(sourceFlow, 1),
                ViewModelKt.getViewModelScope(this),
                Dispatcher.createBuffer(2),
                selectedQuantity
        );

        //
        // 4️⃣ 初始值取自 cartTotal()
        //
        this.flagFlow = ComposeLogFactory.stateIn(
                new IndexedFlow(sourceFlow, 2),
                ViewModelKt.getViewModelScope(this),
                Dispatcher.createBuffer(2),
                CartApi.cartTotal()
        );

        //
        // 5️⃣ 是否全选（购物车非空且全部选中）
        //
        boolean allSelected = false;
        // allSelected stays false for an empty cart and becomes true only if every item is
        // selected; the loop stops at the first unselected item.
        if (!((Collection<?>) CartApi.cartItems.getValue()).isEmpty()) {
            allSelected = true;
            for (CartItem item : (Iterable<CartItem>) CartApi.cartItems.getValue()) {
                if (!item.selected) {
                    allSelected = false;
                    break;
                }
            }
        }
        this.stateFlow = ComposeLogFactory.stateIn(
                new IndexedFlow(sourceFlow, 3),
                ViewModelKt.getViewModelScope(this),
                Dispatcher.createBuffer(2),
                allSelected
        );

        //
        // 6️⃣
        //
        this.listFlow = CartApi.cartCountFlow;

        //
        // 7️⃣ 在 viewModelScope 中启动协程
        //
        CoroutineUtils.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                new SuspendActionLambda(2, null),
                3
        );
    }
}
