/*
 * Suspension frame for the repository's download call. It holds the owner, a resume state, the
 * last result and the values download needs again after resuming: context, download id, manager
 * and url.
 */
package app.api;

import android.app.DownloadManager;
import android.content.Context;

public final class DownloadContinuation extends v1.c_2 {

    public final AppUpdateRepository owner;

    public int state;

    public Object result;

    public C1.c_2 pending;

    public Context context;

    public long downloadId;

    public DownloadManager downloadManager;

    public String url;

    public DownloadContinuation(AppUpdateRepository appUpdateRepository, v1.c_2 continuation) {
        super(continuation);
        this.owner = appUpdateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume while keeping the lower label bits, then calls
        // download again with this frame as the last argument.
        this.state |= Integer.MIN_VALUE;
        return this.owner.download(null, 0L, null, null, this);
    }
}
