/*
 * Supplies a RecyclerView with dashboard activity rows: title, price with its price-type label, a
 * five-star rating, a comment count and a featured image. Each bind resets the stars, the count's
 * visibility and the image before setting them, because holders are reused for other items. The
 * list and context are static, set by newInstance and shared by all instances. A tap passes the
 * activity at the holder's last bound position to Fragment3.mInstance.goDetailActivity.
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
import com.weldato.fragments.page3.Fragment3;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.utility.UtilityFunctions;
import com.weldato.utility.Utils;

import java.util.List;

public class AdapterDashboard extends RecyclerView.Adapter<AdapterDashboard.ViewHolder> {

    /**
     * Latest adapter made by newInstance.
     */
    public static AdapterDashboard mInstance;
    /**
     * Used to inflate rows and to look up the star drawables in each bind; set by newInstance.
     */
    public static Context ctx;
    /**
     * Shared list read by getItemCount, binds and clicks; it is null until newInstance sets it.
     */
    private static List<Activity> items;

    /**
     * Replaces the shared list and context for every instance, then stores and returns a new
     * adapter.
     */
    public static AdapterDashboard newInstance(Context ctx, List<Activity> items) {
        mInstance = new AdapterDashboard();
        AdapterDashboard.items = items;
        AdapterDashboard.ctx = ctx;
        return mInstance;
    }

    @Override
    public AdapterDashboard.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false: RecyclerView adds the row itself, and the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_scroll_dashboard, parent, false);
        return new AdapterDashboard.ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewActivityName)        TextView  textViewActivityName;
        @BindView(R.id.textViewActivityPrice)       TextView  textViewActivityPrice;
        @BindView(R.id.imageViewStar1)              ImageView imageViewStar1;
        @BindView(R.id.imageViewStar2)              ImageView imageViewStar2;
        @BindView(R.id.imageViewStar3)              ImageView imageViewStar3;
        @BindView(R.id.imageViewStar4)              ImageView imageViewStar4;
        @BindView(R.id.imageViewStar5)              ImageView imageViewStar5;
        @BindView(R.id.textViewActivityNumberOfVoter)      TextView  textViewActivityNumberOfVoter;
        @BindView(R.id.imageViewActivityImage)      ImageView imageViewActivityImage;

        /**
         * Set in onBindViewHolder and read by the click listener at tap time.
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
    public void onBindViewHolder(AdapterDashboard.ViewHolder holder, int position) {
        Activity item = items.get(position);
        holder.position = position;

        // Uses getTitle, whereas AdapterActivity shows the name field.
        holder.textViewActivityName.setText(item.getTitle());

        // The text is the label, then " ₺ ", then the price, so a label L and a price of 50 read
        // "L ₺ 50".
        holder.textViewActivityPrice.setText(
                UtilityFunctions.GetActivityPriceTypeText(item.price_type)
                        + " ₺ " + item.getPrice());

        // All five start empty on every bind, so a recycled row that showed a higher rating keeps
        // no stale filled stars.
        holder.imageViewStar1.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star_empty));
        holder.imageViewStar2.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star_empty));
        holder.imageViewStar3.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star_empty));
        holder.imageViewStar4.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star_empty));
        holder.imageViewStar5.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star_empty));

        // A point of N fills stars 1 to N, so point 3 fills stars 1 to 3 and leaves 4 and 5 empty.
        // Any other value, such as 0 or 6, matches no branch and all five stay empty.
        if(item.point == 1){
            holder.imageViewStar1.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
        }else if(item.point == 2){
            holder.imageViewStar1.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar2.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
        }else if(item.point == 3){
            holder.imageViewStar1.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar2.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar3.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
        }else if(item.point == 4){
            holder.imageViewStar1.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar2.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar3.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar4.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
        }else if(item.point == 5){
            holder.imageViewStar1.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar2.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar3.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar4.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
            holder.imageViewStar5.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_star));
        }

        // The count is checked for null before comparing. A positive count is shown as plain
        // digits, so 12 shows as "12", while null, zero or less hides the view so a recycled row
        // drops an earlier count.
        if(item.comments_count!= null && item.comments_count > 0) {
            holder.textViewActivityNumberOfVoter.setText(item.comments_count + "");
            holder.textViewActivityNumberOfVoter.setVisibility(View.VISIBLE);
        }
        else
            holder.textViewActivityNumberOfVoter.setVisibility(View.GONE);

        // The image path is relative and joined to BASE_URL with a slash. With no featured image
        // or no URL, Picasso is given no address: it drops the recycled row's earlier load and
        // picture and shows the placeholder colour.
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
        // Size of the static list from the latest newInstance call.
        return items.size();
    }


}
