/*
 * Lets the user pick local files to attach, shows files already attached as disabled, and filters
 * the list as the search text changes. The result goes back under the "file" extra: the picked
 * files on confirm, and an empty list on cancel or back. Three lists share the same MeetFile
 * objects: local holds every file found, list holds what is shown and finishList holds the picks.
 * A flag set on an object therefore shows wherever that object appears.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.meetingtopicpublish.utils.PinyinUtils;
import com.belrerel.meeting.utils.file.FileManager;
import com.belrerel.meeting.utils.file.OpenFileUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdjunctSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText search;
    @BindView(R.id.tv_confirm)
    TextView confirm;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;

    /**
     * Files picked, in the order they were tapped. The confirm button is shown only while this
     * list is non-empty.
     */
    List<MeetFile> finishList = new ArrayList<>();

    List<MeetFile> list = new ArrayList<>();
    /**
     * Every file from FileManager, kept as the source that each filter starts from.
     */
    List<MeetFile> local = new ArrayList<>();

    List<MeetFile> intentFiles = new ArrayList<>();

    private String TAG = "AdjunctSearchActivity";

    @Override
    public void createView(Bundle savedInstanceState) {

        setTitleGone();


        // The caller's already attached files, used only to disable matching rows below.
        intentFiles = (List<MeetFile>) getIntent().getSerializableExtra("file");

        local.addAll(FileManager.getInstance(this).getFilesByType(0));
        list.addAll(local);

        // Files are matched by source name alone, so any local file that shares a name with an
        // attached one is disabled. The flag sits on the shared object, so it survives later
        // filtering.
        if (list.size() > 0 && intentFiles.size() > 0) {
            for (int i = 0; i < intentFiles.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (intentFiles.get(i).getSourceName().equals(list.get(j).getSourceName())) {
                        list.get(j).setIsenable(false);
                        Log.i(TAG, "createView: " + j);
                    }
                }
            }
        }

        adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_file, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MeetFile item) {


                baseViewHolder.setText(R.id.tv_file, item.getSourceName());

                OpenFileUtil.setBackground(item.getPath(), (ImageView) baseViewHolder.getView(R.id.icon));

                // Enabled rows show at full opacity with a checked or unchecked box taken from the
                // select flag. Disabled rows are dimmed to 0.3 and show the already-added box.
                if (item.isIsenable()) {
                    baseViewHolder.itemView.setEnabled(true);
                    baseViewHolder.getView(R.id.item_fileslect).setAlpha(1.0f);

                    if (item.isSelect()) {
                        ((CheckBox) baseViewHolder.getView(R.id.cb_file)).setButtonDrawable(getResources().getDrawable(R.drawable.personchecked));
                    } else {
                        ((CheckBox) baseViewHolder.getView(R.id.cb_file)).setButtonDrawable(getResources().getDrawable(R.drawable.personuncheck));

                    }

                } else {
                    baseViewHolder.itemView.setEnabled(false);
                    baseViewHolder.getView(R.id.item_fileslect).setAlpha(0.3f);

                    ((CheckBox) baseViewHolder.getView(R.id.cb_file)).setButtonDrawable(getResources().getDrawable(R.drawable.check_hasadd));
                }


            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox checkBox = view.findViewById(R.id.cb_file);

                // position indexes list, the filtered rows, so it points at the tapped file even
                // while a search is active. The select flag decides the case: a selected file is
                // unselected and removed from finishList, and an unselected file is selected and
                // added.
                if (list.get(position).isSelect()) {
                    checkBox.setChecked(false);

                    checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.personuncheck));

                    if (finishList != null && finishList.size() > 0) {
                        if (finishList.contains(list.get(position))) {
                            finishList.remove(list.get(position));
                        }
                    }

                    list.get(position).setSelect(false);
                } else {

                    checkBox.setChecked(true);

                    checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.personchecked));


                    finishList.add(list.get(position));
                    list.get(position).setSelect(true);
                }

                if (finishList.size() > 0) {
                    confirm.setVisibility(View.VISIBLE);
                } else {
                    confirm.setVisibility(View.GONE);
                }

            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, including deletions.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_file_search;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void leftImageClick() {
        // Back returns RESULT_OK with an empty list rather than RESULT_CANCELED, so the caller
        // receives no files.
        finishList.clear();
        Intent intent = new Intent();
        intent.putExtra("file", (Serializable) finishList);
        setResult(RESULT_OK, intent);
        super.leftImageClick();
    }

    private void filterData(String filterStr) {
        // list is reset from local first, so each search starts from all files rather than from
        // the previous result.
        list.clear();
        list.addAll(local);
        List<MeetFile> mSortList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            mSortList.addAll(list);
        } else {
            mSortList.clear();
            String str;
            for (MeetFile allmem : list) {
                str = allmem.getSourceName();
                // A file matches when its name contains the text (case-sensitive), or when
                // getFirstSpell of the name starts with the text as returned, lowercased or
                // uppercased. For example, "plan" matches "q3plan.doc" through the contains test.
                if (str.indexOf(filterStr.toString()) != -1
                        || PinyinUtils.getFirstSpell(str)
                        .startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(str)
                        .toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(str)
                        .toUpperCase().startsWith(filterStr.toString())) {
                    Log.e("name", str);
                    mSortList.add(allmem);
                }
            }
        }

        // Results are copied back into list rather than replacing it, because the adapter was
        // built on this same list instance.
        list.clear();
        list.addAll(mSortList);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    void click(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel, like back, clears the picks and returns an empty list with RESULT_OK.
                finishList.clear();
                Intent intent = new Intent();
                intent.putExtra("file", (Serializable) finishList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_confirm:
                Intent data = new Intent();
                // Confirm returns finishList in tap order, and the select flags on those objects
                // are left set.
                data.putExtra("file", (Serializable) finishList);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
