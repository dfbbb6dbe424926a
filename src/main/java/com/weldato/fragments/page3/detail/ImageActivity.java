/*
 * Opens a screen that uses Picasso to load the image held in CSingleton's selectedImage into a
 * single ImageView.
 */
package com.weldato.fragments.page3.detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.Image;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.Utils;

public class ImageActivity extends AppCompatActivity {
    public static ImageActivity mInstance;

    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        mInstance = this;
        // Depends on selectedImage being set before launch, as FragmentImage does; if it is null,
        // the next line throws a NullPointerException.
        Image image = CSingleton.getInstance().selectedImage;
        Utils.GetPicasso().load(image.getFullyImageUrl()).into(imageView);
    }
}
