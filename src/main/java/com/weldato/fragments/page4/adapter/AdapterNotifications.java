package com.weldato.fragments.page4.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.Notifications;
import com.weldato.fragments.page4.Fragment4;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;

import java.util.List;

/**
 * Every instance shares the static list and context, so all adapters show the list from the most
 * recent newInstance() call.
 */
public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.ViewHolder> {

    // Store the context for easy access
    public static Context ctx;
    private static List<Notifications> items;

    public static AdapterNotifications mInstance;

    /**
     * This is the only way the list and context are set. getItemCount() needs items to be
     * non-null.
     */
    public static AdapterNotifications newInstance(Context ctx, List<Notifications> items) {
        mInstance = new AdapterNotifications();
        mInstance.items = items;
        mInstance.ctx = ctx;
        return mInstance;
    }


    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        @BindView(R.id.textViewNotification)
        TextView textViewNotification;

        @BindView(R.id.textViewSendTime)
        TextView textViewSendTime;

        /**
         * Written in onBindViewHolder. The click handler uses it to pick the notification for this
         * row.
         */
        public int position;

        public ViewHolder(View view) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(view);
            ButterKnife.bind(this, view);

            // Opening a notification fetches its activity by id. Fragment4.mInstance must have its
            // view created for the progress dialog to exist.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Fragment4.mInstance.startProgress();

                    ServerFunctions.getActivitiesById(Integer.toString(items.get(position).activityId), new ServerFunctions.OnTaskCompleted() {
                        @Override
                        public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {

                            Fragment4.mInstance.stopProgress();

                            // The request counts as failed if there is an error flag, a null list,
                            // or a missing or empty details list. Otherwise only the first
                            // returned activity is opened.
                            if(callFailed || hasError || CSingleton.getInstance().getActivitiesDetails() == null || CSingleton.getInstance().getActivitiesDetails().size() <= 0){
                                // The snackbar is anchored to the content view of the window that
                                // hosts Fragment4.
                                UtilityFunctions.showSnackbar(Fragment4.mInstance.getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Yükleme Başarısız Oldu", false, true);
                            } else {
                                Fragment4.mInstance.goDetailActivity(CSingleton.getInstance().getActivitiesDetails().get(0));
                            }

                        }
                    });
                }
            });
        }
    }


    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Get the data model based on position
        Notifications nt = items.get(position);
        // Stored on the holder because the click listener is set once in the constructor and has
        // no access to the bind position.
        holder.position = position;

        holder.textViewNotification.setText(nt.notification);
        holder.textViewSendTime.setText(nt.sendDate);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(ctx);

        View itemViewEntity = inflater.inflate(R.layout.item_notification, parent, false);
        ViewHolder holder = new ViewHolder(itemViewEntity);


        return holder;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

}
