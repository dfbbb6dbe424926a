/*
 * Shows a list of comments in a RecyclerView, one row per comment with the author's photo, name,
 * date, text and up to five stars. newInstance builds the adapter over the given list and context
 * and keeps it in mInstance. onCreateViewHolder inflates a row, whose holder binds the row views.
 * onBindViewHolder fills them from the comment at that index. Rows have no click handling.
 */
package com.weldato.fragments.page3.detail.adapter;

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
import com.weldato.entities.Comment;
import com.weldato.utility.Utils;

import java.util.List;

public class AdapterComments extends RecyclerView.Adapter<AdapterComments.ViewHolder>
{
    /**
     * Replaced by each newInstance call.
     */
    public static AdapterComments mInstance;
    public static Context ctx;

    private static List<Comment> items;

    /**
     * Must be called before the RecyclerView uses the adapter, since onCreateViewHolder inflates
     * through ctx and getItemCount reads items.
     */
    public static AdapterComments newInstance(Context ctx, List<Comment> items)
    {
        mInstance = new AdapterComments();
        mInstance.items = items;
        mInstance.ctx = ctx;
        return mInstance;
    }

    @Override
    public AdapterComments.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // attachToRoot is false: the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_row_comment,  viewGroup, false);
        return new AdapterComments.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i)
    {
        final Comment comment = items.get(i);
        viewHolder.position = i;

        if(comment.photo != null)
            Utils.GetPicasso()
                    .load(comment.photo)
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray)
                    .fit()  // resize image, helps in performance
                    .centerCrop()
                    .into(viewHolder.imageViewPerson);

        // Name, date and text are set on every bind, replacing the values a recycled row held
        // before.
        viewHolder.textViewName.setText(comment.getFullName());
        viewHolder.textViewDate.setText(comment.commentDate);
        viewHolder.textViewComment.setText(comment.comment);

        // Each case sets all five stars, so a recycled row shows exactly the current rating. For
        // example, 3 makes stars 0 to 2 visible and hides stars 3 and 4. Any value outside 1 to 5,
        // such as 0 or 6, hides all five.
        switch(comment.stars)
        {
            case 1:
                viewHolder.imageViewStar0.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar1.setVisibility(View.GONE);
                viewHolder.imageViewStar2.setVisibility(View.GONE);
                viewHolder.imageViewStar3.setVisibility(View.GONE);
                viewHolder.imageViewStar4.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.imageViewStar0.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar1.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar2.setVisibility(View.GONE);
                viewHolder.imageViewStar3.setVisibility(View.GONE);
                viewHolder.imageViewStar4.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.imageViewStar0.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar1.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar2.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar3.setVisibility(View.GONE);
                viewHolder.imageViewStar4.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.imageViewStar0.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar1.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar2.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar3.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar4.setVisibility(View.GONE);
                break;
            case 5:
                viewHolder.imageViewStar0.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar1.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar2.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar3.setVisibility(View.VISIBLE);
                viewHolder.imageViewStar4.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.imageViewStar0.setVisibility(View.GONE);
                viewHolder.imageViewStar1.setVisibility(View.GONE);
                viewHolder.imageViewStar2.setVisibility(View.GONE);
                viewHolder.imageViewStar3.setVisibility(View.GONE);
                viewHolder.imageViewStar4.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        // Counts the list passed to newInstance; onBindViewHolder reads rows from it by the same
        // index.
        return items.size();
    }

    /**
     * A static nested class, so it keeps no link to an adapter instance and only holds the views
     * bound from its row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public int position;

        @BindView(R.id.imageViewPerson)
        ImageView imageViewPerson;

        @BindView(R.id.textViewName)
        TextView textViewName;

        @BindView(R.id.textViewDate)
        TextView textViewDate;

        @BindView(R.id.imageViewStar0)
        ImageView imageViewStar0;

        @BindView(R.id.imageViewStar1)
        ImageView imageViewStar1;

        @BindView(R.id.imageViewStar2)
        ImageView imageViewStar2;

        @BindView(R.id.imageViewStar3)
        ImageView imageViewStar3;

        @BindView(R.id.imageViewStar4)
        ImageView imageViewStar4;

        @BindView(R.id.textViewComment)
        TextView textViewComment;

        public ViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
