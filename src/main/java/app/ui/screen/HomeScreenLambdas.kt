/*
 * Provides three shared composable lambdas picked by an integer kind: a "Recommended for you"
 * section title, a note that personalised recommendations are off and best sellers are shown
 * instead, and a "Retry" label. The companion object builds one instance per kind for reuse.
 */
package app.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.components.SectionTitle
import app.ui.lambda.ComposableFunction3

class HomeScreenLambdas(private val kind: Int) : ComposableFunction3<Any, Composer, Int, Unit> {

    @Composable
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Any kind other than 0 or 1 shows the retry label.
        when (kind) {
            0 -> SectionTitle(title = "为你推荐")
            1 -> Text(
                text = "已关闭个性化推荐，为你展示热销商品",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            else -> Text("重试")
        }
    }

    companion object {
        val titleItem: HomeScreenLambdas = HomeScreenLambdas(0)

        val soldOutItem: HomeScreenLambdas = HomeScreenLambdas(1)

        val retryButton: HomeScreenLambdas = HomeScreenLambdas(2)
    }
}
