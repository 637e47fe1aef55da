/*
 * Lets a user edit a meeting's introduction as rich text and save it to the server and back to the
 * calling screen. createView loads any HTML passed in the "edit" extra into the RichEditor and
 * wires the formatting buttons, two color swatch strips and two radio groups. From then on the
 * onTextChange listener keeps the latest editor HTML in result. Images go from selectPicture to
 * the picker, then through onActivityResult (which stores filepath) to the presenter's config
 * request, and finally to fileUploadGetConfigSuccess, which uploads the file and inserts its
 * public URL. Saving calls publishFiveStep, whose success returns result to the caller and
 * finishes; backing out returns the original HTML, or asks first if anything was typed.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ContentBean;
import com.belrerel.meeting.bean.Rich;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.richtext.RichEditor;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:编辑文章内容
 */
public class EditMeetDetailActivity extends BaseActivity<EditMeetDetailPresenter> implements EditMeetDetaiContract.EditMeetDetailView {
    /**
     * Horizontal strip of text-background swatches, bound to list through adapter in createView.
     */
    @BindView(R.id.picker)
    RecyclerView cityPicker;

    /**
     * Preference key of the flag that createView reads to decide whether tvIntro shows; the
     * toolbar cases in click() store false under it.
     */
    private String ISFIR = "firstIntoDetail";
    @BindView(R.id.tv)
    TextView tv;
    /**
     * filepath is the compressed path of the last picked image, written in onActivityResult and
     * read by fileUploadGetConfigSuccess. result is the latest editor HTML, sent on save. rich is
     * the HTML received in the "edit" extra, handed back unchanged when the user leaves without
     * saving.
     */
    String filepath, result, rich;
    @BindView(R.id.editor)
    RichEditor mEditor;
    /**
     * 是否完成添加图片
     */
    private boolean mHasAddImg = false;
    /**
     * Font-size buttons; the isduiqi group below holds the alignment buttons, and both groups
     * share one MyRadioButtonListener type.
     */
    @BindView(R.id.rg_text)
    RadioGroup rg;
    @BindView(R.id.isduiqi)
    RadioGroup isduiqi;

    @BindView(R.id.cb_juzhong)
    RadioButton juzhong;
    @BindView(R.id.cb_quan)
    RadioButton quan;
    @BindView(R.id.cb_zuoduiqi)
    RadioButton zuoduiqi;
    @BindView(R.id.cb_you)
    RadioButton you;

    @BindView(R.id.cb_middle)
    RadioButton rbMiddle;

    @BindView(R.id.cb_mini)
    RadioButton rbMini;

    @BindView(R.id.cb_small)
    RadioButton rbSmall;

    @BindView(R.id.cb_large)
    RadioButton rbLarge;
    /**
     * Bold, italic and underline buttons whose background icons are swapped by the toggles set up
     * in createView.
     */
    @BindView(R.id.cb_jiacu)
    ImageView jiacu;

    @BindView(R.id.cb_xieti)
    ImageView xieti;

    @BindView(R.id.cb_xiahuaxian)
    ImageView xiahuxian;

    @BindView(R.id.picker_text)
    RecyclerView picker;
    /**
     * adapter binds list (background colors) and textAdapter binds textList (text colors); both
     * inflate item_rich and use the same binding rules.
     */
    BaseQuickAdapter<Rich, BaseViewHolder> adapter;
    BaseQuickAdapter<Rich, BaseViewHolder> textAdapter;

    List<Rich> list = new ArrayList<>();
    List<Rich> textList = new ArrayList<>();
    /**
     * Index of the currently enlarged swatch in each strip. Each click handler uses it to shrink
     * the old swatch before it enlarges the new one.
     */
    int lastPostion = 0;
    int textLastPosition = 0;
    /**
     * llYanSe is the font and color panel and llDuiQi the alignment panel; each branch of click()
     * that touches them leaves at most one visible.
     */
    @BindView(R.id.ll_yanse)
    LinearLayout llYanSe;
    @BindView(R.id.ll_duiqi)
    LinearLayout llDuiQi;

