/*
 * Composable body of the settings list: a clear-cache row showing the formatted cache size, a
 * notifications switch, a privacy row and, only when a stored auth token is present, an
 * account-deletion row, with dividers between rows. Each click action is kept with rememberedValue
 * so recompositions reuse it rather than allocate a new one. Reading cacheSize and
 * notificationsEnabled inside the body makes this block recompose when either state changes.
 */
package feature.settings;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DeleteKt;
import androidx.compose.material.icons.rounded.LockKt;
import androidx.compose.material.icons.rounded.NotificationsKt;
import androidx.compose.material.icons.rounded.PersonOffKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.orderdetail.StateSetAction;
import app.session.PrefsStore;
import app.ui.actions.ActionRunner;

import lottery.LotteryLambdaSwitch;

import text.PriceFormatter;

public final class SettingsScreenContent implements C1.e_2 {
    public final Context context;
    /**
     * Read for the size label and also passed to the clear-cache action.
     */
    public final MutableState cacheSize;
    public final C1.c_2 onClearCache;
    public final State notificationsEnabled;
    public final C1.a_2 onPrivacyClick;
    /**
     * Only handed to the remembered account-deletion action; this body never reads it.
     */
    public final MutableState authState;

    public SettingsScreenContent(Context context, C1.c_2 onClearCache, C1.a_2 onPrivacyClick, MutableState cacheSize, State notificationsEnabled, MutableState authState) {
        super();
        this.context = context;
        this.onClearCache = onClearCache;
        this.onPrivacyClick = onPrivacyClick;
        this.cacheSize = cacheSize;
        this.notificationsEnabled = notificationsEnabled;
        this.authState = authState;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        int flags = ((Number) flagsArg).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-656881848, flags, -1, "com.example.store.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:129)");
            }

            ImageVector delete = DeleteKt.getDelete(Icons.Rounded.INSTANCE);
            // cacheSize must hold a Number; its long value goes to PriceFormatter, and any other
            // type throws ClassCastException.
            String cacheSizeText = PriceFormatter.format(((Number)this.cacheSize.getValue()).longValue());
            // Remembered click action, recreated when the context or the callback changes
            composer.startReplaceGroup(1194363959);
            // The non-short-circuit | makes both changed checks run every time, so each records
            // its current argument in the slot table.
            boolean changed = composer.changedInstance(this.context) | composer.changed(this.onClearCache);
            Object clearCacheAction = composer.rememberedValue();
            // Also builds the action on first composition, when the slot is still empty; a new
            // onClearCache, for example, recreates it.
            if (changed || clearCacheAction == Composer.Companion.getEmpty()) {
                clearCacheAction = new ActionRunner(this.context, this.onClearCache, this.cacheSize, 11);
                composer.updateRememberedValue(clearCacheAction);
            }
            C1.a_2 clearCacheClick = (C1.a_2) clearCacheAction;
            composer.endReplaceGroup();
            SettingsScreenKt.ArrowRow(
                    delete,
                    "清理缓存",
                    clearCacheClick,
                    cacheSizeText,
                    composer,
                    48,
                    0
            );


            SettingsScreenKt.RowDivider(composer, 0);
            ImageVector notifications = NotificationsKt.getNotifications(Icons.Rounded.INSTANCE);
            // The cast unboxes the state's value, so a null value throws NullPointerException.
            boolean notificationsOn = (Boolean) this.notificationsEnabled.getValue();
            composer.startReplaceGroup(1194382270);
            Object toggleAction = composer.rememberedValue();
            // No inputs are checked here, so this toggle is created once and kept for the life of
            // this slot.
            if (toggleAction == Composer.Companion.getEmpty()) {
                toggleAction = new LotteryLambdaSwitch(18);
                composer.updateRememberedValue(toggleAction);
            }
            C1.c_2 toggle = (C1.c_2) toggleAction;
            composer.endReplaceGroup();
            // Change mask 3120 = 48 + 3072 marks the label and the toggle static.
            SettingsScreenKt.SwitchRow(
                    notifications,
                    "消息通知",
                    notificationsOn,
                    toggle, composer, 3120
            );
            SettingsScreenKt.RowDivider(composer, 0);
            // Default mask 8 sets bit 3, so the null subtitle falls back to ArrowRow's default.
            SettingsScreenKt.ArrowRow(LockKt.getLock(Icons.Rounded.INSTANCE), "隐私设置", this.onPrivacyClick, (String)null, composer, 48, 8);
            // Read on each pass through this body; a null token or one rejected by K1.h_2.i0 hides
            // the divider and the deletion row.
            String token = PrefsStore.readString("auth_token");
            if (token != null && !K1.h_2.i0(token)) {
                SettingsScreenKt.RowDivider(composer, 0);
                ImageVector personOff = PersonOffKt.getPersonOff(Icons.Rounded.INSTANCE);
                // This group exists only when the deletion row does, keeping its remembered action
                // apart from the other rows' slots.
                composer.startReplaceGroup(1194399567);
                Object deleteAccountAction = composer.rememberedValue();
                if (deleteAccountAction == Composer.Companion.getEmpty()) {
                    deleteAccountAction = new StateSetAction(this.authState, 20);
                    composer.updateRememberedValue(deleteAccountAction);
                }
                C1.a_2 deleteAccountClick = (C1.a_2) deleteAccountAction;
                composer.endReplaceGroup();
                // Change mask 3504 = 48 + 384 + 3072 marks the label, click action and subtitle as
                // static.
                SettingsScreenKt.ArrowRow(
                        personOff,
                        "注销账号",
                        deleteAccountClick,
                        "删除个人信息",
                        composer,
                        3504,
                        0
                );
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return p1.q.a;
    }
}
