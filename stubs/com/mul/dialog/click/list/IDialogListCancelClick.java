// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog.click.list;

import android.view.View;

public interface IDialogListCancelClick extends IDialogListClick {
    void cancelClick(View view);
}
