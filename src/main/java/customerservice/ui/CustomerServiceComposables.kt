package customerservice.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The customer service screen's shared lambdas (the Kotlin holder of what CustomerServiceLambdas
 * holds as Java objects): the back icon, the banner inside the primary card, and the label and
 * placeholder of the question field.
 */
object CustomerServiceComposables {
    val iconButtonContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回", tint = MaterialTheme.colorScheme.onBackground)
    }
    val surfaceContent: @Composable () -> Unit = { SupportServiceLambda.instance() }
    val questionLabel: @Composable () -> Unit = { Text("问题描述") }
    val questionPlaceholder: @Composable () -> Unit = { Text("请描述你遇到的问题，商家会尽快回复") }
}
