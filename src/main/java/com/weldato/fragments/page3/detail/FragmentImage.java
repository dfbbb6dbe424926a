/*
 * Shows one Image through Picasso and, on a tap, passes that image to ImageActivity through
 * CSingleton's selectedImage field. newInstance stores the image in a field and also in the
 * arguments. onCreate rebuilds the image from the arguments only when the field is empty, and
 * onCreateView then loads its URL into the bound ImageView.
 */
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

public class FragmentImage extends BaseFragment {
    /**
     * Holds the instance most recently made by newInstance; each call replaces it.
     */
    public static  FragmentImage mInstance;
    public static String mTAG = "FragmentImage";
    public View rootView;
    public Image image;
    @BindView(R.id.imageView)
    ImageView imageView;

    @OnClick(R.id.imageView)
    void imageView(){
        // Must be set before the activity starts, because ImageActivity reads selectedImage in its
        // onCreate.
        CSingleton.getInstance().selectedImage = image;
        final Activity activity = getActivity();
        final Intent intent = new Intent(getActivity(),
                ImageActivity.class);
        // Even with a delay of 0 the start is posted to the end of this thread's message queue, so
        // it runs after the click handling returns; the activity is captured now because
        // getActivity can return null once the fragment is detached.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        }, 0);
    }

    /**
     * image is kept in a field and, for a fragment the system rebuilds with no arguments to its
     * constructor, in the fragment arguments, from which onCreate restores it.
     */
    public static FragmentImage newInstance(Image image) {
        mInstance = new FragmentImage();
        mInstance.image =image;
        Bundle arguments = new Bundle();
        arguments.putString("img_url", image.img_url);
        arguments.putInt("featured", image.featured);
        mInstance.setArguments(arguments);
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only img_url and featured are restored, so every other Image field keeps the value that
        // new Image() gives it.
        if (image == null) {
            image = new Image();
            image.img_url = getArguments().getString("img_url");
            image.featured = getArguments().getInt("featured");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image, container, false);
        ButterKnife.bind(this, rootView);

        // fit() waits until imageView has a size and resizes the picture to it, and centerCrop
        // fills that size; the bluegray color shows while the image loads and if loading fails.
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
