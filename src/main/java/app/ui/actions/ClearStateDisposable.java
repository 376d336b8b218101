package app.ui.actions;

import androidx.compose.runtime.DisposableEffectResult;

import app.theme.AppTheme;

/**
 * Clears the static AppTheme.instance when the owning effect is disposed.
 */
public final class ClearStateDisposable implements DisposableEffectResult {
   @Override
   public final void dispose() {
      AppTheme.instance = null;
   }
}
