/*
 * Shows a RecyclerView list of interest rows, each a Switch labelled with the interest name. A
 * user toggle is written back into the matching InterestItem, so the list stays the model of what
 * is selected. newInstance stores the context and the list in static fields, and the ViewHolder
 * listener reads that shared list. Call newInstance before the RecyclerView asks for rows, because
 * onCreateViewHolder and getItemCount read those fields.
 */
package com.weldato.fragments.page1.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;

import java.util.List;

public class InterestAdapter extends RecyclerView.Adapter<InterestAdapter.ViewHolder> {

    /**
     * The list is static and shared by every instance. Each newInstance call replaces it for all
     * adapters, and the ViewHolder's listener resolves rows against it.
     */
    private static List<InterestItem> items;
    public static InterestAdapter mInstance;
    public static Context ctx;

    public static InterestAdapter newInstance(Context ctx, List<InterestItem> items) {
        mInstance = new InterestAdapter();
        mInstance.items = items;
        mInstance.ctx = ctx;
        return mInstance;
    }

    @Override
    public InterestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the static ctx rather than parent's context, so newInstance must have set
        // it first.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_row_interest, parent, false);
        return new InterestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InterestAdapter.ViewHolder viewHolder, int i) {
        InterestItem item = items.get(i);
        // Stores the row index before setChecked runs below. setChecked fires the holder's change
        // listener, which writes back into items.get(position), so the write lands on the row
        // being bound and not on the row this holder showed before.
        viewHolder.position = i;
        viewHolder.switchInterest.setText(item.interest.name);

        // Copies the model's checked state onto the switch. The listener echoes it back, which
        // leaves the item unchanged.
        if (item.isChecked()) {
            viewHolder.switchInterest.setChecked(true);
        }
        else {
            viewHolder.switchInterest.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public int position;

        @BindView(R.id.switchInterest)
        Switch switchInterest;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            switchInterest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Looks the item up in the static list by the index onBindViewHolder last
                    // stored. For example, a holder bound at position 3 updates items.get(3).
                    items.get(position).setChecked(isChecked);
                }
            });
        }
    }
}
