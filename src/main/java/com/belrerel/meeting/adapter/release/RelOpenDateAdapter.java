/*
 * Lists open-date slots in blocks of thirteen: every position divisible by 13 is a taller date
 * header, and the twelve positions after it are selectable time rows. setDatas supplies the
 * strings together with the marked start and end positions, and markStart -1 means nothing is
 * marked. onBindViewHolder colours each time row by where it stands against those marks, and a tap
 * passes the position to the ItemClick from setItemClick, which can then call setDatas again with
 * new marks.
 */
package com.belrerel.meeting.adapter.release;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.ScreenUtils;

import java.util.List;

/*
 * 场地管理添加开放日期适配器
 * */
public class RelOpenDateAdapter extends RecyclerView.Adapter<RelOpenDateAdapter.RelOpenDateHolder>{
    private Context mContext;
    private List<String> datas;
    /**
     * Adapter position of the marked start row, or -1 when no range is marked.
     */
    private int markStart;
    /**
     * Adapter position of the marked end row, read only when markStart is not -1.
     */
    private int markEnd;
    private ItemClick itemClick;

    public void setDatas(List<String> datas, int markStart, int markEnd){
        this.datas = datas;
        this.markStart = markStart;
        this.markEnd = markEnd;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelOpenDateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        View view;
        // Header rows get ScreenUtils.px(100) of height and time rows ScreenUtils.px(50).
        if (viewType == CM_Adapter.CONTENT_SECOND) {
            view = View.inflate(mContext, R.layout.adapter_rel_open_date_second, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ScreenUtils.px(100)));
        } else {
            view = View.inflate(mContext, R.layout.adapter_rel_open_date, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ScreenUtils.px(50)));
        }
        return new RelOpenDateHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RelOpenDateHolder holder, int position) {
       if (getItemViewType(position) == CM_Adapter.CONTENT_SECOND){
           holder.date.setText(datas.get(position));
       } else {
           // With no mark, every time row gets the plain text colour and white background and no
           // label.
           if(markStart == -1){
               holder.time.setTextColor(mContext.getResources().getColor(R.color.color_323232));
               holder.select.setVisibility(View.GONE);
               holder.item.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
           }else{
               // Example: markStart 3 and markEnd 6 give rows 3 and 6 the start/end background
               // with white text and the 开始 or 结束 label, rows 4 and 5 the fe666b text colour, and
               // all others the plain style.
               if (position == markStart || position == markEnd){
                   holder.select.setVisibility(View.VISIBLE);
                   holder.time.setTextColor(mContext.getResources().getColor(android.R.color.white));
                   holder.select.setTextColor(mContext.getResources().getColor(android.R.color.white));
                   holder.item.setBackgroundResource(R.drawable.rel_open_date_startorend);
                   if (position == markStart)holder.select.setText("开始");
                   else if (position == markEnd)holder.select.setText("结束");
                   else holder.select.setText("");
               }else{
                   if (position > markStart && position < markEnd){
                       holder.time.setTextColor(mContext.getResources().getColor(R.color.color_fe666b));
                       holder.select.setVisibility(View.GONE);
                       holder.item.setBackgroundResource(R.drawable.rel_open_date_default);
                   }else{
                       holder.time.setTextColor(mContext.getResources().getColor(R.color.color_323232));
                       holder.select.setVisibility(View.GONE);
                       holder.item.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
                   }
               }
           }

           // The text is set after the styling, and on every bind, because recycled holders still
           // carry the previous row's text.
           holder.time.setText(getText(datas.get(position)));

           holder.item.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The position here is the one captured at this bind, and a header row never
                   // gets this listener.
                   if (itemClick != null) itemClick.itemClick(position);
               }
           });
       }
    }

    // 为日期文字设置不同的字体样式
    private SpannableString getText(String str) {
        // The span covering index 0 uses the sp_15 style, index 1 keeps the view's own style, and
        // index 2 to the end uses sp_12.
        SpannableString spannableString = new SpannableString(str);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(mContext,R.style.sp_15);
        spannableString.setSpan(textAppearanceSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(mContext,R.style.sp_12);
        spannableString.setSpan(textAppearanceSpan1, 2, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters in this package, an empty list adds no placeholder row here.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 13 and 26 are headers, and positions 1 to 12 are the time rows of
        // the first block.
        if(position%13 == 0){
            return CM_Adapter.CONTENT_SECOND;
        }
        return super.getItemViewType(position);
    }

    public class RelOpenDateHolder extends RecyclerView.ViewHolder{
        private AppCompatTextView date, time, select;
        private ConstraintLayout item;

        public RelOpenDateHolder(View itemView, int viewType) {
            super(itemView);
            // Header holders find only date, and time-row holders find item, time and select, so
            // each bind branch must touch only its own fields.
            if (viewType == CM_Adapter.CONTENT_SECOND){
                date = itemView.findViewById(R.id.date);
            } else {
                item = itemView.findViewById(R.id.item);
                time = itemView.findViewById(R.id.time);
                select = itemView.findViewById(R.id.select);
            }
        }
    }

    public interface ItemClick {
        void itemClick(int postion);
    }

    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }
}
