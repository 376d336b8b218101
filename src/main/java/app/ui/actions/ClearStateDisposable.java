package app.ui.actions;

import androidx.compose.runtime.DisposableEffectResult;

import theme.AppTheme;

/**
 * Clears the static AppTheme.activeHandler, the handler CallbackDispatcher installs, when the owning
 * effect is disposed.
 */
public final class ClearStateDisposable implements DisposableEffectResult {
   @Override
   public final void dispose() {
      AppTheme.activeHandler = null;
   }
}
