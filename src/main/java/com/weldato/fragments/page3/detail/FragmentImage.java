package com.weldato.fragments.page3.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.entities.Image;
import com.weldato.fragments.BaseFragment;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.Utils;

/**
 * One page showing a single Image. A click opens ImageActivity and passes the image through
 * CSingleton.selectedImage, not through the intent.
 */
public class FragmentImage extends BaseFragment {
    /**
     * Holds only the most recently created fragment. With several pages it points at the last one
     * built.
     */
    public static  FragmentImage mInstance;
    public static String mTAG = "FragmentImage";
    public View rootView;
    public Image image;
    @BindView(R.id.imageView)
    ImageView imageView;

    @OnClick(R.id.imageView)
    void imageView(){
        // Must be set before ImageActivity.onCreate reads it.
        CSingleton.getInstance().selectedImage = image;
        final Activity activity = getActivity();
        final Intent intent = new Intent(getActivity(),
                ImageActivity.class);
        // A delay of 0 still defers the start to a later pass of the current looper, after the
        // click handling has returned.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        }, 0);
    }

    /**
     * image is kept only in a field, not in the fragment arguments. onCreateView dereferences it,
     * so it must be set before the view is created.
     */
    public static FragmentImage newInstance(Image image) {
        mInstance = new FragmentImage();
        mInstance.image =image;
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image, container, false);
        ButterKnife.bind(this, rootView);

        // fit() sizes the load to the measured ImageView, so decoding waits for layout. bluegray
        // shows while loading and on failure.
        Utils.GetPicasso().load(image.getFullyImageUrl())
                .placeholder(R.color.bluegray)
                .error(R.color.bluegray)
                .fit()
                .centerCrop()
                .into(imageView);
        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return mTAG;
    }
}
