/*
 * Lists a meeting's attached files and, on a tap, downloads the chosen file to external storage
 * and opens it. newInstance puts the file list in the arguments; initView reads it back, copies
 * each entry's URL and name into MeetFile items, and binds them to a RecyclerView adapter. A tap
 * requests the storage permission, builds the target path from the file name, checks that the path
 * stays inside the storage root, then starts DownloadUtil.download. When the download finishes, an
 * intent from OpenFileUtil opens the file; if no app handles it, a toast is posted to the UI
 * thread.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.DownloadListener;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MeetfileFragment extends BaseFragment {
    private String TAG = MeetfileFragment.this.getClass().getSimpleName();


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Unbinder unbinder;
    @BindView(R.id.textview)
    TextView textview;
    Unbinder unbinder1;
    /**
     * The adapter is built over meetFiles, so click positions index directly into that list.
     */
    private BaseQuickAdapter adapter;
    /**
     * The list as received from the arguments; it stays null when no arguments were set.
     */
    private ArrayList<MeetinfoBean.MeetingFileListBean> list;
    private List<MeetFile> meetFiles;
    /**
     * Set to true only by the grant callback in getpremission and never reset in this class.
     */
    private boolean permisssion = false;


    /**
     * The list is stored as a Serializable under "list", the same key initView reads it back from.
     */
    public static MeetfileFragment newInstance(ArrayList<MeetinfoBean.MeetingFileListBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        MeetfileFragment fragment = new MeetfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meetfile;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            list = (ArrayList) bundle.getSerializable("list");

        }
        // The empty-state text is hidden only when the list is non-empty; a null list is
        // treated as empty.
        if (list != null && list.size() > 0) {
            textview.setVisibility(View.GONE);
        }
        // Only the URL and source name are copied into each MeetFile; the loop condition also
        // covers a null list, leaving meetFiles empty.
        meetFiles = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            MeetFile meetFile = new MeetFile();
            meetFile.setFileUrl(list.get(i).getFileUrl());
            meetFile.setSourceName(list.get(i).getSourceName());
            meetFiles.add(meetFile);
        }
        Log.i(TAG, "initView: " + meetFiles);
        adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_meetdetial_file, meetFiles
        ) {
            @Override
            protected void convert(BaseViewHolder helper, MeetFile item) {
                Log.i(TAG, "convert: " + item.getSourceName());
                helper.setText(R.id.tv_name, item.getSourceName());
                // Shows a 1-based index, so the first row reads "1".
                helper.setText(R.id.tip, "" + (helper.getAdapterPosition() + 1));
                // Items with a local path get their icon chosen from that path; otherwise it is
                // chosen from the source name.
                if (item.getPath() != null) {
                    OpenFileUtil.setBackground(item.getPath(), (ImageView) helper.getView(R.id.image));
                } else {
                    OpenFileUtil.setBackgrounds(item.getSourceName(), (ImageView) helper.getView(R.id.image));
                }

            }
        };

        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Asks for the storage group; the download below runs only while permisssion is
                // true.
                getpremission();
                if (permisssion) {
                    String fileUrl = meetFiles.get(position).getFileUrl();
                    String substring = fileUrl.substring(fileUrl.indexOf("user"));
                    // 文件保存路径
                    File baseDir = Environment.getExternalStorageDirectory();
                    // Puts the file directly under the external storage root, named after its
                    // source name, for example "<root>/report.pdf".
                    String path = baseDir.getPath() + File.separator +
                            meetFiles.get(position).getSourceName();
                    String sourceName = meetFiles.get(position).getSourceName();
                    // A name such as "../x" resolves outside the root, so the tap is ignored and
                    // nothing is downloaded.
                    if (!isInsideDirectory(baseDir, new File(path))) {
                        return;
                    }


                    Log.e("文件大小", "" + meetFiles.get(position).getSize());

                    try {

                        DownloadUtil.download(fileUrl, path, new DownloadListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onFinish(String path) {
                                // Runs on DownloadUtil's callback thread, not the main thread.
                                Log.i(TAG, "onFinish: " + path);
                                try {
                                    Intent docIntent = OpenFileUtil.openFile(path);
                                    startActivity(docIntent);
                                } catch (Exception e) {
                                    // The toast must be shown on the UI thread, since this catch
                                    // also runs on the callback thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showToast(getActivity(), "请安装能打开该文件的软件");
                                        }
                                    });
                                }
                            }

                            // Download failures produce no feedback here; onStart and onProgress
                            // are also ignored.
                            @Override
                            public void onFail(String errorInfo) {

                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        Log.i(TAG, "onCreateView: " + list);


    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the check.
     */
    private static boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator keeps a sibling such as "/a/bc" from matching a base of
            // "/a/b".
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as outside the directory.
            return false;
        }
    }

    private void getpremission() {
        XXPermissions.with(getActivity())
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Grants come back through this callback, separate from the click that
                        // requested them.
                        permisssion = true;

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // Only a permanent denial opens the settings page; an ordinary denial just
                        // leaves permisssion unchanged.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(getActivity());
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder1 = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and clears the fields bound in onCreateView.
        unbinder1.unbind();
    }

}
