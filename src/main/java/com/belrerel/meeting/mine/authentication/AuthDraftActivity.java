/*
 * Lists the current user's certification drafts and returns the one tapped to the caller.
 * createView reads "type" (default 1), builds a BaseQuickAdapter over the list field and fetches
 * every draft for the user. It keeps only type-0 drafts when type is 1 and only type-1 drafts when
 * type is 2. Tapping a row's content sets RESULT_OK with the draft and finishes. The delete button
 * in the swipe menu opens a confirm dialog; confirming deletes the draft on the server and removes
 * it locally only after a 200 code.
 */
package com.belrerel.meeting.mine.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.IdentificationBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.GlideUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.ArrayList;
import java.util.List;

public class AuthDraftActivity extends BaseActivity {

    @BindView(R.id.rv_draft)
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so adds and removes here show up after
     * notifyDataSetChanged.
     */
    List<IdentificationBean> list = new ArrayList<>();
    BaseQuickAdapter<IdentificationBean, BaseViewHolder> adapter;
    /**
     * Holds the dialog opened last. The confirm and cancel handlers dismiss whichever dialog this
     * field points to when they run.
     */
    MulDialog dialog;
    /**
     * 1 labels rows as meeting material and keeps type-0 drafts. 2 labels them as venue material
     * and keeps type-1 drafts. Any other value keeps none.
     */
    int type;
    /**
     * While this is true, convert closes each bound row's swipe menu. The cancel handler raises it
     * only around its notifyDataSetChanged call.
     */
    boolean isFailed = false;
    /**
     * Adapter position of the last row acted on. It stays -1 until a row is tapped.
     */
    int position = -1;
    @Override
    public int getLayoutId() {
        return R.layout.ac_draft;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("草稿箱");
        Intent intent = getIntent();
        if (intent != null){

        type = intent.getIntExtra("type",1);
        }
        adapter = new BaseQuickAdapter<IdentificationBean, BaseViewHolder>(R.layout.item_draft, list) {
            @Override
            protected void convert(BaseViewHolder helper, IdentificationBean item) {
                GlideUtil.load(AuthDraftActivity.this,item.getCover(), (ImageView) helper.getView(R.id.iv_pic));
                if (isFailed) {
                    SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.sml);
                    swipeMenuLayout.quickClose();

                }
                // Rows are numbered counting down from the list size. With 3 drafts, adapter
                // positions 0, 1 and 2 read 3, 2 and 1.
                helper.setText(R.id.tv_title, String.format("%s", type == 1 ? "会议认证材料" + (list.size() - helper.getAdapterPosition()) : "场地认证材料" + (list.size() - helper.getAdapterPosition())));
                helper.setText(R.id.tv_time,item.getCreateTime());

                // A new dialog is built on each tap. Its listeners capture this bind's helper and
                // item.
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog = new DialogDefBuilder().with(AuthDraftActivity.this)
                                .setDialogEnum(
                                        -1)
                                .setLayoutId(R.layout.delete_garbage_dialog)
                                .setCenterMargin(53,53)
                                .create();
                        dialog.configCustView(new MulDialog.ConfigView() {
                            @Override
                            public void configCustView(View inflaterView) {
                                AppCompatTextView cancel = inflaterView.findViewById(R.id.cancel);
                                final AppCompatTextView confirm = inflaterView.findViewById(R.id.confirm);
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // position is recorded, but the request deletes by item's
                                        // id.
                                        position = helper.getAdapterPosition();
                                        Http.getHttpService().deleteAuthDraftByid(item.getId())
                                                .compose(new CommonTransformer<BaseBean<String>>())
                                                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                                                    @Override
                                                    public void onNext(BaseBean<String> StringBaseBean) {
                                                        super.onNext(StringBaseBean);
                                                        // Any other code leaves the dialog open and the list
                                                        // unchanged.
                                                        if (StringBaseBean.getCode() == 200){
                                                            dialog.dismiss();
                                                            // The draft is removed by reference when the response
                                                            // arrives, so a recycled or unbound row does not
                                                            // change which draft is removed.
                                                            list.remove(item);
                                                            adapter.notifyDataSetChanged();
                                                        }


                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        Log.e("error",String.valueOf(e.getMessage()));
                                                    }
                                                });

                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The dialog is dismissed, then all rows are asked to
                                        // rebind with isFailed raised so their swipe menus can
                                        // close.
                                        dialog.dismiss();
                                        isFailed = true;
                                        adapter.notifyDataSetChanged();
                                        isFailed = false;
                                    }
                                });

                            }
                        });
                    }
                });
                helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The holder's current adapter position is read at click time, so the
                        // returned draft matches the row even after earlier removals shifted rows.
                        position = helper.getAdapterPosition();
                        Intent intent = new Intent();
                        // "which" tells the caller the draft kind. putExtra of the bean compiles
                        // only because IdentificationBean is Parcelable or Serializable.
                        intent.putExtra("which",type);
                        intent.putExtra("data",list.get(position));
                        AuthDraftActivity.this.setResult(RESULT_OK,intent);
                        AuthDraftActivity.this.finish();
                    }
                });

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The server returns drafts of every kind. The loop below filters them by type and then
        // refreshes once.
        Http.getHttpService().getCertificationDraft(UserInfoManager.getInstance().getUserId())
                .compose(new CommonTransformer<BaseBean<List<IdentificationBean>>>())
                .subscribe(new CommonObserver<BaseBean<List<IdentificationBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<IdentificationBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // A non-200 code, null data or an empty list leaves the list empty and
                        // skips the refresh.
                        if (listBaseBean.getCode() == 200 && listBaseBean.getData() != null && listBaseBean.getData().size() != 0){
                            for (IdentificationBean i : listBaseBean.getData()){
                                if (type == 1  && i.getType() == 0){
                                    list.add(i);
                                }else if (type == 2 && i.getType() == 1){
                                    list.add(i);
                                }

                            }
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        Log.e("error",String.valueOf(e.getMessage()));

                    }
                });
    }
}
