/*
 * Compose UI for a screen of friend-assist activities. AssistScreen treats a non-blank
 * "auth_token" in PrefsStore as logged in, keeps the loading flag, activity list and other screen
 * state in remembered holders, and passes all of them to AssistScreenContent inside a Scaffold
 * that owns the snackbar host. AssistGuest is the login prompt and AssistEmpty is an icon with a
 * message. AssistActivityCard puts one activity on a card surface and passes it to another
 * AssistActivityCard that takes the participation first.
 */
package app.assist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.model.AssistActivity
import app.session.PrefsStore
import ui.theme.AppColors2
import ui.theme.Dimens

@Composable
fun AssistActivityCard(
  state: AssistActivity, 
  canAssist: Boolean, 
  onAssist: () -> Unit, 
  onHelp: (String) -> Unit, 
) {
  val participation = state.participation
  // The card has no border and uses the theme's surface colour with the shared card elevation. The
  // inner call gets the participation and the whole activity, so it can read fields beyond the
  // participation.
  Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(Dimens.cardCorner), color = MaterialTheme.colorScheme.surface, shadowElevation = AppColors2.cardElevation, border = null, content = { AssistActivityCard(participation, canAssist, onAssist, onHelp, state) })
}


@Composable
fun AssistEmpty(text: String) {
  // Fills the available space and centres the icon and text both ways, so the message sits in the
  // middle of an otherwise empty list area.
  Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
    Icon(imageVector = Icons.Rounded.Group, contentDescription = null, modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    Spacer(modifier = Modifier.height(Dimens.iconSpacing))
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
  }
}


@Composable
fun AssistGuest(onLogin: () -> Unit) {
  // The horizontal screen padding keeps the centred prompt text and button away from the edges on
  // narrow screens.
  Column(modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.screenPadding), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
    Icon(imageVector = Icons.Rounded.Groups, contentDescription = null, modifier = Modifier.size(72.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    Spacer(modifier = Modifier.height(Dimens.iconSpacing))
    Text("登录后参与好友助力", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
    Spacer(modifier = Modifier.height(Dimens.textSpacing))
    Text("邀好友助力，完成后一起领券", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
    // Button content is a RowScope lambda, so the label comes from the assistLoginButtonText value
    // rather than an inline Text.
    Button(onClick = onLogin, shape = RoundedCornerShape(Dimens.buttonCorner), contentPadding = PaddingValues(horizontal = Dimens.buttonPaddingHorizontal, vertical = Dimens.buttonPaddingVertical), content = assistLoginButtonText)
  }
}


@Composable
fun AssistScreen(
  onBack: () -> Unit, 
  onLogin: () -> Unit, 
  onOpenToken: (String) -> Unit, 
) {
  // This is read again on every recomposition, so the login state follows the stored token. A null
  // or blank value both count as logged out.
  val token = PrefsStore.readString("auth_token")
  val isLoggedIn = !token.isNullOrBlank()
  val coroutineScope = rememberCoroutineScope()
  val snackbarHostState = remember { SnackbarHostState() }
  // Starts as true so the loading state shows until the effect runs. For a logged-out user the
  // effect clears it at once.
  val state = remember { mutableStateOf(true) }
  val state2 = remember { mutableStateOf(false) }
  val state3 = remember { mutableStateOf<List<AssistActivity>>(emptyList()) }
  val state4 = remember { mutableStateOf<String?>(null) }
  // The id of the activity whose start request is running, or null.
  val state5 = remember { mutableStateOf<String?>(null) }
  // Relaunched whenever the login state changes: logged out only ends the loading, logged in loads
  // the activities in the screen's scope.
  LaunchedEffect(isLoggedIn) {
    // The load is launched in the remembered screen scope, not the effect's own scope. A later
    // change of isLoggedIn therefore does not cancel a load that is still running; it only ends
    // when the screen leaves composition.
    if (!isLoggedIn) state.value = false else coroutineScope.launch { loadAssists(state, state4, state2, state3) }
  }
  Scaffold(
    modifier = Modifier, 
    snackbarHost = { SnackbarHost(snackbarHostState) }, 
    containerColor = MaterialTheme.colorScheme.background, 
    content = {
      paddingValues ->
      AssistScreenContent(paddingValues, state, state4, state2, state3, state5, coroutineScope, snackbarHostState, onOpenToken, isLoggedIn, onLogin, onBack)
    }
  )
}
