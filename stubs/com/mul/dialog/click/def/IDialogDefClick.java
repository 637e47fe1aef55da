// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog.click.def;

import android.view.View;

public interface IDialogDefClick {
    void confirmClick(View view);
}
