/*
 * Contact picker screen with a letter index bar, a search box and a two-column grid of chosen
 * contacts. Contacts shown in the list are held in showList, which initData's adapter reads from.
 * A TimerTask adds entries from lists to showList in batches of up to 200, and hands each UI
 * update to a main-thread Handler. Text typed in the search box is sent through the same Handler.
 * Tapping a row toggles that contact in selectList, which is then pushed to both the list adapter
 * and the grid adapter.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.ChoosenPeopleAdapter;
import com.belrerel.meeting.adapter.ContactAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.ContactBean;
import com.belrerel.meeting.utils.LetterBar;
import com.belrerel.meeting.utils.PermissionsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ContactPersonActivity extends BaseActivity
        implements LetterBar.OnLetterSelectedListener, AdapterView.OnItemClickListener, View.OnClickListener, ContactAdapter.CheckBoxListener
        ,ChoosenPeopleAdapter.OnBtnClickCallBack{
    @BindView(R.id.edit_search)
    EditText editSearch;
    private LetterBar letterBar;

    private ListView mListView;

    private TextView tv_overlay;

    /**
     * Contacts chosen so far; the same list object is given to both adapters.
     */
    private List<ContactBean> selectList = new ArrayList<>();
    /**
     * The full contact list; showList is filled from it in order.
     */
    private List<ContactBean> lists = new ArrayList<>();
    /**
     * Set to null once every contact has been moved into showList.
     */
    private Timer timer = new Timer();

    private List<ContactBean> showList = new ArrayList<>();//当前展示的联系人列表
    /**
     * Handler message code: the list adapter should show the new showList.
     */
    private final int UPDATE_SHOW = 0;
    /**
     * Handler message code: the search text changed; the text is stored under the bundle key "1".
     */
    private final int SEARCH_SHOW = 1;
    private List<ContactBean> serchList = new ArrayList<>();

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_choose_people)
    RecyclerView recyclerView_choose_people;
    @BindView(R.id.rl_allshow)
    RelativeLayout rlAllshow;
    @BindView(R.id.rl_serch_show)
    RelativeLayout rlSerchShow;
    @BindView(R.id.search_rcv)
    RecyclerView searchRcv;



    private ContactAdapter adapter;
    private ChoosenPeopleAdapter newInviteAdapter;




    @Override
    public void createView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tvTitle.setText("选择联系人");
        mListView = (ListView) findViewById(R.id.list_contact);
        letterBar = (LetterBar) findViewById(R.id.lb);
        tv_overlay = (TextView) findViewById(R.id.tv_overlay);
        letterBar.setOnLetterSelectedListener(this);
        // initData needs mListView, so the views are looked up first
        initData();
        recyclerView_choose_people.setLayoutManager(new GridLayoutManager(this, 2));
        newInviteAdapter = new ChoosenPeopleAdapter(this,this);
        recyclerView_choose_people.setAdapter(newInviteAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_person;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }


    protected void initData() {
        boolean hasPermission = PermissionsUtil.hasPermission(this, Manifest.permission.READ_CONTACTS);
        // The adapter is attached before the permission check, so the list exists even while the
        // permission is missing.
        adapter = new ContactAdapter(this, lists, this);
        mListView.setAdapter(adapter);

        if (!hasPermission) {
            // Request code 3 is the value onRequestPermissionsResult checks for.
            PermissionsUtil.verifyPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 3);
        }

        editSearch();
        initSerchRcv();
    }

    private void initSerchRcv(){
        searchRcv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

    }

    private void editSearch(){
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The refresh is posted as a message instead of running inside the text callback,
                // so it happens later on the handler's thread.
                Message msg = new Message();
                msg.what = SEARCH_SHOW;
                Bundle bundle = new Bundle();
                bundle.putString("1", s.toString());
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
    }

    private void refreshListView(String str){
        // A null, empty or whitespace-only query shows the full list again and hides the search
        // panel.
        if(str == null || str.trim().length() == 0){
            rlAllshow.setVisibility(View.VISIBLE);
            rlSerchShow.setVisibility(View.GONE);
            return;
        }
        List<ContactBean> targetList = new ArrayList<>();
        for(int i=0;i<showList.size();i++){
            ContactBean bean = showList.get(i);
            // Case-sensitive substring match, and only over showList, so contacts not yet moved
            // into showList cannot match.
            if(bean.getName().contains(str)){
                targetList.add(bean);
            }
        }
        showSearchView(targetList);
    }

    private void showSearchView(List<ContactBean> targetList){
        rlAllshow.setVisibility(View.GONE);
        rlSerchShow.setVisibility(View.VISIBLE);
    }

    private void setShowList(){
        // Resumes where the last batch stopped. Example: with 450 contacts, the first run stops at
        // 200, the second at 400, and the third adds the last 50 when the loop ends.
        for(int i=showList.size();i<lists.size();i++){
            showList.add(lists.get(i));
            if(showList.size()%200 == 0){
                break;
            }
        }
    }

    /**
     * Runs on the Timer's own thread, so every view update goes through the handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            setShowList();
            Message msg = new Message();
            msg.what = UPDATE_SHOW;
            handler.sendMessage(msg);

            // Once showList holds every contact, the timer and task are cancelled and nulled,
            // which ends the batching.
            if(showList.size() == lists.size()){
                if(timer != null){
                    timer.cancel();
                    timer = null;
                }

                if(timerTask != null){
                    timerTask.cancel();
                    timerTask = null;
                }
            }
        }
    };

    /**
     * Created while the activity's fields are initialised, so it handles messages on the main
     * thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case UPDATE_SHOW:
                    adapter.reSetAdapter(showList);
                    adapter.notifyDataSetChanged();
                    // Search hint and focus are enabled only after the last batch has been shown.
                    if(showList.size() == lists.size()){
                        editSearch.setHint("搜索");
                        editSearch.setFocusable(true);
                        editSearch.setFocusableInTouchMode(true);
                    }
                    break;

                case SEARCH_SHOW:
                    refreshListView(msg.getData().getString("1"));
                    break;

                default:
                    break;
            }
        }
    };

    private void timerShow(){
        // First run after 500 ms, then every 1500 ms. The task can be scheduled only once; after
        // it finishes, timer is null.
        timer.schedule(timerTask,500,1500);
    }

    @Override
    public void onLetterSelected(String letter) {
        // An empty or null letter hides the overlay without scrolling.
        if (letter == null || TextUtils.isEmpty(letter)) {
            tv_overlay.setVisibility(View.GONE);
        } else {
            tv_overlay.setVisibility(View.VISIBLE);
            tv_overlay.setText(letter);
            // -1 means no entry for that letter, so the list stays where it is.
            int i = adapter.getLetterPosition(letter);
            if (i != -1)
                mListView.setSelection(i);
        }
    }

    private void setSelectListData(ContactBean contactBean) {
        // contains relies on ContactBean's equals, while removal matches by phone, so every
        // selected entry with that phone is removed.
        if (selectList.contains(contactBean)) {
            for (Iterator<ContactBean> iterator = selectList.iterator(); iterator.hasNext(); ) {
                ContactBean bean = iterator.next();

                if (bean.getPhone().equals(contactBean.getPhone())) {
                    iterator.remove();
                }
            }

        } else {
            selectList.add(contactBean);
        }

        // Both adapters get the same list, so later changes to it are seen by both.
        adapter.setSelectList(selectList);
        newInviteAdapter.setmData(selectList);

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            ContactAdapter.ViewHolder holder = (ContactAdapter.ViewHolder) view.getTag();
            // The tapped row's tag holds a ViewHolder whose contactBeans list is indexed by the
            // row position.
            ContactBean data = holder.contactBeans.get(i);
            setSelectListData(data);
            holder.cb.setChecked(adapter.getCheckBoxState(data));
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onDeleteClick(int i) {
        // selectList is not changed directly here; the grid is reset from it after the contact
        // adapter handles the change.
        ContactBean contactBean = selectList.get(i);
        adapter.setCheckChanged(contactBean);
        newInviteAdapter.setmData(selectList);
    }

    @Override
    public void isChcket(int i) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults can be empty when the request is cancelled, so its length is checked first.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
            int result = grantResults[0];
        }
    }
}
