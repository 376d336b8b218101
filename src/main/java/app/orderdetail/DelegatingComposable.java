package app.orderdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restarts orderDetailScreen with the arguments captured on its first call; both cases do the same
 * thing.
 */
public final class DelegatingComposable implements C1.e_2 {
    public final int caseIndex;
    public final String title;
    public final C1.a_2 onBack;
    public final C1.c_2 onSelectA;
    public final C1.c_2 onSelectB;
    public final C1.c_2 onSelectC;
    public final C1.a_2 onDismiss;
    public final int changedFlags;

    public DelegatingComposable(String title, C1.a_2 onBack, C1.c_2 onSelectA, C1.c_2 onSelectB, C1.c_2 onSelectC, C1.a_2 onDismiss, int changedFlags,int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
        this.onBack = onBack;
        this.onSelectA = onSelectA;
        this.onSelectB = onSelectB;
        this.onSelectC = onSelectC;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                Composer $composer = (Composer) composerArg;
                // The caller's $changed is not used; the saved changedFlags are passed on instead.
                int $changed = (Integer) changedArg;
            String title = this.title;
            int flags = changedFlags;
            C1.a_2 onDismiss = this.onDismiss;
            C1.a_2 onBack = this.onBack;
            C1.c_2 selectA = this.onSelectA;
            C1.c_2 selectB = this.onSelectB;
            C1.c_2 selectC = this.onSelectC;

            // Setting the low bit of the saved flags marks this as a forced restart, so
            // orderDetailScreen recomposes instead of skipping with its stored arguments.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            OrderDetailScreenKt.orderDetailScreen(title, onBack, selectA, selectB, selectC, onDismiss, $composer, updatedFlags);
                return p1.q.a;
            }
        default: {
            Composer $composer = (Composer) composerArg;
            int $changed = (Integer) changedArg;
            String title = this.title;
            int flags = changedFlags;
            C1.a_2 onDismiss = this.onDismiss;
            C1.a_2 onBack = this.onBack;
            C1.c_2 selectA = this.onSelectA;
            C1.c_2 selectB = this.onSelectB;
            C1.c_2 selectC = this.onSelectC;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            OrderDetailScreenKt.orderDetailScreen(title, onBack, selectA, selectB, selectC, onDismiss, $composer, updatedFlags);
                return p1.q.a;
        }
        }
    }
}
