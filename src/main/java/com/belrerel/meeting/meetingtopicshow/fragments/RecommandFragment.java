/*
 * Fills a recommendation page with fixed sample content: a banner of four remote images, a paging
 * grid of twelve identical meetings, a three-column grid of three hosts and a vertical list of
 * four meetings. initView builds all data and adapters in one pass. Meeting taps open
 * MeetDetailActivity with the tapped Meet as a serializable extra, and host taps open
 * PersonHomePageActivity. Banner, attention-button and refresh clicks only show toasts.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.Hold;
import com.belrerel.meeting.bean.Meet;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.utils.ToastUtils;
import com.wihaohao.PageGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecommandFragment extends BaseFragment implements OnBannerListener {

    @BindView(R.id.rv_v_hold)
    RecyclerView recyclerView;
    BaseQuickAdapter<Hold, BaseViewHolder> adapter;
    List<Hold> list;
    List<Meet> goodList;
    @BindView(R.id.rv_more)
    RecyclerView recycleViewMore;
    BaseQuickAdapter<Meet, BaseViewHolder> meetAdapter;
    List<Meet> meetList;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vp_grid_view)
    PageGridView pageGridView;

    /**
     * Image addresses for the banner; they are Strings, which MyLoader relies on when it casts
     * path.
     */
    private ArrayList<String> list_path = new ArrayList<>();     //banner图片资源地址
    @Override
    protected int getLayoutId() {
        return R.layout.fg_recommand;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Cleared first so a repeated initView does not double the banner images; the banner is
        // started only after its loader, images and click listener are set.
        list_path.clear();
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2b16zuj30ci08cwf4.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2e7vsaj30ci08cglz.jpg");
        //初始化图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片地址
        banner.setImages(list_path);
        //设置点击事件
        banner.setOnBannerListener(this);
        //启动
        banner.start();

        list = new ArrayList<>();
        meetList = new ArrayList<>();
        goodList = new ArrayList<>();

        // Twelve copies of one sample meeting feed the paging grid; the click handler indexes
        // goodList by grid position, so both must stay aligned.
        for (int i = 0; i < 12; i++) {
            goodList.add(new Meet("创业邦未来领袖峰会暨 未来创业邦年会", "12/05 周三", 300, 2));
        }

        pageGridView.setData(goodList);
        //设置点击监听
        pageGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Toast.makeText(getActivity(), "" + position, Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                // The tapped Meet is passed under the key "meet", the same key the vertical
                // meeting list uses.
                bundle.putSerializable("meet", goodList.get(position));
                go2Activity(MeetDetailActivity.class, bundle);
            }
        });


        list.add(new Hold("国家软件技术…"));
        list.add(new Hold("国家软件技术…"));
        list.add(new Hold("国家软件技术…"));

        meetList.add(new Meet("2018第二届金融衍生品&风险管理 论坛", "2018.10.09 北京朝阳", 250, 1));
        meetList.add(new Meet("2018第二届金融衍生品&风险管理 论坛", "2018.10.09 北京朝阳", 250, 1));
        meetList.add(new Meet("2018第二届金融衍生品&风险管理 论坛", "2018.10.09 北京朝阳", 250, 1));
        meetList.add(new Meet("2018第二届金融衍生品&风险管理 论坛", "2018.10.09 北京朝阳", 250, 1));

        adapter = new BaseQuickAdapter<Hold, BaseViewHolder>(R.layout.item_auth_hold, list) {
            @Override
            protected void convert(BaseViewHolder helper, final Hold item) {
                // The listener is attached on every bind and reads helper.getAdapterPosition() at
                // tap time, so a reused view reports its current position, not the one it first
                // had.
                helper.getView(R.id.tv_attention).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(getActivity(), helper.getAdapterPosition() + "");
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every host opens the same profile screen; the tapped position is not passed on.
                go2Activity(PersonHomePageActivity.class);
            }
        });

        meetAdapter = new BaseQuickAdapter<Meet, BaseViewHolder>(R.layout.item_meeting, meetList) {
            @Override
            protected void convert(BaseViewHolder helper, Meet item) {

            }
        };
        meetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("meet", meetList.get(position));
                go2Activity(MeetDetailActivity.class, bundle);
            }
        });
        recycleViewMore.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleViewMore.setAdapter(meetAdapter);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        // Only the vertical meeting list has nested scrolling turned off.
        recycleViewMore.setNestedScrollingEnabled(false);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    //点击监听
    @Override
    public void OnBannerClick(int position) {
        // Banner clicks show only the index of the tapped image.
        ToastUtils.showToast(getActivity(), position + "");
    }

    @OnClick({R.id.tv_refresh})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                // Refresh only shows a message; no data is reloaded here.
                ToastUtils.showToast(getActivity(), "好啦，马上给您换一波数据");
                break;
        }
    }

    //自定义图片加载器
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is cast to String to match the entries of list_path, then Glide loads it with
            // the given context into the banner's ImageView.
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
