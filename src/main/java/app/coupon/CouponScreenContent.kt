/*
 * Lays out the coupon screen inside the outer padding it receives: a back button and a bold title
 * on top, then one of two lazy lists chosen by selectMode. In select mode the list content is
 * built from selectedIds, onItemIndex, selection and selectableCoupons. Otherwise it is built from
 * couponList, couponsState, viewModel, snackbarHostState, selection and pendingAction. Each list
 * content object is remembered, so recomposition reuses it until its keys change, and the class
 * keeps no state of its own beyond what it is given.
 */
package app.coupon

import app.ui.lambda.ComposableFunction3
import ui.theme.Dimens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope

// Body of the coupon screen: a header row, then either the selectable list or the user's own coupons.
class CouponScreenContent(
    val selectMode: Boolean,
    val selectedIds: State<*>,
    val onItemIndex: (String) -> Unit,
    val selectableCoupons: List<*>,
    val couponsState: State<*>,
    val viewModel: CoroutineScope,
    val couponList: ArrayList<*>,
    val onBack: () -> Unit,
    val selection: MutableState<*>,
    val snackbarHostState: SnackbarHostState,
    val pendingAction: MutableState<*>,
) : ComposableFunction3 {
    /**
     * Applying innerPadding to the root column keeps the header and both lists inside whatever
     * insets the caller reserves.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The items are centred vertically so the icon button and the larger title text share
            // one axis.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onBack is passed straight through, so a tap runs it with no extra handling here;
                // the icon comes from CouponComposables2.text.
                IconButton(onClick = onBack, content = CouponComposables2.text)
                // The title is the only part of the header that depends on selectMode, the same
                // flag that picks the list below.
                Text(
                    text = if (selectMode) "选择优惠券" else "我的优惠券",
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // Both branches use the same padding and spacing; only the content builder and its
            // remember keys differ.
            if (selectMode) {
                val contentPadding = PaddingValues(
                    Dimens.screenHorizontalPadding,
                    Dimens.listTopPadding,
                    Dimens.screenHorizontalPadding,
                    Dimens.listBottomPadding
                )
                val verticalArrangement = Arrangement.spacedBy(Dimens.listItemSpacing)
                // The content object is rebuilt only when selectedIds, onItemIndex or
                // selectableCoupons change; selection is passed in but is not a key.
                val content = remember(selectedIds, onItemIndex, selectableCoupons) {
                    app.coupon.CouponListContent(0, selectedIds, onItemIndex as (Any?) -> Unit, selection, selectableCoupons)
                }
                // fillMaxSize lets the list take the column's remaining height below the header
                // and scroll within it.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding,
                    verticalArrangement = verticalArrangement,
                    content = content
                )
            } else {
                val contentPadding = PaddingValues(
                    Dimens.screenHorizontalPadding,
                    Dimens.listTopPadding,
                    Dimens.screenHorizontalPadding,
                    Dimens.listBottomPadding
                )
                val verticalArrangement = Arrangement.spacedBy(Dimens.listItemSpacing)
                // Keyed on couponsState, viewModel and couponList only, so the snackbarHostState,
                // selection and pendingAction captured at the first build stay in use while those
                // keys are unchanged.
                val content = remember(couponsState, viewModel, couponList) {
                    app.address.ui.ClaimListContent(
                        couponList,
                        couponsState,
                        viewModel,
                        snackbarHostState,
                        selection,
                        pendingAction
                    )
                }
                // This list has the same layout as the select-mode list, so switching modes
                // changes only the rows.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding,
                    verticalArrangement = verticalArrangement,
                    content = content
                )
            }
        }
    }

}
