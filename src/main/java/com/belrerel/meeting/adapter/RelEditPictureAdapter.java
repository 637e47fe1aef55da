/*
 * Drives an editing screen with a head row at position 0 and one row per picture group after it.
 * The head shows the cover in a PackViewPager carousel that is built once and updated on later
 * binds, and it shows coverPicture instead of the select text when no cover is set. Each group row
 * nests its own SelectPictureAdapter grid, whose taps become SelectPicture calls carrying the
 * outer row position and the picture index. setHeadDatas and setDatas each rebuild their list and
 * redraw everything.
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

public class RelEditPictureAdapter extends RecyclerView.Adapter<RelEditPictureAdapter.RelEditPictureHolder> {


    private Context mContext;
    /**
     * Never reassigned, so it stays non-null; the item at index i here is shown at adapter
     * position i + 1.
     */
    private List<RelEditPictureBean> datas = new ArrayList<>();
    /**
     * Holds at most one cover file, because setHeadDatas clears it before adding. The same list
     * object is handed to the carousel and to editCover.
     */
    private ArrayList<RePlaceFileBean> pictures = new ArrayList<>();

    /**
     * Passing null empties the cover list, so the next head bind hides the select text and shows
     * coverPicture.
     */
    public void setHeadDatas(RePlaceFileBean bean) {
        if (pictures != null)
            pictures.clear();
        if (bean != null)
            pictures.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen. list must not be null, because addAll is called on it.
     */
    public void setDatas(List<RelEditPictureBean> list) {
        if (datas != null)
            datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelEditPictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null)
            mContext = parent.getContext();
        View view;
        if (viewType == CM_Adapter.HEAD) {
            view = View.inflate(mContext, R.layout.adapter_rel_edit_picture_head, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            view = View.inflate(mContext, R.layout.adapter_rel_edit_picture_content, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        return new RelEditPictureHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RelEditPictureHolder holder, int position) {
        if (getItemViewType(position) == CM_Adapter.HEAD) {
            holder.deleteSubmit.setOnClickListener(view -> {
                // 这里只从UI界面删除
                holder.submit.setVisibility(View.GONE);
            });
            if (pictures == null || pictures.size() == 0) {
                // 没有封面
                holder.selectText.setVisibility(View.GONE);
                holder.coverPicture.setVisibility(View.VISIBLE);
            } else {
                // 有封面
                holder.coverPicture.setVisibility(View.GONE);
                holder.selectText.setVisibility(View.VISIBLE);
                holder.selectText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectPicture != null)
                            selectPicture.editCover(pictures);
                    }
                });
            }
            // The carousel is created only on the first head bind and kept in build. Later head
            // binds pass the current pictures to it and call update().
            if (build == null) {
                setHead(holder);
            } else {
                if (pictures != null) {
                    build.setDatas(pictures).update();
                }
            }
        } else {
            // Subtracting one skips the head: adapter position 1 reads datas index 0.
            RelEditPictureBean bean = datas.get(position - 1);
            // A new inner adapter and a 3-column grid are built on every bind. Their setDatas
            // sends no change notice, so it runs here before the grid lays out.
            SelectPictureAdapter adapter = new SelectPictureAdapter();
            holder.editPictureRV.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.editPictureRV.setAdapter(adapter);
            adapter.setDatas(bean.getPictures());
            holder.pictureType.setText(bean.getType());
            // Shows the count against the nine-slot limit that SelectPictureAdapter keeps; for
            // example, 4 pictures gives 4/9.
            holder.pictureNumber.setText(String.format("%s/9", bean.getPictures().size()));
            adapter.setClick(new SelectPictureAdapter.SelectPicture() {
                @Override
                public void addPicture() {
                    // position is the outer adapter position, one more than the datas index, and p
                    // is the picture index inside this group's grid.
                    if (selectPicture != null)
                        selectPicture.addPicture(position);

                }

                @Override
                public void editPicture(int p) {
                    if (selectPicture != null)
                        selectPicture.editPicture(position, p);
                }

                @Override
                public void deletePicture(int p) {
                    if (selectPicture != null)
                        selectPicture.deletePicture(position, p);
                }
            });

        }
    }

    /**
     * Builds the cover carousel on this holder's PackViewPager with center-cropped images, a
     * default image and pictures as its data. The page listener shows the play icon when the
     * current page's file type contains "1". Bounds and null checks make an empty or shorter list
     * hide the icon instead of throwing. playImage is captured from this holder, so the carousel
     * stays tied to the first head view it was built on.
     */
    private void setHead(@NonNull RelEditPictureHolder holder) {
        build = new PackViewBuild()
                .setMode(ViewPagerEnum.noBanner.getCode())
                .setBookMarkMode(ViewPagerEnum.noIndicator.getCode())
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setDefaultImage(R.drawable.icon_placeholder)
                .setDatas(pictures)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.topOrRight.getCode())
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        if (pictures != null && pictures.size() > position && pictures.get(position) != null
                                && pictures.get(position).getFileType() != null && pictures.get(position).getFileType().contains("1")) {
                            holder.playImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (pictures != null && pictures.size() > position && pictures.get(position) != null
                                && pictures.get(position).getFileType() != null && pictures.get(position).getFileType().contains("1")) {
                            holder.playImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int p) {

                    }
                });
        build.create(holder.packViewPager);
    }

    private PackViewBuild build;

    @Override
    public int getItemCount() {
        // One head row plus one row per group: null or empty datas gives 1, and three groups give
        // 4.
        return datas == null ? 1 : datas.size() == 0 ? 1 : datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // All three branches return HEAD for position 0, covering null, empty and filled datas.
        // Every other position falls to the default type and binds as a group row.
        if (datas == null && position == 0) {
            return CM_Adapter.HEAD;
        } else if (datas.size() == 0 && position == 0) {
            return CM_Adapter.HEAD;
        } else if (datas.size() > 0 && position == 0) {
            return CM_Adapter.HEAD;
        }
        return super.getItemViewType(position);
    }


    public class RelEditPictureHolder extends RecyclerView.ViewHolder {


        private PackViewPager packViewPager;
        private AppCompatImageView coverPicture;
        private AppCompatImageView playImage;
        private AppCompatTextView selectText;
        private AppCompatTextView submit;
        private AppCompatImageView deleteSubmit;
        private RecyclerView editPictureRV;
        private AppCompatTextView pictureType;
        private AppCompatTextView pictureNumber;

        /**
         * Only the views of the given type are looked up. Head-only fields therefore stay null in
         * group holders, and group fields stay null in the head holder.
         */
        public RelEditPictureHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == CM_Adapter.HEAD) {
                packViewPager = itemView.findViewById(R.id.packViewPager);
                coverPicture = itemView.findViewById(R.id.coverPicture);
                playImage = itemView.findViewById(R.id.playImage);
                selectText = itemView.findViewById(R.id.selectText);
                submit = itemView.findViewById(R.id.submit);
                deleteSubmit = itemView.findViewById(R.id.deleteSubmit);
            } else {
                editPictureRV = itemView.findViewById(R.id.editPictureRV);
                pictureType = itemView.findViewById(R.id.pictureType);
                pictureNumber = itemView.findViewById(R.id.pictureNumber);
            }
        }
    }


    private SelectPicture selectPicture;

    public void setClick(SelectPicture selectPicture) {
        this.selectPicture = selectPicture;
    }

    /**
     * addPicture, editPicture and deletePicture receive the outer adapter position, so the
     * receiver subtracts one to index the group list. editCover receives the adapter's live cover
     * list.
     */
    public interface SelectPicture {
        void addPicture(int position);

        void editPicture(int position, int picturePosition);

        void editCover(ArrayList<RePlaceFileBean> pictures);

        void deletePicture(int position, int picturePosition);
    }
}
