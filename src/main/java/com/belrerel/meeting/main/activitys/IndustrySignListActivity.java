/*
 * Shows a meeting's sign-in codes in a list, where each row has a QR image, a name, a sign-in
 * count and buttons to export the sign-in sheet as a PDF, save the row as an image, rename the
 * code or add another. The launch intent's id goes to the presenter, and its callbacks
 * getSignCodeList, addSignCode and editSignCode update the shared datas list and refresh the
 * adapter. When export or saving must first ask for storage permission, the chosen sign code or
 * row layout is kept in a field so onRequestPermissionsResult can finish the job. Two stored flags
 * decide whether the help banner and the pointing-finger animation appear.
 */
package com.belrerel.meeting.main.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.MeetingDetailsSign;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.service.HttpService;
import com.belrerel.meeting.main.ui.site.detail.IView.IndustrySignListView;
import com.belrerel.meeting.main.ui.site.detail.presenter.IndustrySignListPresenter;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IndustrySignListActivity extends BaseActivity<IndustrySignListPresenter> implements IndustrySignListView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Adapter's backing list; presenter results are appended here, and each row compares its
     * position with this list's size to detect the last row.
     */
    List<MeetingDetailsSign> datas = new ArrayList<>();
    BaseQuickAdapter<MeetingDetailsSign, BaseViewHolder> adapter;
    String mdId, mdName;
    @BindView(R.id.ll_notify)
    RelativeLayout llNotify;
    /**
     * isFirst controls the help banner and isFirsts the finger animation; both read true until the
     * user dismisses them.
     */
    boolean isFirst;
    boolean isFirsts;
    AnimationDrawable animationDrawable;
    @BindView(R.id.finger)
    ImageView finger;
    private static final int REQUEST_PERMISSION_CODE = 2;
    private static final int REQUEST_PERMISSION_CODES = 3;
    /**
     * Requested by both the PDF export and the save-as-image buttons, with different request codes
     * so the result handler knows which to finish.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * createView reads back the "id" and "name" extras set here.
     */
    public static void launch(Context context, String mdId, String mdName) {
        Intent intent = new Intent(context, IndustrySignListActivity.class);
        intent.putExtra("id", mdId);
        intent.putExtra("name", mdName);
        context.startActivity(intent);
    }

    /**
     * Holds only mdId; sent both to fetch the list and to add a new code.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Reused for every rename; each confirm overwrites both keys before sending.
     */
    Map<String, Object> editMap = new HashMap<>();
    AppCompatEditText content;
    MulDialog dialog;
    /**
     * Row being renamed; editSignCode writes the server's new name into this object, so it must be
     * set before the rename request goes out.
     */
    MeetingDetailsSign meetingDetailsSign;
    SpannableStringBuilder style06;
    /**
     * Sign code whose sheet export waits on the storage prompt; the result handler passes it to
     * downPdf.
     */
    String signCode;
    /**
     * Preference keys behind isFirst and isFirsts.
     */
    private String ISFIRHELP = "signfirsthelp";
    private String ISFIRHELPS = "signfirsthelps";

    /**
     * Content view of the row chosen for saving; set before the permission request so the result
     * handler can capture it.
     */
    LinearLayout linearLayout;

    /**
     * Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0, so 23 px.
     */
    public int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Export request: calls downPdf with the sign code stored before the prompt.
            case REQUEST_PERMISSION_CODE:
                downPdf(signCode);
                break;
            case REQUEST_PERMISSION_CODES:
                // Only the first result is read; an empty grantResults on a cancelled request
                // counts as denied.
                int carmer = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
                if (carmer == PackageManager.PERMISSION_GRANTED) {//SD卡读写
                    if (ScreenUtils.shotScreen(IndustrySignListActivity.this, linearLayout))
                        ToastUtils.showToast(this, "成功保存到相册");
                } else {
                    Toast.makeText(getApplicationContext(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void rightTextClick() {
        // The help text and the help icon open the same screen.
        rightImageClick();
    }

    @Override
    public void rightImageClick() {
        super.rightImageClick();
        Intent intent = new Intent(this, AccountForActivity.class);
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setRightText("帮助");
        setRightImage(R.drawable.icon_help);
        // Both flags default to true, so a first visit shows the banner and the animation.
        isFirst = SPUtils.getBoolean(ISFIRHELP, true);
        isFirsts = SPUtils.getBoolean(ISFIRHELPS, true);
        if (isFirst) {
            llNotify.setVisibility(View.VISIBLE);
        } else {
            llNotify.setVisibility(View.GONE);
        }
        if (isFirsts) {
            finger.setVisibility(View.VISIBLE);
            // The cast needs the finger view's background to be an AnimationDrawable, otherwise it
            // throws ClassCastException.
            animationDrawable = (AnimationDrawable) finger.getBackground();//强制类型转换
            animationDrawable.start();
        } else {
            finger.setVisibility(View.GONE);
            // The animation is only assigned in the other branch, so it can still be null here.
            if (animationDrawable != null)
                animationDrawable.stop();
        }
        Intent intent = getIntent();
        if (intent != null) {
            mdId = intent.getStringExtra("id");
            mdName = intent.getStringExtra("name");
            map.put("mdId", mdId);
            // The list arrives later through getSignCodeList; the title set next from the name is
            // replaced there by the first item's theme.
            mPresenter.getSignCodeList(map);
            setTitle(mdName);
        }
        adapter = new BaseQuickAdapter<MeetingDetailsSign, BaseViewHolder>(R.layout.item_meet_sign, datas) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingDetailsSign item) {
                // Only the last row shows the add button. With 3 codes the last row is position 2,
                // matching size 3 minus 1.
                helper.getView(R.id.tv_add_sign).setVisibility(helper.getAdapterPosition() == datas.size() - 1 ?
                        View.VISIBLE : View.GONE);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The last row gets a 44 dp bottom margin and the others 15 dp.
                linearParams.setMargins(0, 0, 0, helper.getAdapterPosition() == datas.size() - 1 ?
                        dp2px(IndustrySignListActivity.this, 44) : dp2px(IndustrySignListActivity.this, 15));
                helper.getView(R.id.fl).setLayoutParams(linearParams);
                // size + 1 is added before the "" concatenation, so with 3 codes the button reads
                // 新增签到码4.
                helper.setText(R.id.tv_add_sign, String.format("新增签到码%s", datas.size() + 1 + ""));
                helper.setText(R.id.tv_meet_name, item.getTheme());
                helper.setText(R.id.tv_sign_name, item.getSignName());
                // A sign-in count of zero means no sheet exists; the text, color and background
                // all switch on this same test.
                helper.setText(R.id.tv_sign_chart, item.getSignNum() != 0 ? "导出签到表" : "未生成签到表");
                helper.setTextColor(R.id.tv_sign_chart, Color.parseColor(item.getSignNum() != 0 ? "#FE666B" : "#3FFE666B"));
                helper.setBackgroundRes(R.id.tv_sign_chart, item.getSignNum() != 0 ? R.drawable.shape_sign_red : R.drawable.shape_sign_red_not);
                // Glide loading is skipped once the activity is finishing.
                if (!isFinishing())
                    Glide.with(IndustrySignListActivity.this).load(item.getSignUrl()).into((ImageView) helper.getView(R.id.iv_sign_code));
                helper.getView(R.id.tv_sign_chart).setOnClickListener(v -> {
                    if (item.getSignNum() != 0) {
                        // On API 21 and below there is no runtime permission, so the export runs directly.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            if (ActivityCompat.checkSelfPermission(IndustrySignListActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // Stored before the prompt because the result handler has no other
                                // way to know which row asked.
                                signCode = item.getSignCode();
                                ActivityCompat.requestPermissions(IndustrySignListActivity.this, PERMISSIONS_STORAGE,
                                        REQUEST_PERMISSION_CODE);
                            } else {
                                signCode=item.getSignCode();
                                downPdf(item.getSignCode());
                            }
                        } else {
                            signCode=item.getSignCode();
                            downPdf(item.getSignCode());
                        }
                    }  else {
                        ToastUtils.showToast(IndustrySignListActivity.this, "未生成签到表");
                    }
                });
                helper.getView(R.id.tv_save).setOnClickListener(v -> {
                    // Finds the tapped row's view through the layout manager; it must be on
                    // screen, since it was just tapped.
                    View view = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(helper.getAdapterPosition());
                    linearLayout = view.findViewById(R.id.ll);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        if (ActivityCompat.checkSelfPermission(IndustrySignListActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(IndustrySignListActivity.this, PERMISSIONS_STORAGE,
                                    REQUEST_PERMISSION_CODES);
                        } else {
                            // The toast appears only when shotScreen reports success.
                            if (ScreenUtils.shotScreen(IndustrySignListActivity.this, linearLayout))
                                ToastUtils.showToast(IndustrySignListActivity.this, "成功保存到相册");
                        }
                    } else if (ScreenUtils.shotScreen(IndustrySignListActivity.this, linearLayout)) {
                        ToastUtils.showToast(IndustrySignListActivity.this, "成功保存到相册");
                    }
                });
                // Sends the same mdId map used for the list; addSignCode appends the new code.
                helper.getView(R.id.tv_add_sign).setOnClickListener(v -> mPresenter.addSignCode(map));
                helper.getView(R.id.tv_sign_name).setOnClickListener(v -> {
                    dialog = new DialogDefBuilder().with(IndustrySignListActivity.this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.dialog_edit_sign_code)
                            .setCenterMargin(53, 53)
                            .create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            AppCompatTextView cancel = view.findViewById(R.id.cancel);
                            AppCompatTextView sure = view.findViewById(R.id.confirm);
                            content = view.findViewById(R.id.content);
                            // Caps the name at 20 characters, with a toast when input is cut.
                            content.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
                            content.setText(item.getSignName());
                            // Places the cursor after the existing name.
                            content.setSelection(content.length());
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String text = content.getText().toString().trim();
                                    // A name that is blank after trimming keeps the dialog open
                                    // and shows a prompt.
                                    if (!TextUtils.isEmpty(text)) {
                                        // Remembers the row so editSignCode can update it after
                                        // the server replies.
                                        meetingDetailsSign = item;
                                        dialog.dismiss();
                                        editMap.put("signCode", item.getSignCode());
                                        editMap.put("singName", text);
                                        mPresenter.editSignCode(editMap);
                                    } else {
                                        ToastUtils.showToast(IndustrySignListActivity.this, "请填写名称");
                                    }
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    // Asks for the keyboard 100 ms later instead of right away, using the content
                    // field that configCustView assigns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInputFromWindow(IndustrySignListActivity.this, content);
                        }
                    }, 100);
                });
                helper.setText(R.id.tv_sign_num, "已签到(" + item.getSignNum() + ")");
                // Rebuilds the text just set, as a span builder so part of it can be recolored.
                style06 = new SpannableStringBuilder(((TextView) helper.getView(R.id.tv_sign_num)).getText().toString());
                ForegroundColorSpan foregroundColorSpan06 = new ForegroundColorSpan(Color.parseColor("#505050"));
                // Characters 0 to 3 cover 已签到; the parenthesis and the count keep the view's own
                // color.
                style06.setSpan(foregroundColorSpan06, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_sign_num, style06);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void downPdf(String url) {
        // The sign code is passed to downloadSignPdf as its argument; only a successful response
        // is written out.
        Retrofit retrofit = Http.getRetrofits();
        HttpService retrofitAPI = retrofit.create(HttpService.class);
        retrofitAPI.downloadSignPdf(url)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A non-2xx response is only logged.
                        if (response.isSuccessful()) {
                            writeFileToSDCard(response.body());
                            Log.e("download", "下载成功");
                        } else {
                            Log.e("download", "下载失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("download", "error");
                    }
                });
    }

    private boolean writeFileToSDCard(ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Always the same sign.pdf at the external storage root, so each export overwrites the
            // last.
            File templeFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "sign.pdf");
            try {
                // Copies in 4 KB chunks.
                byte[] fileData = new byte[1024 * 4];
                // Used only in the progress log; OkHttp returns -1 when the length is unknown.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(templeFile);

                while (true) {
                    int read = inputStream.read(fileData);
                    // read returns -1 at end of stream.
                    if (read == -1)
                        break;
                    outputStream.write(fileData, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("download", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                // Flushed before the viewer opens the file.
                outputStream.flush();
                try {
                    // If no app can open the intent's file, startActivity throws and a toast is
                    // shown on the UI thread.
                    startActivity(OpenFileUtil.openFile(templeFile.getPath()));
                    Log.e("file", templeFile.getPath());
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(IndustrySignListActivity.this, "请安装能打开该文件的软件");
                        }
                    });

                }

                // Returns true even when no viewer could be opened; only IO errors give false.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // A failure while closing escapes this try and reaches the outer catch, which
                // returns false.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 输入法自动弹出
     */
    public static void showSoftInputFromWindow(Activity mContext, AppCompatEditText et) {
        // The field must be focusable and focused before showSoftInput can attach the keyboard to
        // it.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
    }

    //只能输入最多可display的字符的过滤器

    public class MaxTextLengthFilter implements InputFilter {

        private int mMaxLength;

        public MaxTextLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // keep is the room left after the replaced range leaves dest. With a limit of 20, 18
            // chars already typed, nothing selected and 5 pasted, keep = 20 - 18 = 2, so only the
            // first 2 are inserted and a toast is shown.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep < end - start) {
                ToastUtils.showToast(IndustrySignListActivity.this, "最多只能输入" + mMaxLength + "个字");
            }

            // No room left: the insertion is dropped.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    @Override
    public IndustrySignListPresenter loadPresenter() {
        return new IndustrySignListPresenter();
    }

    @Override
    public void getSignCodeList(List<MeetingDetailsSign> data) {
        // Appends rather than replaces, so each call adds to rows already shown.
        datas.addAll(data);
        adapter.notifyDataSetChanged();
        // Retitles the screen with the first code's theme.
        if (datas != null && datas.size() != 0) {
            setTitle(datas.get(0).getTheme());
        }
    }

    @Override
    public void addSignCode(MeetingDetailsSign data) {
        // Rebinding every row moves the add button to the new last row; the scroll then brings
        // that row into view.
        datas.add(data);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(datas.size() - 1);
    }

    @Override
    public void editSignCode(MeetingDetailsSign data) {
        ToastUtils.showToast(IndustrySignListActivity.this, "修改成功");
        // Relies on meetingDetailsSign having been set by the rename dialog's confirm.
        meetingDetailsSign.setSignName(data.getSignName());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_help_delete, R.id.ll_notify})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_help_delete:
                // Deleting the banner turns off both the banner and the finger for later visits.
                SPUtils.saveBoolean(ISFIRHELP, false);
                SPUtils.saveBoolean(ISFIRHELPS, false);
                llNotify.setVisibility(View.GONE);
                finger.setVisibility(View.GONE);
                if (animationDrawable != null)
                    animationDrawable.stop();
                break;
            case R.id.ll_notify:
                // Tapping the banner only turns off the finger, then opens the same help screen as
                // the title-bar button.
                SPUtils.saveBoolean(ISFIRHELPS, false);
                finger.setVisibility(View.GONE);
                if (animationDrawable != null)
                    animationDrawable.stop();
                Intent intent = new Intent(this, AccountForActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_industry_sign_list;
    }
}
