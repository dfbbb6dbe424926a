/*
 * Feeds activity rows into a RecyclerView and opens the detail screen when a row is tapped.
 * newInstance stores the full list, the displayed list and the context in static fields shared by
 * every instance, and builds an AdapterActivitiesFilter over the full list. filterList sets the
 * category and runs that filter, which later calls setList with its result. onBindViewHolder fills
 * each row from the displayed list, loads images through Picasso and shows the logged-in user's
 * name and photo. Each holder's click listener reads the same static list by row position.
 */
package com.weldato.fragments.page2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.fragments.page3.detail.DetailActivity;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;
import com.weldato.utility.Utils;

import java.util.List;

public class AdapterActivities extends RecyclerView.Adapter<AdapterActivities.ViewHolder> {
    public static Context ctx;
    public static AdapterActivities mInstance = null;

    /**
     * Both start as the same list object: items is handed to the filter as its source, while
     * itemsFilter is what the item count, binding and clicks read, and setList replaces it after
     * each filter run.
     */
    private static List<Activity> items;
    private static List<Activity> itemsFilter;
    public int filteredCategoryId;
    public AdapterActivitiesFilter filter;

    public static AdapterActivities newInstance(Context context, List<Activity> li) {
        AdapterActivities.mInstance = new AdapterActivities();
        AdapterActivities.items = li;
        AdapterActivities.itemsFilter = li;
        AdapterActivities.ctx = context;
        // Zero means no category restriction in AdapterActivitiesFilter, so a new adapter starts
        // with no category filter.
        AdapterActivities.mInstance.filteredCategoryId = 0;

        AdapterActivities.mInstance.filter =
                new AdapterActivitiesFilter(AdapterActivities.items,
                        AdapterActivities.mInstance);

        return AdapterActivities.mInstance;
    }

    /**
     * Changes only what is displayed. The filter passes each run's own result list.
     */
    public void setList(List<Activity> li) {
        AdapterActivities.itemsFilter = li;
    }

    public void filterList(int categoryId, String query) {
        // Writes through the static mInstance, the adapter from the latest newInstance call. The
        // category must be stored before filter runs because the filter reads it while filtering.
        // Filter.filter works on a background thread and publishes on the main thread, so the
        // visible list changes later, not when this method returns.
        mInstance.filteredCategoryId = categoryId;
        filter.filter(query);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewActivity)
        ImageView imageViewActivity;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewAddress)
        TextView textViewAddress;
        @BindView(R.id.textViewNumberOfComment)
        TextView textViewNumberOfComment;
        @BindView(R.id.textViewAge)
        TextView textViewAge;
        @BindView(R.id.textViewPrice)
        TextView textViewPrice;
        @BindView(R.id.imageViewUser)
        ImageView imageViewUser;
        @BindView(R.id.textViewUserNameSurname)
        TextView textViewUserNameSurname;
        @BindView(R.id.textViewShareCount)
        TextView textViewShareCount;
        @BindView(R.id.textViewLikeCount)
        TextView textViewLikeCount;

        /**
         * Set on every bind so the click listener knows which entry of the displayed list this row
         * shows.
         */
        public int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new itemViewClickListener());
        }

        class itemViewClickListener implements View.OnClickListener{
            @Override
            public void onClick(View v) {
                // Item activity selected.
                CSingleton.getInstance().selectedActivity = AdapterActivities.itemsFilter.get(position);

                // The row's entry was looked up by the position saved at its last bind, in
                // whichever list is displayed at tap time. Nothing is put in the intent, so the
                // selection travels only through the CSingleton field.
                Intent i = new Intent(AdapterActivities.ctx, DetailActivity.class);

                AdapterActivities.ctx.startActivity(i);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_row_activity, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Activity activity = itemsFilter.get(position);
        holder.position = position;

        // A null or empty image URL falls back to a bundled drawable. In both cases the bluegray
        // colour fills the view while loading or on error, and fit with centerCrop scales the
        // image to the view's size.
        if(activity.getImageUrl() == null || activity.getImageUrl().isEmpty() || activity.getImageUrl() == ""){
            Utils.GetPicasso()
                    .load(R.drawable.gezi)
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray)
                    .fit()
                    .centerCrop()
                    .into(holder.imageViewActivity);
        }else{
            Utils.GetPicasso()
                    .load(activity.getImageUrl())
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray)
                    .fit()
                    .centerCrop()
                    .into(holder.imageViewActivity);
        }


        holder.textViewName.setText(activity.name);
        holder.textViewAddress.setText(activity.address);
        // A null or zero comment count hides the label; a positive count shows it, followed by a
        // fixed suffix.
        if (activity.comments_count != null && activity.comments_count > 0) {
            holder.textViewNumberOfComment.setVisibility(View.VISIBLE);
            holder.textViewNumberOfComment.setText(activity.comments_count+ " Yorum");
        } else
            holder.textViewNumberOfComment.setVisibility(View.GONE);
        holder.textViewPrice.setText(UtilityFunctions.GetActivityPriceTypeText(activity.price_type) + " ₺ " + activity.getPrice());
        holder.textViewAge.setText(activity.getAgeRangeText());

        holder.textViewShareCount.setText(activity.share_count.toString());
        holder.textViewLikeCount.setText(activity.likes_count.toString());

        // Login
        if(CSingleton.getInstance().Login() != null) {
            // When someone is logged in, every row shows that user's name and photo, with the
            // photo path added after ApiUtils.BASE_URL. Otherwise the photo is hidden and the name
            // cleared, since recycled rows may still hold earlier values.
            holder.textViewUserNameSurname.setText(CSingleton.getInstance().Login().getFullName());
            holder.imageViewUser.setVisibility(View.VISIBLE);

            String imgUrl = ApiUtils.BASE_URL + "/" + CSingleton.getInstance().Login().photo;
            Utils.GetPicasso()
                    .load(imgUrl)
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray)
                    .fit()
                    .centerCrop()
                    .into(holder.imageViewUser);
        }else{
            holder.imageViewUser.setVisibility(View.GONE);
            holder.textViewUserNameSurname.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return itemsFilter.size();
    }
}
