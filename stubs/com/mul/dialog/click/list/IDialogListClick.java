// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog.click.list;

import android.view.View;

/** Told which item was clicked; the view's tag is the item's text. */
public interface IDialogListClick {
    void btnClick(View view, int position);
}
