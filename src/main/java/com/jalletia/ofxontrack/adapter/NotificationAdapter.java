/*
 * Binds a list of NotificationModal entries in which each entry is either a section heading row or
 * a notification row. Both kinds share one layout, with parts shown or hidden. Notification rows
 * get a shortened date, a title and an optional underlined additional-info line. Unread rows with
 * a positive id are highlighted, and a tap on any row, heading included, goes to the
 * OnItemClickListener with the entry and its position.
 */
package com.jalletia.ofxontrack.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.utils.interfaces.OnItemClickListener;

import java.util.List;

import modal.NotificationModal;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder>{

    private final List<NotificationModal> notificationList;
    OnItemClickListener<Object> onItemClickListener;

    public NotificationAdapter(OnItemClickListener<Object> onItemClickListener, List<NotificationModal> notificationList){
        this.notificationList = notificationList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new NotificationAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.ViewHolder holder, int position) {
        NotificationModal modal = notificationList.get(position);

        // Heading rows clear and hide the date, title and additional-info parts; the clearing
        // matters because a recycled holder may still carry a notification's text.
        if (modal.getIsSection()) {
            holder.sectionHeading.setText(notificationList.get(position).getSectionHeading());
            holder.date.setText("");
            holder.title.setText("");
            holder.sectionHeading.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.GONE);
            holder.notificationTitleGroup.setVisibility(View.GONE);
            holder.additionalInfoGroup.setVisibility(View.GONE);
        } else {
            holder.sectionHeading.setText("");
            String rawDate = notificationList.get(position).getDate();
            // shorten a long first word to three letters
            String[] split = rawDate.split(" ");
            String out;
            // Only a first word longer than four characters is cut: "Tuesday 9am" becomes "Tue
            // 9am", while "Wed 9am" stays as it is. The cut keeps just the second word and drops
            // any later words, so such a date needs at least two space-separated words.
            if (split[0].length() > 4)
                out = split[0].substring(0, 3) + " " + split[1];
            else
                out = rawDate;
            holder.date.setText(out);
            holder.title.setText(notificationList.get(position).getTitle());
            holder.sectionHeading.setVisibility(View.GONE);
            holder.date.setVisibility(View.VISIBLE);
            holder.notificationTitleGroup.setVisibility(View.VISIBLE);
            // additional info row
            if (modal.getAdditionalInfo() != null) {
                holder.additionalInfoGroup.setVisibility(View.VISIBLE);
                holder.additionalHelpText.setText(modal.getAdditionalInfo());
                // Adds the underline flag to the view's existing paint flags rather than replacing
                // them.
                holder.additionalHelpText.setPaintFlags(holder.additionalHelpText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                holder.additionalInfoGroup.setVisibility(View.GONE);
            }
        }


        // A highlight needs both an unread state and an id above zero, so an entry with id 0 shows
        // as read whatever its read flag. INVISIBLE keeps the bubble's space, so the text does not
        // shift between read and unread rows.
        if (!modal.isRead() && modal.getId() > 0) {
            holder.notificationBubble.setVisibility(View.VISIBLE);
            holder.base_layout.setBackgroundColor(Color.parseColor("#656565"));
        } else {
            holder.notificationBubble.setVisibility(View.INVISIBLE);
            holder.base_layout.setBackgroundColor(Color.TRANSPARENT);
        }

        // Captures this bind's entry and position, so the listener receives the values from the
        // last bind of this row.
        holder.base_layout.setOnClickListener(view -> onItemClickListener.onItemClick(modal, position));

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView notificationBubble;
        public TextView sectionHeading, date, title, additionalHelpText;
        public ViewGroup base_layout, additionalInfoGroup, notificationTitleGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            notificationBubble = itemView.findViewById(R.id.yellow_dot);
            // The heading text goes into the view with id date, while a notification's own date
            // goes into notification_date.
            sectionHeading = itemView.findViewById(R.id.date);
            date = itemView.findViewById(R.id.notification_date);
            title = itemView.findViewById(R.id.title);
            base_layout = itemView.findViewById(R.id.base_layout);
            additionalInfoGroup = itemView.findViewById(R.id.additional_info);
            additionalHelpText = itemView.findViewById(R.id.additional_help);
            notificationTitleGroup = itemView.findViewById(R.id.notification_title_group);
        }
    }

}
