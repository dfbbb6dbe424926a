/*
 * Supplies a RecyclerView with category rows built from the activity row layout, of which only the
 * name text and the image are used. The list and context are static fields set by newInstance and
 * shared by every instance and holder. A tap sends the category at the holder's last bound
 * position to Fragment3.mInstance.goListActivitiesActivity.
 */
package com.weldato.fragments.page3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.Category;
import com.weldato.fragments.page3.Fragment3;
import com.weldato.utility.Utils;

import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.ViewHolder> {

    public static AdapterCategory mInstance;
    public static Context ctx;
    /**
     * Read by getItemCount, binds and clicks; it must be set through newInstance before the
     * adapter is attached.
     */
    private static List<Category> items;

    public static AdapterCategory newInstance(Context ctx, List<Category> items) {
        mInstance = new AdapterCategory();
        AdapterCategory.items = items;
        AdapterCategory.ctx = ctx;
        return mInstance;
    }

    @Override
    public AdapterCategory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same layout as the activity rows, so the holder binds activity-named ids.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_scroll_entity, parent, false);
        return new AdapterCategory.ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewActivityName)        TextView  textViewActivityName;
        @BindView(R.id.textViewActivityPrice)       TextView  textViewActivityPrice;
        @BindView(R.id.textViewActivityDate)        TextView  textViewActivityDate;
        @BindView(R.id.textViewActivityAge)         TextView  textViewActivityAge;
        @BindView(R.id.imageViewActivityImage)      ImageView imageViewActivityImage;

        /**
         * Written in each bind and read when the row is tapped.
         */
        public int position;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Go to the category's activity list
                    Fragment3.mInstance.goListActivitiesActivity(items.get(position));
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(AdapterCategory.ViewHolder holder, int position) {
        Category category = items.get(position);
        holder.position = position;

        holder.textViewActivityName.setText(category.name);

        // The shared layout's price, date and age views have nothing to show for a category, so
        // they are hidden on every bind.
        holder.textViewActivityPrice.setVisibility(View.GONE);
        holder.textViewActivityDate.setVisibility(View.GONE);
        holder.textViewActivityAge.setVisibility(View.GONE);

        // The image URL is loaded as returned, with no BASE_URL prefix, and only when it is not
        // null.
        if(category.getImageUrl() != null)
            Utils.GetPicasso()
                .load(category.getImageUrl())
                .placeholder(R.color.bluegray)
                .error(R.color.bluegray)
                .fit().centerCrop()
                .into(holder.imageViewActivityImage);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
