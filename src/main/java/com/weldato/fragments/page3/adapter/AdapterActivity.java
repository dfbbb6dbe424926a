/*
 * Supplies a RecyclerView with activity rows, each showing the name, the price with a lira sign,
 * the first date not marked past, the age range text and a featured image loaded through Picasso.
 * The list and context live in static fields that newInstance sets, so every instance, holder and
 * click listener reads the list from the latest call. A tap passes the activity at the holder's
 * last bound position to Fragment3.mInstance.goDetailActivity.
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
import com.weldato.entities.Activity;
import com.weldato.entities.Date;
import com.weldato.fragments.page3.Fragment3;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.utility.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class AdapterActivity extends RecyclerView.Adapter<AdapterActivity.ViewHolder> {

    public static AdapterActivity mInstance;
    public static Context ctx;
    /**
     * Read by getItemCount, every bind and every click, and null until newInstance runs, so
     * newInstance must come before the adapter is attached.
     */
    private static List<Activity> items;

    /**
     * Overwrites the shared list and context, then keeps a fresh adapter in mInstance and returns
     * it.
     */
    public static AdapterActivity newInstance(Context ctx, List<Activity> items) {
        mInstance = new AdapterActivity();
        AdapterActivity.items = items;
        AdapterActivity.ctx = ctx;
        return mInstance;
    }

    @Override
    public AdapterActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_scroll_entity, parent, false);
        return new AdapterActivity.ViewHolder(itemView);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewActivityName)        TextView  textViewActivityName;
        @BindView(R.id.textViewActivityPrice)       TextView  textViewActivityPrice;
        @BindView(R.id.textViewActivityDate)       TextView  textViewActivityDate;
        @BindView(R.id.textViewActivityAge)         TextView  textViewActivityAge;
        @BindView(R.id.imageViewActivityImage)      ImageView imageViewActivityImage;

        /**
         * Set on each bind and read at click time, so a tap follows the item last bound, not the
         * one present when the holder was made.
         */
        public int position;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Go to activity detail
                    Fragment3.mInstance.goDetailActivity(items.get(position));
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(AdapterActivity.ViewHolder holder, int position) {
        Activity item = items.get(position);
        holder.position = position;

        holder.textViewActivityName.setText(item.name);

        holder.textViewActivityPrice.setText(item.getPrice() + "₺");

        // Hidden first so a recycled row that showed a date loses it when this activity has no
        // upcoming date; only a match in the loop shows it again.
        holder.textViewActivityDate.setVisibility(View.GONE);
        // Dates are checked in list order and the first one not past wins: for [past, A, B] only A
        // is shown, and the shown value comes from getActivityDate for the item's price_type.
        for(Date date:item.dates){
            if(!date.past){
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                holder.textViewActivityDate.setText(formatter.format(date.getActivityDate(item.price_type)));
                holder.textViewActivityDate.setVisibility(View.VISIBLE);
                break;
            }
        }

        holder.textViewActivityAge.setText(item.getAgeRangeText());

        // With no featured image or no URL, Picasso is given no address: it drops the recycled
        // row's earlier load and picture and shows the placeholder colour.
        if(item.getFeaturedImage() != null && item.getFeaturedImage().img_url != null)
        Utils.GetPicasso()
                .load(ApiUtils.BASE_URL + "/" + item.getFeaturedImage().img_url)
                .placeholder(R.color.bluegray)
                .error(R.color.bluegray)
                .fit().centerCrop()
                .into(holder.imageViewActivityImage);
        else
            Utils.GetPicasso().load((String) null).placeholder(R.color.bluegray).into(holder.imageViewActivityImage);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
