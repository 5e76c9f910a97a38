/*
 * Shows a vertical timeline from TimeLineModal entries, each row with an image resource, a title
 * and a date line. Connector views are picked from the row's position: the first row uses one
 * dashed line and later rows use the other, and the last row hides its bottom line so the timeline
 * ends at the final entry. All rows share one layout, and each visibility is set on every bind so
 * reused holders do not keep another row's state.
 */
package com.jalletia.ofxontrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.utils.component.DividerView;

import java.util.List;

import modal.TimeLineModal;

public class TimeLineAdapter extends  RecyclerView.Adapter<TimeLineAdapter.ViewHolder>{

    Context context;

    private final List<TimeLineModal> timeLineList;
    private static final int VIEW_TYPE_TOP = 0;
    private static final int VIEW_TYPE_MIDDLE = 1;
    private static final int VIEW_TYPE_BOTTOM = 2;

    public TimeLineAdapter(Context context, List<TimeLineModal> timeLineList){
        this.timeLineList = timeLineList;
        this.context = context;
    }

    @Override
    public TimeLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_line, parent, false);
        return new TimeLineAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TimeLineAdapter.ViewHolder holder, int position) {
        TimeLineModal modal = timeLineList.get(position);
        // getImageId must return a valid drawable resource id, because it is passed straight to
        // setImageResource.
        holder.progressImage.setImageResource(modal.getImageId());
        holder.mItemTitle.setText(modal.getTitle());
        holder.mItemSubtitle.setText(modal.getDate());

        // In a three-row list, row 0 shows dashed_line, rows 1 and 2 show dashed_line2, and only
        // row 2 hides mItemLine. A single row is both first and last, so it gets dashed_line and
        // no bottom line.
        if(position == 0){
            //Item is being first in the list
            holder.dashed_line.setVisibility(View.VISIBLE);
            holder.dashed_line2.setVisibility(View.GONE);
        }else{
            holder.dashed_line.setVisibility(View.GONE);
            holder.dashed_line2.setVisibility(View.VISIBLE);
        }

        //If this is our last item we hide the bottom line
        if (position == timeLineList.size() - 1){
            holder.mItemLine.setVisibility(View.GONE);
        }else{
            holder.mItemLine.setVisibility(View.VISIBLE);
        }

        if (holder.getItemViewType() == VIEW_TYPE_MIDDLE) {
            holder.mItemLine.setBackgroundResource(R.drawable.vertical_line);
        }
    }

    @Override
    public int getItemCount() {
        return timeLineList.size();
    }


    /**
     * Its fields are package-private and are looked up once, when the row layout is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mItemTitle;
        TextView mItemSubtitle;
        FrameLayout mItemLine;
        DividerView dashed_line, dashed_line2;
        ImageView progressImage;

        public ViewHolder(View itemView) {
            super(itemView);

            //Initialize the views
            mItemTitle = itemView.findViewById(R.id.item_title);
            mItemSubtitle = itemView.findViewById(R.id.item_subtitle);
            mItemLine = itemView.findViewById(R.id.item_line);
            progressImage = itemView.findViewById(R.id.progressImage);
            dashed_line = itemView.findViewById(R.id.dashed_line);
            dashed_line2 = itemView.findViewById(R.id.dashed_line_2);
        }
    }

}
