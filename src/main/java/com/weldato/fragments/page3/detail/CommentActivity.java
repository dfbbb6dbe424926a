/*
 * Shows the details of the activity stored in CSingleton.selectedActivity, lists its comments, and
 * lets a logged-in user who attended it post a comment with a 0–5 rating. onCreate binds the
 * views, copies the selected activity into mSelectedActivity, fills the labels, images and
 * category chips, ties the seek bar to the star row, starts the map, and requests the comments
 * last. The comment list is not passed to the callback; it is read back from the singleton. One
 * ProgressDialog is reused for both the log-in prompt and the send flow. Each MapView lifecycle
 * call is forwarded from the matching activity method.
 */
package com.weldato.fragments.page3.detail;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.entities.Category;
import com.weldato.entities.Comment;
import com.weldato.fragments.page3.detail.adapter.AdapterComments;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;
import com.weldato.utility.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class CommentActivity extends AppCompatActivity {


    /**
     * Assigned in onCreate to the instance being created, so a later creation replaces it.
     */
    public static CommentActivity mInstance;

    @BindView(R.id.linearLayoutBack)
    LinearLayout linearLayoutBack;

    @BindView(R.id.scrollContainerCategories)
    LinearLayout scrollContainerCategories;

    @BindView(R.id.textViewActivityName)
    TextView textViewActivityName;

    @BindView(R.id.imageViewActivity)
    ImageView imageViewActivity;

    @BindView(R.id.textViewActivityAddress1)
    TextView textViewActivityAddress1;

    @BindView(R.id.textViewActivityAddress2)
    TextView textViewActivityAddress2;

    @BindView(R.id.textViewActivityPrice)
    TextView textViewActivityPrice;

    @BindView(R.id.textViewActivityNumberOfComment)
    TextView textViewActivityNumberOfComment;

    @BindView(R.id.textViewPersonName)
    TextView textViewPersonName;

    @BindView(R.id.circleImageViewPerson)
    ImageView circleImageViewPerson;

    @BindView(R.id.circleImageViewPerson2)
    ImageView circleImageViewPerson2;

    @BindView(R.id.textViewActivityNumberOfShare)
    TextView textViewActivityNumberOfShare;

    @BindView(R.id.textViewActivityNumberOfLike)
    TextView textViewActivityNumberOfLike;

    @BindView(R.id.linearLayoutSendComment)
    LinearLayout linearLayoutSendComment;

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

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

    @BindView(R.id.imageViewStar5)
    ImageView imageViewStar5;

    @BindView(R.id.recyclerViewComment)
    RecyclerView recyclerViewComment;

    @BindView(R.id.editTextComment)
    TextView editTextComment;

    @BindView(R.id.buttonComment)
    Button buttonComment;

    @OnClick(R.id.linearLayoutBack) void linearLayoutBack(){
        onBackPressed();
    }
    /**
     * With no logged-in user, the dialog shows a log-in prompt for 1500 ms and nothing is sent.
     * Otherwise the comment text and the seek bar progress, used as the rating, are sent with the
     * activity id and user id. Only hasError picks the branch, so the success path runs whatever
     * callFailed holds.
     */
    @OnClick(R.id.buttonComment) void buttonComment(){

        if(CSingleton.getInstance().Login()==null)
        {
            progressDialog.setMessage("Lütfen Giriş Yapınız!");
            progressDialog.setIndeterminate(true);
            progressDialog.show();
            // The no-argument Handler posts to the looper of the calling thread, here the UI
            // thread, so the delayed dismiss may touch views.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                }
            }, 1500);
            return;
        }

        progressDialog.setMessage("Lütfen Bekleyiniz...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // Both ids are sent as strings; the rating is the raw seek bar progress, for example 3
        // when four stars are filled.
        ServerFunctions.SendComment(mSelectedActivity.id.toString(), CSingleton.getInstance().Login().id.toString(), editTextComment.getText().toString(), seekBar.getProgress(), new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                if(hasError){
                    progressDialog.dismiss();
                }else {

                  progressDialog.setMessage("Yorumunuz Gönderildi. Teşekkürler.");

                    // After 1.5 s the form is cleared. Setting progress to 0 goes through the seek
                    // bar listener, which also redraws the stars, unless progress was already 0.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            editTextComment.setText("");
                            seekBar.setProgress(0);

                        }
                    }, 1500);

            }
        }});
    }

    /**
     * Copied from the singleton in onCreate. Every load method and the send handler read it, so
     * none of them may run before that assignment.
     */
    public Activity mSelectedActivity;
    /**
     * Created in onCreate and shared by the log-in prompt and the send progress messages.
     */
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        mInstance=this;
        progressDialog = new ProgressDialog(this);

        // Must come before loadDetails, loadScroll_categories, loadMapView and loadComments, which
        // all dereference mSelectedActivity.
        mSelectedActivity = CSingleton.getInstance().selectedActivity;

        loadDetails();
        loadScroll_categories();
        loadSeekBar();
        // MapView needs its onCreate before getMapAsync in loadMapView and before the later
        // forwarded lifecycle calls.
        mapView.onCreate(savedInstanceState);
        loadMapView();

        // Starts the rating at 0, which draws imageViewStar0 filled and the other five empty.
        setVote(0);

        if(CSingleton.getInstance().Login()!=null){
            textViewPersonName.setText(CSingleton.getInstance().Login().getFullName());
            circleImageViewPerson.setVisibility(View.VISIBLE);
            // Builds the photo URL as BASE_URL, a slash, then the stored photo path, and loads it
            // into both avatar views.
            String imageUrl=   ApiUtils.BASE_URL+"/"+CSingleton.getInstance().Login().photo;
            Utils.GetPicasso().load(imageUrl).placeholder(R.color.bluegray).error(R.color.bluegray).
                    fit().centerCrop().into(circleImageViewPerson);
            Utils.GetPicasso().load(imageUrl).placeholder(R.color.bluegray).error(R.color.bluegray).
                    fit().centerCrop().into(circleImageViewPerson2);
        }else {
            circleImageViewPerson.setVisibility(View.GONE);
            circleImageViewPerson2.setVisibility(View.GONE);
            textViewPersonName.setText("");
        }
        // Runs last, so the comment list is requested only after the rest of the screen has been
        // filled.
        loadComments();
    }

    /**
     * Fills the name, image, address, price, counters and user name, then decides whether the
     * comment form is usable. Logged-out users see no form. Logged-in users who have not attended
     * get a disabled form holding an explanation.
     */
    public void loadDetails(){

        textViewActivityName.setText(mSelectedActivity.name);

        Utils.GetPicasso().load(mSelectedActivity.getImageUrl()).placeholder(R.color.bluegray).error(R.color.bluegray).
                fit().centerCrop().into(imageViewActivity);

        try{
            // Splits the address at commas. "Street, District, City" gives "Street" and "
            // District", keeping the leading space and dropping the third part. With no comma,
            // index 1 throws, and the catch shows the whole address on the first line.
            String[] addressArray = mSelectedActivity.address.split(",");
            textViewActivityAddress1.setText(addressArray[0]);
            textViewActivityAddress2.setText(addressArray[1]);
        }catch (Exception ex){
            textViewActivityAddress1.setText(mSelectedActivity.address);
            textViewActivityAddress2.setText("");
        }


        // Joins the price type label, " ₺ " and the price; for a price of 50 this gives the label
        // followed by " ₺ 50".
        textViewActivityPrice.setText(UtilityFunctions.GetActivityPriceTypeText(mSelectedActivity.price_type)+" ₺ "+mSelectedActivity.price);

        textViewActivityNumberOfComment.setText(mSelectedActivity.comments_count+" Yorum");

        textViewActivityNumberOfShare.setText(mSelectedActivity.share_count.toString());
        textViewActivityNumberOfLike.setText(mSelectedActivity.likes_count.toString());

        if(CSingleton.getInstance().Login()!=null)
        {
            textViewPersonName.setText(CSingleton.getInstance().Login().getFullName());
        }else { textViewPersonName.setText("");}

        if(CSingleton.getInstance().Login()!=null)
        {
            // Only users who attended the activity may comment or vote
            boolean gittimmi=false;
            // Scans the user's own activity list for an entry with the same id as the selected
            // activity. A null list, or null ids in the list, count as not attended.
            if(CSingleton.getInstance().getmMyActivityList()!=null){
                for(Activity activity : CSingleton.getInstance().getmMyActivityList())
                {
                    if(activity.id != null && activity.id.equals(mSelectedActivity.id)){
                        gittimmi=true;
                    }
                }
            }
            // Not attended: the rating bar, text field and button are disabled, and the
            // explanation is placed in the text field itself.
            if(!gittimmi){
                seekBar.setEnabled(false);
                editTextComment.setEnabled(false);
                buttonComment.setEnabled(false);
                editTextComment.setText("Bir etkinlik hakkında yorum yapabilmek ya da puan verebilmek için o etkinliğe gitmiş olmanız gerekmektedir.");
            }
        }else
        {

            // Logged out: the whole send area is hidden, not just disabled.
            linearLayoutSendComment.setVisibility(View.GONE);
        }

    }

    /**
     * drawStars is called directly because the seek bar listener fires only when progress actually
     * changes. Setting the value it already holds would leave the stars undrawn.
     */
    public void setVote(int value){

        seekBar.setProgress(value);

        drawStars(value);

    }

    /**
     * Inflates one label per category into the horizontal container. Any exception, such as a null
     * categories list, is shown as a snackbar with the exception text, and the remaining
     * categories are skipped.
     */
    public void loadScroll_categories(){
        try{
            for (final Category category : mSelectedActivity.categories) {
                View view = getLayoutInflater().inflate(R.layout.item_scroll_category_for_detail, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(category.name);

                scrollContainerCategories.addView(view);
            }

        }catch (Exception ex)
        {
            UtilityFunctions.showSnackbar(this.getWindow().getDecorView().findViewById(android.R.id.content), ex.toString(), true, false);
        }
    }

    public void loadSeekBar(){

        // Each progress change, whether from the user or from setProgress, redraws the stars,
        // keeping them in step with the value that buttonComment sends.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawStars(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Six images represent progress 0–5. Progress n fills stars 0 to n and empties the rest, so 2
     * fills stars 0, 1 and 2, and 0 still shows one filled star. Any value outside 0–5 empties all
     * six.
     */
    public void drawStars(int progress){

        switch (progress){
            case 0:
                imageViewStar0.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                break;
            case 1:
                imageViewStar0.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                break;
            case 2:
                imageViewStar0.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                break;
            case 3:

                imageViewStar0.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));

                break;
            case 4:
                imageViewStar0.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                break;
            case 5:
                imageViewStar0.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                imageViewStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
                break;
            default:
                imageViewStar0.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                imageViewStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_empty));
                break;
        }

    }


    /**
     * The callback runs once the map is ready. Without both coordinates the map keeps its default
     * view and gets no marker. With them, a marker is placed and the camera is centred on it at
     * zoom 15.
     */
    public void loadMapView()
    {
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                map.getUiSettings().setMyLocationButtonEnabled(false);

                if(mSelectedActivity.latitude!=null && mSelectedActivity.longitude!=null){
                    LatLng activityLocation = new LatLng(mSelectedActivity.latitude, mSelectedActivity.longitude);
                    map.addMarker(new MarkerOptions().position(activityLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point)));
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(activityLocation, 15));
                }
            }
        });

    }

    /**
     * Requests the comments for the selected activity's id; the callback binds whatever list the
     * singleton holds when it runs.
     */
    public void loadComments(){

        ServerFunctions.getCommentsByActivity(mSelectedActivity.id, new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // callFailed and hasError are ignored. Whatever list CSingleton holds at this moment
                // is bound, including after a failed request.
                setToListRecyclerview(CSingleton.getInstance().getCommentsByActivityList());
            }
        });

    }

    /**
     * Each call builds a new adapter and a new layout manager, replacing any list shown before
     * rather than appending to it.
     */
    public void setToListRecyclerview(List<Comment> list){

        recyclerViewComment.setAdapter(AdapterComments.newInstance(this,list));
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewComment.setItemAnimator(new DefaultItemAnimator());
    }
    /**
     * MapView does not observe the activity itself, so onResume, onPause, onDestroy and
     * onLowMemory each pass the event on to it.
     */
    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed with its window, so a dismiss still posted (1.5 s after sending) finds it closed.
        progressDialog.dismiss();
        // Forwarded after the dialog is closed, so the map releases its resources as the activity
        // is torn down.
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
