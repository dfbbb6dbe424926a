/*
 * Supplies a RecyclerView with company rows, each an ActivityOwner shown as a round image and a
 * name. The list and context are static and set by newInstance, so all instances share the latest
 * list. A tap hands the owner at the holder's last bound position to
 * Fragment3.mInstance.goActivityOwnerActivity.
 */
package com.weldato.fragments.page3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.ActivityOwner;
import com.weldato.fragments.page3.Fragment3;
import com.weldato.utility.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterCompany extends RecyclerView.Adapter<AdapterCompany.ViewHolder> {

    public static AdapterCompany mInstance;
    public static Context ctx;
    /**
     * Shared list behind the item count, binds and clicks; it is set only through newInstance.
     */
    private static List<ActivityOwner> items;

    public static AdapterCompany newInstance(Context ctx, List<ActivityOwner> items) {
        mInstance = new AdapterCompany();
        AdapterCompany.items = items;
        AdapterCompany.ctx = ctx;
        return mInstance;
    }

    @Override
    public AdapterCompany.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_scroll_company, parent, false);
        return new AdapterCompany.ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewCompanyName)         TextView  textViewCompanyName;
        @BindView(R.id.imageViewCompany)            CircleImageView imageViewCompany;

        /**
         * Set on each bind; the click listener reads it when the row is tapped.
         */
        public int position;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Go to company detail
                    Fragment3.mInstance.goActivityOwnerActivity(items.get(position));
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(AdapterCompany.ViewHolder holder, int position) {
        ActivityOwner item = items.get(position);
        holder.position = position;


        // Loads without a null check: a null URL makes Picasso drop the row's earlier request and
        // show the placeholder colour, and a failed load shows the same colour.
        Utils.GetPicasso()
                .load(item.getImageUrl())
                .placeholder(R.color.bluegray)
                .error(R.color.bluegray)
                .fit().centerCrop()
                .into(holder.imageViewCompany);

        // Border width in pixels, reapplied on every bind.
        holder.imageViewCompany.setBorderWidth(5);

        holder.textViewCompanyName.setText(item.name);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
