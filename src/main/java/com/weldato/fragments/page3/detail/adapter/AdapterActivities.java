/*
 * Shows a list of activities in a RecyclerView and opens the detail screen for a tapped row.
 * newInstance builds an adapter over the given list and context. Each holder binds its row views
 * and attaches a click listener. onBindViewHolder fills the row from the activity at that index
 * and records the index in the holder. The listener reads that index back to put the chosen
 * activity in CSingleton, then starts DetailActivity.
 */
package com.weldato.fragments.page3.detail.adapter;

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

public class AdapterActivities extends RecyclerView.Adapter<AdapterActivities.ViewHolder> 
{
    /**
     * Holds the adapter from the most recent newInstance call; each call replaces it.
     */
    public static AdapterActivities mInstance;
    public Context ctx;

    /**
     * Read by index both in onBindViewHolder and in the click listener, so it must still hold the
     * clicked index when a row is tapped.
     */
    private List<Activity> items;

    /**
     * Each adapter keeps its own list and context, so a later call leaves an earlier adapter's
     * rows as they are.
     */
    public static AdapterActivities newInstance(Context ctx, List<Activity> items)
    {
        mInstance = new AdapterActivities();
        mInstance.items = items;
        mInstance.ctx = ctx;
        return mInstance;
    }

    @Override
    public AdapterActivities.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, while the RecyclerView adds the view itself.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_row_activity,  viewGroup, false);
        return new AdapterActivities.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i)
    {
        final Activity activity = items.get(i);

        // Stored so the click listener can find this row's activity; each rebind of a recycled
        // holder overwrites it.
        viewHolder.position = i;

        // With a non-empty URL the activity image is loaded from the network, otherwise the
        // bundled drawable is loaded, so a recycled row does not keep the previous activity's
        // picture.
        if (activity.getImageUrl() != null && !activity.getImageUrl().isEmpty() && activity.getImageUrl() != "")

            Utils.GetPicasso()
                    .load(activity.getImageUrl())
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray)
                    .fit()  // resize image, helps in performance
                    .centerCrop()
                    .into(viewHolder.imageViewActivity);
        else
            Utils.GetPicasso()
                    .load(R.drawable.gezi)
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray)
                    .fit()  // resize image, helps in performance
                    .centerCrop()
                    .into(viewHolder.imageViewActivity);

        viewHolder.textViewName.setText(activity.name);
        viewHolder.textViewAddress.setText(activity.address);

        // A null or zero count hides the label, while 12 comments shows "12 Yorum". Both branches
        // set visibility because a recycled row may arrive either hidden or shown.
        if(activity.comments_count != null && activity.comments_count > 0)
        {
            viewHolder.textViewNumberOfComment.setVisibility(View.VISIBLE);
            viewHolder.textViewNumberOfComment.setText(activity.comments_count + " Yorum");
        }
        else
            viewHolder.textViewNumberOfComment.setVisibility(View.GONE);

        // The price type text comes from UtilityFunctions and is followed by the lira sign and the
        // price.
        viewHolder.textViewPrice.setText( UtilityFunctions.GetActivityPriceTypeText(activity.price_type) + " ₺ " + activity.getPrice() );
        viewHolder.textViewAge.setText(activity.getAgeRangeText());

        viewHolder.textViewShareCount.setText( activity.share_count.toString() );
        viewHolder.textViewLikeCount.setText( activity.likes_count.toString() );

        // The user line shows the signed-in user, the same on every row. With no one signed in,
        // the photo is hidden and the name emptied so no earlier values stay in a recycled row.
        if(CSingleton.getInstance().Login() != null )
        {
            viewHolder.textViewUserNameSurname.setText(CSingleton.getInstance().Login().getFullName());

            viewHolder.imageViewUser.setVisibility(View.VISIBLE);
            // The photo field is a path joined to the API base URL with a slash.
            String imageUrl = ApiUtils.BASE_URL + "/" + CSingleton.getInstance().Login().photo;

            Utils.GetPicasso()
                    .load(imageUrl)
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray)
                    .fit()  // resize image, helps in performance
                    .centerCrop()
                    .into(viewHolder.imageViewUser);
        }
        else
        {
            viewHolder.imageViewUser.setVisibility(View.GONE);
            viewHolder.textViewUserNameSurname.setText("");
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * An inner class, not static, so its listener can reach the adapter's items and ctx.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public int position;

        @BindView(R.id.textViewName)
        TextView textViewName;

        @BindView(R.id.imageViewActivity)
        ImageView imageViewActivity;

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

        public ViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);

            // One listener per holder, created once and reused for whichever row the holder is
            // later bound to.
            v.setOnClickListener( new itemViewClickListener() );
        }

        class itemViewClickListener implements View.OnClickListener
        {
            @Override
            public void onClick(View v)
            {
                // Remember the clicked activity and open its detail page.
                CSingleton.getInstance().selectedActivity = items.get(position);

                Intent intent = new Intent(ctx, DetailActivity.class);
                ctx.startActivity(intent);
            }
        }

    }
}
