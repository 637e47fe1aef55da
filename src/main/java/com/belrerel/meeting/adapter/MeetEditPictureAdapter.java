/*
 * Builds an edit list with a picture banner at position 0 and, below it, one section row per
 * RelEditPictureBean, each holding its own 3-column grid of pictures. The banner shows only the
 * first item passed to setHeadDatas, and section rows come from a copy of the list passed to
 * setDatas. Taps in an inner grid are turned into this adapter's SelectPicture callbacks, tagged
 * with the section's row position. A banner tap hands over the banner list through editCover. The
 * banner builder is created on the first header bind and only updated on later ones.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.release.RelEditPictureBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;

import java.util.ArrayList;
import java.util.List;

public class MeetEditPictureAdapter extends RecyclerView.Adapter<MeetEditPictureAdapter.RelEditPictureHolder> {

    private Context mContext;

    private SelectPicture selectPicture;

    /**
     * Owned by the adapter: setDatas copies into it and never replaces it, so it stays non-null.
     */
    private List<RelEditPictureBean> datas = new ArrayList<>();

    /**
     * Holds at most one item, the first one given to setHeadDatas.
     */
    private ArrayList<RePlaceFileBean> pictures = new ArrayList<>();

    /**
     * Created by setHead on the first header bind and tied to that holder's pager; later header
     * binds only push new data into it.
     */
    private PackViewBuild build;

    /**
     * Null or empty input leaves the banner list empty; e.g. three pictures in leave just the
     * first in the banner list.
     */
    public void setHeadDatas(ArrayList<RePlaceFileBean> pictures){
        if (this.pictures != null){this.pictures.clear();}
        if (pictures != null && pictures.size() > 0) {this.pictures.add(pictures.get(0));}
        notifyDataSetChanged();
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter.
     */
    public void setDatas(List<RelEditPictureBean> datas) {
        if (this.datas != null) {this.datas.clear();}
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelEditPictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();

        View v = null;
        // Banner and section rows both take full width and content height; only the layout
        // differs.
        if (viewType == CM_Adapter.HEAD){
            v = View.inflate(mContext, R.layout.adapter_meet_edit_picture_head, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }else {
            v = View.inflate(mContext, R.layout.adapter_meet_edit_picture_content, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        return new RelEditPictureHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RelEditPictureHolder holder, int position) {
        if (getItemViewType(position) == CM_Adapter.HEAD) {
                // The first header bind builds the banner, and later binds reuse the builder with
                // the current banner list.
                if (build == null) {
                    setHead(holder);
                }else {
                    if (pictures != null) {
                        build.setDatas(pictures).update();
                    }
                }
        }else {
            // Minus one because position 0 is the banner, so section i sits at row i + 1.
            RelEditPictureBean bean = datas.get(position - 1);
            // Each bind makes a new inner adapter and grid manager, so nothing from a recycled
            // row's grid carries over.
            SelectPictureAdapter adapter = new SelectPictureAdapter();
            holder.editPictureRV.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.editPictureRV.setAdapter(adapter);
            adapter.setDatas(bean.getPictures());
            holder.pictureType.setText(bean.getType());
            // The count is shown against a fixed 9; e.g. 4 pictures show "4/9".
            holder.pictureNumber.setText(String.format("%s/9", bean.getPictures().size()));
            adapter.setClick(new SelectPictureAdapter.SelectPicture() {
                @Override
                public void addPicture() {
                    if (selectPicture != null) {
                        // Reports the outer row position, which includes the banner offset; e.g.
                        // the section at data index 1 is reported as 2.
                        selectPicture.addPicture(position);
                    }
                }

                @Override
                public void editPicture(int pictures) {
                    if (selectPicture != null) {
                        // Only the row position is passed on; the inner picture index is not
                        // forwarded.
                        selectPicture.editPicture(position);
                    }
                }

                @Override
                public void deletePicture(int pictures) {
                    if (selectPicture != null) {
                        // Passes both the row position and the picture's index inside that
                        // section's grid.
                        selectPicture.deletePicture(position, pictures);
                    }
                }
            });
        }
    }

    private void setHead(@NonNull RelEditPictureHolder holder) {
        // Configures the banner with the banner list, default image, text styling, spacing and
        // mode values, plus page and click listeners, then attaches it to this holder's pager
        // through create.
        build = new PackViewBuild<RePlaceFileBean>()
                .setDefaultImage(R.drawable.banner_default)
                .setMode(ViewPagerEnum.noBanner.getCode())
                .setBookMarkMode(ViewPagerEnum.noIndicator.getCode())
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .setDatas(pictures)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5,1,5,1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.topOrRight.getCode())
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageSelected(int position) {
                        // The play icon shows when the page's item file type contains "1"; the
                        // size check treats pages past the list as non-video.
                        if (pictures != null && pictures.size() > position && pictures.get(position).getFileType().contains("1")) {
                            holder.playImage.setVisibility(View.VISIBLE);
                        }else {
                            holder.playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The same rule runs while scrolling, so the icon follows the page being
                        // dragged to.
                        if (pictures != null && pictures.size() > position && pictures.get(position).getFileType().contains("1")) {
                            holder.playImage.setVisibility(View.VISIBLE);
                        }else {
                            holder.playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        if (selectPicture != null) {
                            // Passes the adapter's own banner list rather than a copy, so changes
                            // the receiver makes are seen here.
                            selectPicture.editCover(pictures);
                        }
                    }
                });
        build.create(holder.packViewPager);
    }

    @Override
    public int getItemCount() {
        // Worked counts: empty data gives only the banner row, and 2 sections give 3 rows.
        if (datas == null  || datas.size() == 0)
            return 1;
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //首位为Banner头部
        if (datas == null && 0 == position) {
            return CM_Adapter.HEAD;
        }
        if (datas.size() == 0 && 0 == position) {
            return CM_Adapter.HEAD;
        }
        if (datas.size() > 0 && 0 == position) {
            return CM_Adapter.HEAD;
        }
        // All three checks above return HEAD for position 0 alike; every later position gets the
        // base default type and is inflated as a section row.
        return super.getItemViewType(position);
    }

    //点击事件
    public interface SelectPicture {
        //添加图片
        void addPicture(int position);

        //编辑图片
        void editPicture(int position);

        //删除图片
        void deletePicture(int position, int pictures);

        /**
         * Receives the banner list when a banner page is tapped.
         */
        void editCover(ArrayList<RePlaceFileBean> pictures);
    }

    public void setClick(SelectPicture it) {
        selectPicture = it;
    }

    public class RelEditPictureHolder extends RecyclerView.ViewHolder {
        private PackViewPager packViewPager;
        private AppCompatImageView playImage;
        private RecyclerView editPictureRV;
        private AppCompatTextView pictureType;
        private AppCompatTextView pictureNumber;
        public RelEditPictureHolder(View v,int viewType) {
            super(v);
            // Only the views of its own row kind are looked up; the others stay null, so banner
            // fields must be read only on banner rows, and likewise for section fields.
            if (viewType == CM_Adapter.HEAD) {
                packViewPager = itemView.findViewById(R.id.packViewPager);
                playImage = itemView.findViewById(R.id.playImage);
            }else {
                editPictureRV = itemView.findViewById(R.id.editPictureRV);
                pictureType = itemView.findViewById(R.id.pictureType);
                pictureNumber = itemView.findViewById(R.id.pictureNumber);
            }
        }
    }
}
