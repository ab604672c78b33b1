/*
 * Positive button of a permission rationale dialog: it calls request() again on the held
 * PermissionRequester, whichever dialog and button reported the click.
 */
package permissions;

import android.content.DialogInterface;

import com.zipoapps.permissions.PermissionRequester;

/**
 * The rationale dialog's OK: asks for the permission again.
 */
public final class RequestAgainClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequester requester;

    public RequestAgainClickListener(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.requester.request();
    }
}
