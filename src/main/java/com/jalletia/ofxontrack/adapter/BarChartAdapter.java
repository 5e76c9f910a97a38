/*
 * Fills a vertical list of dated status rows from BarChartModal entries, one row per entry in list
 * order. Each bound row shows the entry's date and status text, a white dot, an alert icon chosen
 * from the status, and connector lines chosen from the row's place. The first row's connector
 * differs from the rest, and the last row drops its bottom line. The list is kept by reference,
 * not copied, so the caller must notify the adapter after changing it.
 */
package com.jalletia.ofxontrack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.utils.component.DividerView;

import java.util.List;

import modal.BarChartModal;

public class BarChartAdapter extends RecyclerView.Adapter<BarChartAdapter.ViewHolder>{

    /**
     * Backing entries: row n shows dateList.get(n), and getItemCount reads its size, so it must
     * not be null.
     */
    List<BarChartModal> dateList;

    public BarChartAdapter(List<BarChartModal> dates){
        this.dateList = dates;
    }

    @Override
    public BarChartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bar_chart_list_item, parent, false);
        return new BarChartAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BarChartAdapter.ViewHolder holder, int position) {
        holder.date.setText(dateList.get(position).getDate());
        holder.status.setText(dateList.get(position).getStatus());

        // The alert icon ends up hidden only when the status equals exactly "ON TRACK"; every
        // other status, including "OFF TRACK" at any position, reaches a branch that shows it.
        // Visibility is set on every bind because holders are reused and would otherwise keep the
        // previous row's state.
        if (position == 0 && dateList.get(position).getStatus().equals("OFF TRACK")){
            holder.alert_img.setVisibility(View.VISIBLE);
        }else if (dateList.get(position).getStatus().equalsIgnoreCase("\tMISSING")){
            holder.alert_img.setVisibility(View.VISIBLE);
        }else if (dateList.get(position).getStatus().equals("ON TRACK")){
            holder.alert_img.setVisibility(View.GONE);
        }else {
            holder.alert_img.setVisibility(View.VISIBLE);
        }
        holder.imageView.setImageResource(R.drawable.whitedot);

        // In a three-row list, row 0 gets the dashed connector and rows 1 and 2 the solid one.
        // With a single entry, row 0 is both first and last, so it is dashed and has no bottom
        // line.
        if (position == 0){
            holder.solidWhiteLine.setVisibility(View.GONE);
            holder.dashedLine.setVisibility(View.VISIBLE);
        }else{
            holder.solidWhiteLine.setVisibility(View.VISIBLE);
            holder.dashedLine.setVisibility(View.GONE);
        }
        //If this is our last item we hide the bottom line
        if (position == dateList.size() - 1){
            holder.item_line.setVisibility(View.GONE);
        }else{
            holder.item_line.setVisibility(View.VISIBLE);
        }
        holder.relativeLayout.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }


    /**
     * Caches the row's child views once per inflated layout so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView,alert_img;
        public RelativeLayout relativeLayout;
        public TextView date,status;
        public FrameLayout item_line;
        public DividerView dashedLine, solidWhiteLine;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            alert_img = itemView.findViewById(R.id.alert_img);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);
            item_line = itemView.findViewById(R.id.item_line);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            dashedLine = itemView.findViewById(R.id.dashed_line_Visible);
            solidWhiteLine = itemView.findViewById(R.id.white_line_Visible);
        }
    }
}
