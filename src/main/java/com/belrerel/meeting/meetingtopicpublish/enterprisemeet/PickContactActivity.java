/*
 * Lets the user pick device contacts for a meeting and send the selection to the server.
 * createView asks the presenter for the server's contact list for the mdId from the intent, sets
 * up the index list and the two-column grid of selected contacts, then requests the contacts
 * permission. Once it is granted, device contacts load on an io thread and fill the index list and
 * the search fragment. Selections made in either the index list or the search fragment rebuild
 * pushselectedvalues, which the right title button sends through the presenter. On success it
 * shows the server message, sets a result and finishes.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.ContectPersonBean;
import com.belrerel.meeting.dialog.OnebuttonDialog;
import com.belrerel.meeting.http.Params;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.ContactPersonEntity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.ContactsAdapter;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.ContractRecyclerViewAdapter;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.PushserverContactEntity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.AddcontactContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.fragement.SearchFragment;
import com.belrerel.meeting.meetingtopicpublish.indexablerv.EntityWrapper;
import com.belrerel.meeting.meetingtopicpublish.indexablerv.IndexableAdapter;
import com.belrerel.meeting.meetingtopicpublish.indexablerv.IndexableLayout;
import com.belrerel.meeting.meetingtopicpublish.indexablerv.SimpleHeaderAdapter;
import com.belrerel.meeting.utils.ACache;
import com.belrerel.meeting.utils.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PickContactActivity extends BaseActivity<AddcontactPresenter> implements AddcontactContract.AddcontactView {

    @BindView(R.id.contract_recyclerView)
    RecyclerView contractRecyclerView;
    @BindView(R.id.num_personselected)
    TextView textnumPersonselected;
    /**
     * Outgoing records, rebuilt from scratch on every selection change. Each carries the current
     * user id as creator plus the contact's name and mobile number. rightTextClick sends this list
     * as it stands.
     */
    List<PushserverContactEntity> pushselectedvalues;
    /**
     * Latest selection list reported by the index adapter's filter callback.
     */
    List<ContactPersonEntity> selected_values;
    private String TAG="PickContactActivity";
    private ProgressDialog progressDialog;
    private List<ContactPersonEntity> cachedata;
    private List<ContactPersonEntity> allContacts;
    private ContractRecyclerViewAdapter contractRecyclerViewAdapter;
    /**
     * Device contacts read in getPhoneContacts. They are written on the io thread and read on the
     * main thread in onComplete, which is how the list reaches the adapter.
     */
    private List<ContactPersonEntity> data;
    // 联系人显示名称
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    // 电话号码
    private static final int PHONES_NUMBER_INDEX = 1;
    // 头像ID
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    // 联系人的ID
    private static final int PHONES_CONTACT_ID_INDEX = 3;

    /**
     * Column order matches the index constants above: display name 0, number 1, photo id 2,
     * contact id 3.
     */
    private static final String[] PHONES_PROJECTION = new String[] {
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,Phone.CONTACT_ID };
    private long starttime;
    private long endtime;
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();
    private ACache mCache;
    private boolean addcontact;
    private List<ContactPersonEntity> mDatas;
    private ArrayList<String> mContactsName=new ArrayList<>();
    private ArrayList<String> mContactsNumber=new ArrayList<>();
    private ArrayList<Bitmap> mContactsPhonto=new ArrayList<>();
    private ContactsAdapter adapter;
    private Map<String, String> type= new HashMap<>();
    private SearchFragment mSearchFragment;
    private EditText mSearchView;
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    private SimpleHeaderAdapter mHotCityAdapter;
    /**
     * Time of the last accepted confirm tap. Because it starts at 0, the first tap always passes
     * the debounce check.
     */
    private long lastClickTime = 0;
    /**
     * Contacts the server already holds for this meeting, filled by getcontactSuccess and passed
     * to the index adapter and the search fragment. It stays null until that request succeeds.
     */
    private List<ContectPersonBean>servercontractlist;
    private String mdId;

    /**
     * Order matters here: the index adapter must exist before getpermission can lead to
     * adaptersetdata. mSearchFragment and mSearchView must also be looked up before initSearch
     * hides the fragment and attaches the watcher.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("手机通讯录");
        setRightText("确定");
        setRightTextandColor("确定",R.color.color_000000);
        mdId = getIntent().getStringExtra("mdId");
        mPresenter.getcontact(UserInfoManager.getInstance().getUserId(), mdId);
        contractRecyclerViewAdapter = new ContractRecyclerViewAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        contractRecyclerView.setLayoutManager(manager);
        contractRecyclerView.setAdapter(contractRecyclerViewAdapter);

        // When an item is removed from the selected grid, the index list is redrawn so its checked
        // state matches.
        contractRecyclerViewAdapter.setDeleteselectitem(new ContractRecyclerViewAdapter.Deleteselectitem() {
            @Override
            public void delete() {
                adapter.notifyDataSetChanged();
            }
        });

        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        mSearchView = (EditText) findViewById(R.id.searchview);

        indexableLayout.setLayoutManager(new GridLayoutManager(this, 1));
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
         adapter = new ContactsAdapter(this);
        indexableLayout.setAdapter(adapter);
        pushselectedvalues=new ArrayList<>();
        // The callback receives the full selection list and a position-keyed map. The map drives
        // the grid, while the list drives the count label and the rebuilt outgoing records.
        adapter.SetdatafilterLister(new ContactsAdapter.datafilterLister() {
            @Override
            public void filterdata(ArrayList<ContactPersonEntity>values,LinkedHashMap<Integer,ContactPersonEntity>map) {
             selected_values=values;
                contractRecyclerViewAdapter.setData(map);
                // Example: a selection of 3 contacts sets the label to the count 3.
                if (values!=null) textnumPersonselected.setText("已选"+values.size()+"人");
                Log.i(TAG, "filterdata: "+selected_values);
                pushselectedvalues.clear();
             for (ContactPersonEntity entity:selected_values) {
           PushserverContactEntity entity1=new PushserverContactEntity();
                     entity1.setCreatePerson(
                             UserInfoManager.getInstance().getUserId());
                 entity1.setPersonName(entity.getName());
                 entity1.setPersonMobile(entity.getMonbilenum());
           pushselectedvalues.add(entity1);
            }
                // Above 500 selections a one-button dialog states the limit. The dialog only
                // informs; it does not trim values or pushselectedvalues.
                if (values.size()>500){
                  OnebuttonDialog onebuttonDialog=new OnebuttonDialog(PickContactActivity.this,R.style.loading_dialog,PickContactActivity.this, new OnebuttonDialog.onClickViewListenter() {
                        @Override
                        public void onViewclick(int i) {

                        }
                    });
                  onebuttonDialog.settext("联系人总数不能超过500人","知道了");
                  onebuttonDialog.show();
                }
            }
        });
        indexableLayout.setOverlayStyle_Center();
        // Contact loading starts only from the permission callback, never directly from here.
        getpermission();  // 获取读取通讯录权限
        initSearch();


    }
    /**
     * Example: after an accepted tap, a tap 600 ms later is ignored (600 < 1000), while one 1000
     * ms or more later is sent. Only a null list stops the send; an empty list still reaches the
     * presenter.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
        if (pushselectedvalues == null) {
            return;
        }
        // 防抖
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

       mPresenter.Addcontact(pushselectedvalues);

    }
    /**
     * When the permission is granted, this shows the spinner and starts loading; isAll is not
     * checked, so a partial grant also proceeds. When it is denied, the settings screen opens only
     * if quick is true; otherwise nothing happens and the list stays empty.
     */
    private void getpermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.CONTACTS)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        showProgressDialog();
                        getPhoneContacts();
                    }
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            XXPermissions.gotoPermissionSettings(PickContactActivity.this);
                        }

                    }
                });
    }
    /**
     * One dialog is created once and reused. setCancelable(false) keeps back from closing it while
     * contacts load, so it closes only through dismissProgressDialog.
     */
    private void showProgressDialog(){
        if(progressDialog==null){
            progressDialog=new ProgressDialog(PickContactActivity.this);
            //设置进度条样式
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("加载中");
        //设置进度条是否可以按退回键取消
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * Returns true only when a dialog was showing and has just been dismissed; otherwise returns
     * false.
     */
    public Boolean dismissProgressDialog() {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            return true;
        }
        return false;
    }
    /**
     * Reads all device contacts on an io thread and numbers each one. The main thread then hides
     * the spinner and fills the adapter in onComplete. The list travels through the data field,
     * not through onNext.
     */
    public void getPhoneContacts(){
        Log.i(TAG, "getPhoneContacts: 开始执行");
        Observable<List<ContactPersonEntity>> observable= Observable.create(new ObservableOnSubscribe<List<ContactPersonEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ContactPersonEntity>> emitter) throws Exception {
                starttime=System.currentTimeMillis();
                data=ContactUtils.getAllContacts(PickContactActivity.this);
                // Position equals the index in the loaded list; for example, the third contact
                // gets position 2.
                for(int i=0;i<data.size();i++){
                    data.get(i).setPosition(i);
                  if (data.get(i).getName().equals("张三")){
                      Log.i(TAG, "subscribe: "+i);
                  }
                }
                // Completion is signalled once every position is set, so the main thread renders
                // a list the io thread no longer changes.
                emitter.onComplete();
                Log.i(TAG, "getPhoneContacts: "+data.size());
            }
        });
        Observer<List<ContactPersonEntity>> observer=new Observer<List<ContactPersonEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ContactPersonEntity> value) {
              Log.i(TAG, "onNext: "+value.size());

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
           dismissProgressDialog();
           adaptersetdata(data);
            }
        };
        // subscribeOn moves the contact query off the main thread. observeOn brings onComplete
        // back to the main thread, which the dialog and adapter calls need.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);


    }

    /**
     * The search fragment is bound to the same list only inside onFinished, after the index
     * adapter has built its index.
     */
    private void adaptersetdata(List<ContactPersonEntity> data) {
        adapter.setDatas(data, new IndexableAdapter.IndexCallback<ContactPersonEntity>() {

            @Override
            public void onFinished(List<EntityWrapper<ContactPersonEntity>> datas) {
                mSearchFragment.bindDatas(data);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_pick_contact;
    }

    @Override
    public AddcontactPresenter loadPresenter() {
        return new AddcontactPresenter();
    }

    /**
     * The search fragment starts hidden. Typing non-blank text shows it, and clearing the text
     * hides it and redraws the index list. Every change, including clearing, passes the query to
     * the fragment along with the checked map, the server list and the count label.
     */
    private void initSearch() {

        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only input counts as empty, so typing two spaces hides the fragment.
                if (s.toString().trim().length() > 0 ) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .hide(mSearchFragment).commit();
                        adapter.notifyDataSetChanged();
                    }
                }
                // Picks made in the search fragment rebuild pushselectedvalues and the grid from
                // the returned map, in the same way as the filter callback. The fragment receives
                // the count label and updates it itself.
                mSearchFragment.bindQueryText(s.toString(), adapter.checkmap,servercontractlist,textnumPersonselected,new SearchFragment.searchviewlistern() {
                    @Override
                    public void select(ArrayList<String>selectnumber,LinkedHashMap<Integer,ContactPersonEntity>maps) {
                        ArrayList<ContactPersonEntity> values=new ArrayList<>(maps.values());
                        pushselectedvalues.clear();
                        for (ContactPersonEntity entity:values) {
                            PushserverContactEntity entity1=new PushserverContactEntity();
                            entity1.setCreatePerson(
                                    UserInfoManager.getInstance().getUserId());
                            entity1.setPersonName(entity.getName());
                            entity1.setPersonMobile(entity.getMonbilenum());
                            pushselectedvalues.add(entity1);
                        }
                        contractRecyclerViewAdapter.setData(maps);
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Back first closes a visible search fragment; only the next back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (!mSearchFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void firmMeetingInviterSuccess(BaseBean<Object> baseBean) {
        ToastUtils.showToast(this, baseBean.getMsg());
        setResult(Params.REQUEST_COD, null);
        finish();
    }

    @Override
    public void firmMeetingInviterFailed(Object params) {

    }

    /**
     * Stores the server's contact list and gives it to the index adapter. The search fragment
     * receives the same list on the next text change.
     */
    @Override
    public void getcontactSuccess(BaseBean<List<ContectPersonBean>> baseBean) {
        servercontractlist=new ArrayList<>();
        servercontractlist=baseBean.getData();
        Log.i(TAG, "getcontactSuccess: "+servercontractlist);
        adapter.setdata(servercontractlist);
    }

    @Override
    public void getcontactFailed(Object params) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
