/*
 * Lets a dialog report cancel or confirm. Handlers receive the dialog and dismiss it themselves,
 * as MemberFragment does.
 */
package unnamed;

import android.app.Dialog;

public interface DialogCallback {
    void onCancel(Dialog dialog);

    void onConfirm(Dialog dialog);
}
