// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog.build;

import android.graphics.drawable.ColorDrawable;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.click.list.IDialogListCancelClick;
import com.mul.dialog.click.list.IDialogListClick;

import java.util.ArrayList;
import java.util.List;

/** A dialog of items, as rows (DialogEnum.list) or a grid of image and text cells (DialogEnum.recy), over a cancel button. */
public class DialogListBuilder extends DialogBuilder {
    private final List<DialogListBean> datas = new ArrayList<>();
    private int columns = 4;
    private int recyclerViewBg;
    private int topViewGroupBg;
    private String cancel;
    private int cancelSize = 17;
    private int cancelColor = 0xFF007AFF;
    private boolean cancelBold;
    private int cancelBg;
    private int cancelTopPadd = 8, cancelBottomPadd = 8;
    private IDialogListClick click;

    public DialogListBuilder with(Activity context) {
        this.context = context;
        return this;
    }

    public DialogListBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogListBuilder setDialogEnum(int dialogEnum) {
        this.dialogEnum = dialogEnum;
        return this;
    }

    public DialogListBuilder setDialogGrivate(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Space (dp) between the dialog and the left and right screen edges. */
    public DialogListBuilder setCenterMargin(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public DialogListBuilder addData(DialogListBean bean) {
        datas.add(bean);
        return this;
    }

    public DialogListBuilder setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public DialogListBuilder setRecyclerViewBg(int bgRes) {
        recyclerViewBg = bgRes;
        return this;
    }

    public DialogListBuilder setTopViewGroupBg(int bgRes) {
        topViewGroupBg = bgRes;
        return this;
    }

    public DialogListBuilder setCancel(String cancel, boolean bold) {
        this.cancel = cancel;
        cancelBold = bold;
        return this;
    }

    public DialogListBuilder setCancel(String cancel, int size, int colorRes, boolean bold) {
        cancelSize = size;
        cancelColor = colorRes;
        return setCancel(cancel, bold);
    }

    /** Takes a colour resource id or a colour value. */
    public DialogListBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public DialogListBuilder setCancelBg(int bgRes) {
        cancelBg = bgRes;
        return this;
    }

    /** Space (dp) above and below the cancel button. */
    public DialogListBuilder setCancelPadd(int top, int bottom) {
        cancelTopPadd = top;
        cancelBottomPadd = bottom;
        return this;
    }

    public DialogListBuilder setClick(IDialogListClick click) {
        this.click = click;
        return this;
    }

    @Override
    public MulDialog create() {
        return show(new MulDialog());
    }

    @Override
    public View createView(final MulDialog dialog) {
        boolean grid = dialogEnum == DialogEnum.recy.getCode();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout items = new LinearLayout(getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        int itemsBg = grid ? recyclerViewBg : topViewGroupBg;
        if (itemsBg != 0) items.setBackgroundResource(itemsBg);
        else items.setBackground(grid ? new ColorDrawable(0xFFFFFFFF) : round(0xFFFFFFFF));
        root.addView(items);
        LinearLayout row = null;
        for (int i = 0; i < datas.size(); i++) {
            final DialogListBean bean = datas.get(i);
            final int position = i;
            TextView label = text(bean.top, bean.topSize, bean.topColor != 0 ? bean.topColor : grid ? 0xFF505050 : 0xFF007AFF, bean.bold);
            label.setPadding(0, dp(bean.topPaddTop), 0, dp(bean.topPaddBottom));
            View item = label;
            if (grid) {
                if (i % columns == 0) {
                    row = new LinearLayout(getContext());
                    items.addView(row);
                }
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                if (bean.unSelectImage != 0) {
                    ImageView image = new ImageView(getContext());
                    image.setImageResource(bean.unSelectImage);
                    image.setPadding(0, dp(bean.imgPaddTop), 0, 0);
                    cell.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                cell.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                item = cell;
            } else {
                if (i > 0 && datas.get(i - 1).lineVisible) items.addView(line(false));
                items.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            item.setTag(bean.top);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (click != null) click.btnClick(v, position);
                }
            });
        }
        if (grid && row != null) {
            for (int i = datas.size() % columns; i > 0 && i < columns; i++) row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        }
        if (cancel != null) {
            TextView cancelView = text(cancel, cancelSize, cancelColor, cancelBold);
            cancelView.setPadding(0, dp(12), 0, dp(12));
            if (cancelBg != 0) cancelView.setBackgroundResource(cancelBg);
            else cancelView.setBackground(grid ? new ColorDrawable(0xFFFFFFFF) : round(0xFFFFFFFF));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, dp(cancelTopPadd), 0, dp(cancelBottomPadd));
            root.addView(cancelView, params);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (click instanceof IDialogListCancelClick) ((IDialogListCancelClick) click).cancelClick(v);
                }
            });
        }
        return root;
    }
}
