// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog.click.def;

import android.view.View;

/** Also told when the dialog is cancelled by a touch outside it (or the back key). */
public interface IDialogDefAllClick extends IDialogDefCancelClick {
    void touchClick(View view);
}