    /**
     * Ordered and bulleted list toggles; each click listener keeps its own flag for the icon.
     */
    @BindView(R.id.cb_youxu)
    CheckBox youxu;
    @BindView(R.id.cb_wuxu)
    CheckBox wuxu;

    @BindView(R.id.iv_keyboard)
    ImageView imageView;
    /**
     * Set in the keyboard case of click(); other cases use a local of the same name.
     */
    InputMethodManager imm;
    boolean isFists;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    /**
     * Set by any editor text change; leftImageClick uses it to choose between the save prompt and
     * a plain exit.
     */
    boolean isEdit = false;
    /**
     * Meeting id from the "id" extra, sent with every save request.
     */
    String meetId;
    /**
     * These start true, so the first tap on each button shows its active icon and the second tap
     * shows the inactive one. The icon follows only this flag, which flips on each tap; it does
     * not read the editor's formatting.
     */
    boolean isJiacu = true;
    boolean isXiahua = true;
    boolean isXieti = true;
    /**
     * The link or video dialog shown most recently; doJudge and the dialog's cancel button dismiss
     * it.
     */
    MulDialog dialogs;

    /**
     * Builds the editor screen. It loads the incoming HTML, focuses the editor, installs the
     * change listener and formatting toggles, then fills and binds the two swatch strips and the
     * two radio groups.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议简介");
        setRightText("保存");
        // The flag is read with a default of true, so tvIntro stays hidden both when the flag was
        // never stored and when it holds true.
        if (SPUtils.getBoolean(ISFIR, true))
            tvIntro.setVisibility(View.GONE);
        meetId = getIntent().getStringExtra("id");
        rich = getIntent().getStringExtra("edit");
        // A null or empty extra counts as a new introduction: the tv hint stays visible and result
        // stays null until the first text change.
        if (rich != null && rich.length() > 0) {
            tv.setVisibility(View.GONE);
            mEditor.setHtml(rich);
            result = rich;
        } else {
            tv.setVisibility(View.VISIBLE);
            isFists = true;
        }

        // moveToEndEdit posts the caret move and a state refresh, while the direct call below
        // focuses the editor and asks for the keyboard at once.
        moveToEndEdit();
        showSoftInputFromWindow(this, mEditor);
        // Every change hides the tv hint, copies the editor HTML into result for saving, and marks
        // the screen as edited for the back-button prompt.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                tv.setVisibility(View.GONE);
                result = text;
                isEdit = true;
                // 图片插入后的第一次改动时另起一行
                if (mHasAddImg) {
                    mHasAddImg = false;
                    mEditor.setNewLine();
                }
            }
        });
        // Default look of the typed text: size 17, dark grey, with 10 px padding on each side.
        mEditor.setEditorFontSize(17);
        mEditor.setEditorFontColor(Color.parseColor("#323232"));
        mEditor.setPadding(10, 10, 10, 10);
        // Each tap sets the icon from the current flag, toggles bold in the editor, then flips the
        // flag. The italic and underline handlers below follow the same order.
        jiacu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiacu.setBackgroundResource(isJiacu ? R.drawable.overstriking : R.drawable.overstriking_not);
                mEditor.setBold();
                isJiacu = !isJiacu;
            }
        });
        xieti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xieti.setBackgroundResource(isXieti ? R.drawable.italic : R.drawable.italic_not);
                mEditor.setItalic();
                isXieti = !isXieti;
            }
        });
        xiahuxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiahuxian.setBackgroundResource(isXiahua ? R.drawable.underline : R.drawable.underline_not);
                mEditor.setUnderline();
                isXiahua = !isXiahua;

            }
        });
        // This flag lives in the listener and starts false, so the first tap shows youxu_yes; the
        // bulleted-list handler below works the same way.
        youxu.setOnClickListener(new View.OnClickListener() {
            boolean isYouxu;

            @Override
            public void onClick(View v) {
                youxu.setBackgroundResource(isYouxu ? R.drawable.youxu_yes : R.drawable.youxu);
                mEditor.setNumbers();
                isYouxu = !isYouxu;
            }
        });
        wuxu.setOnClickListener(new View.OnClickListener() {
            boolean isWuxu;

            @Override
            public void onClick(View v) {
                wuxu.setBackgroundResource(isWuxu ? R.drawable.wuxu_yes : R.drawable.wuxu);
                mEditor.setBullets();
                isWuxu = !isWuxu;
            }
        });
        // Index 0 is the entry that clears the background and is drawn from a drawable; the other
        // five entries are oval swatches drawn from their parsed colors.
        list.add(new Rich(true, R.drawable.no_bg, 0, 0, true));
        list.add(new Rich(false, 0, Color.parseColor("#800000"), 0, false));
        list.add(new Rich(false, 0, Color.parseColor("#FF0100"), 0, false));
        list.add(new Rich(false, 0, Color.parseColor("#FFFF00"), 0, false));
        list.add(new Rich(false, 0, Color.parseColor("#808001"), 0, false));
        list.add(new Rich(false, 0, Color.parseColor("#00FF02"), 0, false));
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        cityPicker.setLayoutManager(ms);
        // Selected swatches draw at full scale and all others at 0.8. Row 0 uses its drawable
        // resource and every other row gets a new oval GradientDrawable filled with its color.
        adapter = new BaseQuickAdapter<Rich, BaseViewHolder>(R.layout.item_rich, list) {

            @Override
            protected void convert(BaseViewHolder helper, Rich item) {
                if (item.isBig()) {
                    helper.getView(R.id.iv_rich).setScaleX(1);
                    helper.getView(R.id.iv_rich).setScaleY(1);
                } else {
                    helper.getView(R.id.iv_rich).setScaleX((float) 0.8);
                    helper.getView(R.id.iv_rich).setScaleY((float) 0.8);
                }
                if (helper.getAdapterPosition() == 0) {
                    helper.setBackgroundRes(R.id.iv_rich, list.get(0).getPicResource());
                } else {
                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setShape(GradientDrawable.OVAL);
                    gd.setColor(list.get(helper.getAdapterPosition()).getColor());
                    ((ImageView) helper.getView(R.id.iv_rich)).setBackground(gd);
                }

            }
        };
        cityPicker.setAdapter(adapter);
        // Moves the enlarged state to the tapped swatch and applies its color as the text
        // background in the editor.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: the swatch at 0 is selected and the user taps 3. Entry 0 is set small,
                // entry 3 is set big, lastPostion becomes 3, and notifyDataSetChanged rebinds both
                // rows. Tapping 3 again skips the clear, so it stays big.
                if (lastPostion != position)
                    list.get(lastPostion).setBig(false);
                list.get(position).setBig(true);
                lastPostion = position;
                adapter.notifyDataSetChanged();
                // Row 0 has no color of its own, so it sets a white background instead.
                if (position == 0)
                    mEditor.setTextBackgroundColor(Color.WHITE);
                else
                    mEditor.setTextBackgroundColor(list.get(position).getColor());
            }
        });
        // Shows the strip from its start, where the clear entry sits.
        cityPicker.scrollToPosition(0);
        // Text-color swatches: index 0 uses the textcolor drawable, and the next five hold their
        // parsed colors.
        textList.add(new Rich(true, R.drawable.textcolor, 0, 1, true));
        textList.add(new Rich(false, 0, Color.parseColor("#969696"), 1, false));
        textList.add(new Rich(false, 0, Color.parseColor("#FF583D"), 1, false));
        textList.add(new Rich(false, 0, Color.parseColor("#FDAA25"), 1, false));
        textList.add(new Rich(false, 0, Color.parseColor("#45C67B"), 1, false));
        textList.add(new Rich(false, 0, Color.parseColor("#13B2E0"), 1, false));

        LinearLayoutManager ms1 = new LinearLayoutManager(this);
        ms1.setOrientation(LinearLayoutManager.HORIZONTAL);
        picker.setLayoutManager(ms1);
        // Same binding rules as adapter, but it reads textList.
        textAdapter = new BaseQuickAdapter<Rich, BaseViewHolder>(R.layout.item_rich, textList) {

            @Override
            protected void convert(BaseViewHolder helper, Rich item) {
                if (item.isBig()) {
                    helper.getView(R.id.iv_rich).setScaleX(1);
                    helper.getView(R.id.iv_rich).setScaleY(1);
                } else {
                    helper.getView(R.id.iv_rich).setScaleX((float) 0.8);
                    helper.getView(R.id.iv_rich).setScaleY((float) 0.8);
                }
                if (helper.getAdapterPosition() == 0) {
                    helper.setBackgroundRes(R.id.iv_rich, textList.get(0).getPicResource());
                } else {
                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setShape(GradientDrawable.OVAL);
                    gd.setColor(textList.get(helper.getAdapterPosition()).getColor());
                    ((ImageView) helper.getView(R.id.iv_rich)).setBackground(gd);
                }

            }
        };
        picker.setAdapter(textAdapter);
        // Same selection steps as the background strip, using textLastPosition and textList, but
        // it applies a text color.
        textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (textLastPosition != position)
                    textList.get(textLastPosition).setBig(false);
                textList.get(position).setBig(true);
                textLastPosition = position;
                textAdapter.notifyDataSetChanged();
                // Position 0 gives red and every swatch applies the color it shows.
                if (position == 0)
                    mEditor.setTextColor(Color.RED);
                else
                    mEditor.setTextColor(textList.get(position).getColor());
            }
        });
        // A fresh MyRadioButtonListener instance is set on each group; a single switch over the
        // checked id serves both font size and alignment.
        rg.setOnCheckedChangeListener(new MyRadioButtonListener());
        //第二个只管居中，左右对齐的
        isduiqi.setOnCheckedChangeListener(new MyRadioButtonListener());
    }

    /**
     * Makes the editor focusable, focuses it, and sets the window's soft-input mode so the
     * keyboard is shown. It is static, so the activity and editor are passed in by the caller.
     */
    public static void showSoftInputFromWindow(Activity activity, RichEditor et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.focusEditor();
        et.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE applies to the whole window, not only to this editor.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * The title-bar "保存" button saves at once, with no check for empty content.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();

        ContentBean bean = new ContentBean();
        bean.setMeetingId(meetId);
        // A null or empty result is sent as an empty string, so saving an untouched new
        // introduction clears the content on the server.
        bean.setContent(!TextUtils.isEmpty(result) ? result : "");
        mPresenter.publishFiveStep(bean);
    }

