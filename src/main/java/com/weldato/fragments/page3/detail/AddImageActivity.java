/*
 * Gathers images for the activity in CSingleton.selectedActivity from the gallery or camera,
 * previews them in a grid and uploads them. Tapping any grid cell requests camera and storage
 * permissions, then offers a two-choice source dialog. onActivityResult receives the result: it
 * resolves a gallery pick to a file path, or saves the camera bitmap as a JPEG. It then appends
 * the path to uploadImageList and redraws the grid. The share button turns the stored paths into
 * Files and uploads them with the activity id and the logged-in user's id, and on success it
 * clears the list and resets the grid.
 */
package com.weldato.fragments.page3.detail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.RealPathUtil;
import com.weldato.utility.UtilityFunctions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddImageActivity extends AppCompatActivity {
    
    /**
     * Serves as the dialog's context inside the permission callback.
     */
    public static AddImageActivity mInstance; 
    
    /**
     * Read once in onCreate; its id tags the upload.
     */
    public Activity mSelectedActivity;
    @BindView(R.id.imageViewBack) ImageView imageViewBack;
    @BindView(R.id.gridLayout) GridLayout gridLayout;
    @BindView(R.id.buttonShareAndSend) Button btnShareAndSend; 
    /**
     * Image paths in pick order, where path i is previewed in grid cell i.
     */
    List<String> uploadImageList = new ArrayList<>();
    
    /**
     * Request codes that onActivityResult uses to tell gallery results from camera results.
     */
    private int GALLERY = 1;    
    private int CAMERA = 2;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_image);
        ButterKnife.bind(this);
        mInstance = this;
        mSelectedActivity = CSingleton.getInstance().selectedActivity;
        int count = gridLayout.getChildCount();
        // Any cell opens the same picker rather than targeting its own slot.
        for (int i = 0; i < count; i++) {
            View view = gridLayout.getChildAt(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictureDialog();  
                }
            });
        }
    }
    
    @OnClick(R.id.imageViewBack)
    void imageViewBack() {
        onBackPressed();
    } 
    
    @OnClick(R.id.buttonShareAndSend)
    void buttonShareAndSend() { 
        List<File> files = new ArrayList<>();
        // Each path becomes a File as stored; with no picks, the upload is called with an empty
        // list.
        for (String s : uploadImageList) {
            files.add(new File(s));
        }
        ServerFunctions.UploadActivityImage(files, mSelectedActivity.id, CSingleton.getInstance().Login().id, new ServerFunctions.OnTaskCompleted() {      
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // Only hasError picks the failure message. On success the list is emptied and the
                // grid is redrawn, so every cell shows the add icon again.
                if(hasError){
                    UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content),"Yükleme Başarısız",false, true);
                } else {          
                    UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content),"Yüklendi. Teşekkürler.",false, true);
                    uploadImageList = new ArrayList<>();
                    gridRefresh();
                }
            }
        });    
    }
    
    private void showPictureDialog(){
        // Camera and storage access are requested before the source dialog is offered, which
        // opens only once all three are granted.
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.CAMERA, 
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (!report.areAllPermissionsGranted()) return;
                // Uses mInstance as the dialog context, because inside the listener this refers to
                // the listener, not the activity.
                AlertDialog.Builder pictureDialog = new AlertDialog.Builder(mInstance);
                pictureDialog.setTitle("Nereden Eklemek İstersiniz?");
                String[] pictureDialogItems = {
                        "Galeriden Seç",
                        "Resim Çek"
                };
                pictureDialog.setItems(pictureDialogItems,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index of the tapped item, in array order: 0 opens
                                // the gallery and 1 opens the camera.
                                switch (which) {
                                    case 0:
                                        choosePhotoFromGallary();
                                        break;
                                    case 1:
                                        takePhotoFromCamera();
                                        break;
                                }
                            }
                        });
                pictureDialog.show();
            }
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Goes on to the system prompt, so a tap after a refusal asks again.
                token.continuePermissionRequest();
            }
        }).check();
    }

    public void choosePhotoFromGallary() {
        // The pick returns the chosen image's content Uri in data.getData().
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without EXTRA_OUTPUT, the camera app returns only a small Bitmap in the "data" extra,
        // which is what onActivityResult reads.
        startActivityForResult(intent, CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture adds nothing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // The content Uri is turned into a file path, because the upload builds a File
                    // from it. If this fails, the error is logged and the pick is dropped.
                    String file = RealPathUtil.getRealPath(this, contentURI);
                    uploadImageList.add(file);
                    gridRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }  
            }
        } else if (requestCode == CAMERA) {
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data"); 
            String file = saveImage(thumbnail);
            // An unsaved picture ("") has no file to show or upload.
            if (!file.isEmpty()) {
                uploadImageList.add(file);
                gridRefresh();
            }
        }
    } 
    
    public void gridRefresh(){
        int count = gridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = gridLayout.getChildAt(i);
            ImageView imageView = view.findViewById(R.id.imageView);
            // The test equals i < size. With 2 paths and 6 cells, cells 0 and 1 show images and
            // cells 2 to 5 show the add icon; paths beyond the last cell are not shown but are
            // still uploaded. Each cell must contain a view with id imageView.
            if(i<=uploadImageList.size()-1){
                imageView.setImageURI(Uri.parse(uploadImageList.get(i)));
            } else {
                imageView.setImageResource(R.drawable.ic_add_image);
            }
        }
    }
    
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bitmap is compressed to JPEG at quality 90 into memory before any file is opened.
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "");
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        try {  
            // Each file is named by the current time in milliseconds plus ".jpg", for example
            // 123456789.jpg, in the external storage root.
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // Asks the media scanner to index the new file so it appears in gallery apps.
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close(); 
            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // The empty string signals failure, and onActivityResult skips it.
        return "";
    }
    
    
}