    /**
     * After the server accepts the save, result goes back to the caller under the "edit" key with
     * RESULT_OK and the screen closes; the caller gets the edited HTML, not rich.
     */
    @Override
    public void publishFiveStepSuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(this, baseBean.getMsg());
        Intent intent = new Intent();
        intent.putExtra("edit", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows a two-button prompt whose cancel exits without saving and whose confirm saves. It is
     * used by leftImageClick with the text "你还未保存，是否保存?".
     */
    private void setDialog(String str, String canecl, String confir) {
        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(str),
                        13, R.color.color_030303)
                .setCancel(canecl,
                        17, R.color.color_007AFF)
                .setConfirm(confir,
                        17, R.color.color_007AFF)
                .setmContentTopPadd(29).setmContentBottomPadd(29)
                .setmContentLeftPadd(29).setmContentRightPadd(29).setSubmitBold(true)
                .setCanAndConBold(
                        true
                )
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("edit", rich);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View v) {
                        // Confirm saves only non-empty content; otherwise it shows a toast, leaves
                        // the dialog's result unchanged, and keeps the screen open.
                        if (result != null && result.length() > 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("meetingId", meetId);
                            map.put("content", result);
                            ContentBean bean = new ContentBean();
                            bean.setMeetingId(meetId);
                            bean.setContent(result);
                            mPresenter.publishFiveStep(bean);
                        } else
                            ToastUtils.showToast(EditMeetDetailActivity.this, "请编辑会议详情");
                    }
                }).create();
    }


    @Override
    public void publishFiveStepFailed(Object object) {
        // The failure payload is cast to BaseBean so its message can be shown; any other type
        // would throw ClassCastException here.
        ToastUtils.showToast(this, ((BaseBean) object).getMsg());
    }

    /**
     * Runs once the presenter has fetched temporary upload credentials. It builds an OSS client
     * from them, uploads the file at filepath, and on success inserts the object's public URL into
     * the editor.
     */
    @Override
    public void fileUploadGetConfigSuccess(AliConfig bean) {
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(bean.getAccessKeyId(),
                        bean.getAccessKeySecret(), bean.getSecurityToken());
        // 15 s connection and socket timeouts, up to 8 concurrent requests, and 2 retries after a
        // failure.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(),
                Urls.OSSENDOPINT,
                credentialProvider,
                conf);
        // Captured once so that the upload key and the URL built in onSuccess name the same
        // object.
        String timemill = String.valueOf(System.currentTimeMillis());
        Log.e("file", filepath);
        // Object key = OssPathPIC + MD5 of the user id + "&" + timemill + the file extension.
        // Example: with filepath "/a/b/pic.jpg" and timemill "123", the key ends in "&123.jpg".
        // filepath must contain a dot, since lastIndexOf returns -1 without one and substring(-1)
        // throws.
        PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET,
                Urls.OssPathPIC + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + timemill + filepath.substring(filepath.lastIndexOf("."))
                , filepath);
        // 上传文件进度
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The upload runs asynchronously; the completion callback below receives either the result
        // or the client and service exceptions.
        oss.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Rebuilds the key from the same parts used for the upload and asks the
                        // client for its public URL in the bucket.
                        String url = oss.presignPublicObjectURL(Urls.OSSBUCKET,
                                Urls.OssPathPIC + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + timemill + filepath.substring(filepath.lastIndexOf(".")));
                        Log.e("url", url);
                        final String finalUrl = url;
                        // The editor is a view, so the insert is posted to the UI thread rather
                        // than run on the callback's thread.
                        EditMeetDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is set before the insert, so the next text change (see
                                // the listener in createView) starts a new line after the image.
                                mHasAddImg = true;
                                mEditor.insertImage(finalUrl, "");
                                showSoftInputFromWindow(EditMeetDetailActivity.this, mEditor);
                            }
                        });
                        Log.d("PutObject", "UploadSuccess");
                    }

                    // Failures are only logged; the user gets no message and nothing is inserted
                    // into the editor.
                    @Override
                    public void onFailure(PutObjectRequest request,
                                          ClientException clientException, ServiceException serviceException) {

                        // 请求异常
                        if (clientException != null) {
                            // 本地异常，如网络异常等
                            clientException.printStackTrace();
                            Log.e("err", String.valueOf(clientException.getMessage()));
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                    }
                });
    }

    /**
     * When the config request fails nothing happens; filepath keeps the picked path until the next
     * pick.
     */
    @Override
    public void fileUploadGetConfigFailed(Object object) {

    }

    /**
     * Focuses the editor, then 200 ms later (after createView has returned) shows the keyboard and
     * moves the caret to the end. After another 300 ms it calls refreshState on the editor.
     */
    public void moveToEndEdit() {
        mEditor.focusEditor();
        mEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputFromWindow(EditMeetDetailActivity.this, mEditor);
                mEditor.moveToEnd();
                mEditor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEditor.refreshState();
                    }
                }, 300);
            }
        }, 200);
    }

    /**
     * Back arrow: if any text changed, the save prompt appears and decides the exit. Otherwise the
     * original rich HTML is returned with RESULT_OK before the base class handles the click.
     */
    @Override
    public void leftImageClick() {
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            Intent intent = new Intent();
            intent.putExtra("edit", rich);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }

    }

    @Override
    public EditMeetDetailPresenter loadPresenter() {
        return new EditMeetDetailPresenter();
    }

    /**
     * Handles the toolbar buttons. Most branches hide tvIntro for good by storing false under
     * ISFIR, and hide one or both option panels before their own action.
     */
    @OnClick({R.id.iv_keyboard, R.id.iv_fengexian, R.id.cb_pic,
            R.id.cb_video, R.id.cb_link, R.id.iv_suojin, R.id.iv_quxiaosuojin, R.id.cb_align, R.id.cb_text})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_keyboard://键盘
                tvIntro.setVisibility(View.GONE);
                SPUtils.saveBoolean(ISFIR, false);
                llDuiQi.setVisibility(View.GONE);
                llYanSe.setVisibility(View.GONE);
                // toggleSoftInput flips the keyboard: it shows it when hidden and hides it when
                // shown. The call is only made while isActive() reports true.
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            case R.id.iv_fengexian://分割线
                mEditor.setSplitt();
                break;
            case R.id.cb_pic://图片
                tvIntro.setVisibility(View.GONE);
                SPUtils.saveBoolean(ISFIR, false);
                llYanSe.setVisibility(View.GONE);
                llDuiQi.setVisibility(View.GONE);
                // Bottom list dialog with a grey title row followed by camera and album rows.
                new DialogListBuilder().with(this)
                        .setDialogEnum(DialogEnum.list.getCode()).setDialogGrivate(DialogEnum.bottom.getCode()).setCenterMargin(10, 10)
                        .setCancel("取消", true)
                        .addData(new DialogListBean().setTop("添加图片", 13, R.color.color_8F8E94))
                        .addData(new DialogListBean().setTop("拍照", true))
                        .addData(new DialogListBean().setTop("相册", true))
                        .setClick(new IDialogListCancelClick() {
                            @Override
                            public void btnClick(View v, int pos) {
                                // pos 1 and 2 match the second and third rows added above; any
                                // other value does nothing.
                                switch (pos) {

                                    case 1:
                                        selectPicture(true);
                                        break;
                                    case 2:
                                        selectPicture(false);
                                        break;

                                }
                            }

                            @Override
                            public void cancelClick(View v) {

                            }
                        }).create();
                break;
            case R.id.cb_link://连接
                SPUtils.saveBoolean(ISFIR, false);
                tvIntro.setVisibility(View.GONE);
                llYanSe.setVisibility(View.GONE);
                llDuiQi.setVisibility(View.GONE);
                // Custom dialog with two fields, the URL (content) and the link name (contentsub);
                // confirm passes them to doJudge with 2.
                dialogs = new DialogDefBuilder()
                        .with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.ac_add_superlinkdialog)
                        .setCenterMargin(53, 53).
                                create();
                dialogs.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View rootView) {
                        AppCompatTextView cancel = (AppCompatTextView) rootView.findViewById(R.id.cancel);
                        AppCompatTextView confirm = (AppCompatTextView) rootView.findViewById(R.id.confirm);
                        AppCompatEditText content = (AppCompatEditText) rootView.findViewById(R.id.content);
                        AppCompatEditText contentsub = (AppCompatEditText) rootView.findViewById(R.id.contentsub);
                        // Both watchers apply one rule: confirm is enabled and blue only while
                        // both fields are non-empty, and disabled and grey otherwise.
                        content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(contentsub.getText().toString())) {
                                    confirm.setEnabled(true);
                                    confirm.setTextColor(Color.parseColor("#007AFF"));
                                } else {
                                    confirm.setEnabled(false);
                                    confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                }
                            }
                        });
                        contentsub.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (!TextUtils.isEmpty(content.getText().toString()) && !TextUtils.isEmpty(editable.toString())) {
                                    confirm.setEnabled(true);
                                    confirm.setTextColor(Color.parseColor("#007AFF"));
                                } else {
                                    confirm.setEnabled(false);
                                    confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                }
                            }
                        });
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Validation happens in doJudge, which leaves the dialog open if
                                // either field is rejected.
                                doJudge(content.getText().toString(), contentsub.getText().toString(), 2);
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogs.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.cb_align://对齐
                tvIntro.setVisibility(View.GONE);
                SPUtils.saveBoolean(ISFIR, false);
                // This local's scope runs to the end of the switch block, so the cb_text case
                // below assigns it rather than the field.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                llYanSe.setVisibility(View.GONE);
                llDuiQi.setVisibility(View.VISIBLE);
                break;
            case R.id.cb_text://字体
                // This imm is the local declared in the cb_align case. It is reassigned here
                // because that case's initialization does not run on this path.
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                llYanSe.setVisibility(View.VISIBLE);
                llDuiQi.setVisibility(View.GONE);
                break;
            case R.id.cb_video://视频
                tvIntro.setVisibility(View.GONE);
                SPUtils.saveBoolean(ISFIR, false);
                llYanSe.setVisibility(View.GONE);
                llDuiQi.setVisibility(View.GONE);
                // Reuses the link dialog layout, relabeled and re-hinted for a video URL and name.
                // Confirm calls doJudge with 1, which also inserts it as a link.
                dialogs = new DialogDefBuilder()
                        .with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.ac_add_superlinkdialog)
                        .setCenterMargin(53, 53).
                                create();
                dialogs.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View rootView) {
                        AppCompatTextView cancel = (AppCompatTextView) rootView.findViewById(R.id.cancel);
                        AppCompatTextView submit = (AppCompatTextView) rootView.findViewById(R.id.submit);
                        submit.setText("添加视频");
                        AppCompatTextView confirm = (AppCompatTextView) rootView.findViewById(R.id.confirm);
                        AppCompatEditText content = (AppCompatEditText) rootView.findViewById(R.id.content);
                        AppCompatEditText contentsub = (AppCompatEditText) rootView.findViewById(R.id.contentsub);
                        content.setHint("请输入视频地址url");
                        contentsub.setHint("视频名称");
                        content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(contentsub.getText().toString())) {
                                    confirm.setEnabled(true);
                                    confirm.setTextColor(Color.parseColor("#007AFF"));
                                } else {
                                    confirm.setEnabled(false);
                                    confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                }
                            }
                        });
                        contentsub.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(content.getText().toString())) {
                                    confirm.setEnabled(true);
                                    confirm.setTextColor(Color.parseColor("#007AFF"));
                                } else {
                                    confirm.setEnabled(false);
                                    confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                }
                            }
                        });
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doJudge(content.getText().toString(), contentsub.getText().toString(), 1);
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogs.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.iv_suojin://缩进
                mEditor.setIndent();
                break;
            case R.id.iv_quxiaosuojin://取消缩进
                mEditor.setOutdent();
                break;
        }
    }

    /**
     * Validates the link or video dialog input, where num 1 is video and num 2 is a hyperlink.
     * Only when both checks pass does it close the dialog and insert a link with the given URL and
     * name.
     */
    public void doJudge(String content, String contentsub, int num) {
        //1:视频链接
        // 2:超链接
        switch (num) {
            case 1:
                if (!openWithWevView(content)) {
                    ToastUtils.showToast(this, "视频地址格式不正确");
                    return;
                }
                // The name is checked after trimming, so "   " is rejected; the untrimmed name is
                // what gets inserted.
                if (TextUtils.isEmpty(contentsub.trim())) {
                    ToastUtils.showToast(this, "请输入视频名称");
                    return;
                }
                dialogs.dismiss();
                // Video and hyperlink differ only in their toast texts; both end up as the same
                // insertLink call.
                mEditor.insertLink(content, contentsub);
                break;
            case 2:
                if (!openWithWevView(content)) {
                    ToastUtils.showToast(this, "超链接地址格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(contentsub.trim())) {
                    ToastUtils.showToast(this, "请输入链接名称");
                    return;
                }
                dialogs.dismiss();
                mEditor.insertLink(content, contentsub);
                break;
        }
    }

    /**
     * Asks for camera and storage permissions, then opens either the camera or the album picker
     * for a single compressed image. The result arrives in onActivityResult under one of the two
     * request codes.
     */
    public void selectPicture(final boolean camera) {
        new CM_Permissions().checkPermissions(this, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        if (camera) {
                            //启动相机拍照
                            PictureSelector.create(EditMeetDetailActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .compressSavePath(FileAccessor.getImageCompressPathName())
                                    .cropCompressQuality(90)
                                    .minimumCompressSize(1024)
                                    .synOrAsy(true)
                                    .forResult(Crop_Request_Code_Load__Camera);
                        } else {
                            PictureSelector.create(EditMeetDetailActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .compress(true)
                                    .compressSavePath(FileAccessor.getImageCompressPathName())
                                    .cropCompressQuality(90)
                                    .minimumCompressSize(1024)
                                    .synOrAsy(true)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .forResult(Crop_Request_Code_Load_Local);
                        }
                    }

                    // A denied permission is ignored; no picker opens and no message is shown.
                    @Override
                    public void error(boolean hasDenied) {
                    }
                });
    }

    /**
     * Either request code with RESULT_OK takes the same path: store the compressed path of the
     * first picked item, then request upload credentials, whose success runs
     * fileUploadGetConfigSuccess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Crop_Request_Code_Load_Local && resultCode == RESULT_OK) {
            // 相册选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Uses the compressed path because both pickers are set to compress into
            // FileAccessor's folder; the upload then reads that path.
            filepath = selectList.get(0).getCompressPath();
            mPresenter.fileUploadGetConfig("1");
        } else if (requestCode == Crop_Request_Code_Load__Camera && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            filepath = selectList.get(0).getCompressPath();
            mPresenter.fileUploadGetConfig("1");
        }
    }

    protected boolean openWithWevView(String str) {
        return str.startsWith("http:") || str.startsWith("https:");
    }

    /**
     * Distinct request codes let onActivityResult tell a camera result from an album result.
     */
    public static final int Crop_Request_Code_Load__Camera = 10000;
    public static final int Crop_Request_Code_Load_Local = 10002;

    /**
     * One handler serves both radio groups; since the checked ids differ between the groups, each
     * id maps to a single editor call.
     */
    class MyRadioButtonListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                // Font sizes sent to the editor: mini 2, small 3, middle 4, large 5.
                case R.id.cb_mini:
                    mEditor.setFontSize(2);
                    break;
                case R.id.cb_small:
                    mEditor.setFontSize(3);
                    break;
                case R.id.cb_middle:
                    mEditor.setFontSize(4);
                    break;
                case R.id.cb_large:
                    mEditor.setFontSize(5);
                    break;
                // The four alignment buttons map to full, center, right and left alignment.
                case R.id.cb_quan:
                    mEditor.setAlignFull();
                    break;
                case R.id.cb_juzhong:
                    mEditor.setAlignCenter();
                    break;
                case R.id.cb_you:
                    mEditor.setAlignRight();
                    break;
                case R.id.cb_zuoduiqi:
                    mEditor.setAlignLeft();
                    break;
            }
        }
    }

    /**
     * Layout inflated for this screen; it must contain every view id bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_meetdetail;
    }
}
