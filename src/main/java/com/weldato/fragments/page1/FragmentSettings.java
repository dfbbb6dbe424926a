/*
 * Shows the signed-in user's photo, name, mail and phone from the shared CSingleton login, and
 * opens a detail screen for each settings row. ScreenRefresh reads that login anew on each call
 * and runs when the view is created, from Fragment1Main.reloadPages and after a successful photo
 * upload. Changing the photo starts with a permission check, then shows a gallery-or-camera
 * dialog, then starts a picker on the activity; its answer in onActivityResult becomes a file that
 * is uploaded for the user's id. Logging out clears the stored and in-memory login, signs out of
 * Facebook and restarts at the splash screen.
 */
package com.weldato.fragments.page1;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.weldato.R;
import com.weldato.fragments.BaseFragment;
import com.weldato.fragments.page1.detail.AboutUsActivity;
import com.weldato.fragments.page1.detail.EditInfoActivity;
import com.weldato.fragments.page1.detail.NotificationSettingsActivity;
import com.weldato.fragments.page1.detail.SendFeedbackActivity;
import com.weldato.fragments.page1.detail.TermsofUseActivity;
import com.weldato.login.ChangePasswordActivity;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.splash.SplashActivity;
import com.weldato.utility.PrefManager;
import com.weldato.utility.RealPathUtil;
import com.weldato.utility.UtilityFunctions;
import com.weldato.utility.Utils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class FragmentSettings extends BaseFragment {
    /**
     * Set only by getInstance. Fragment1Main reaches this page through it to call ScreenRefresh.
     */
    public static FragmentSettings mInstance;
    public View rootView;
    public static String mTAG = "FragmentSettings";
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewMail)
    TextView textViewMail;
    @BindView(R.id.textViewPhone)
    TextView textViewPhone;
    @BindView(R.id.imageViewPerson)
    ImageView imageViewPerson;

    // BUTTONS
    @BindView(R.id.linearLayoutEditMe)
    LinearLayout linearLayoutEditMe;
    @BindView(R.id.linearLayoutCreateActivity)
    LinearLayout linearLayoutCreateActivity;
    @BindView(R.id.linearLayoutEditPassword)
    LinearLayout linearLayoutEditPassword;
    @BindView(R.id.linearLayoutBildirimAyar)
    LinearLayout linearLayoutBildirimAyar;
    @BindView(R.id.linearLayoutKullanimKosul)
    LinearLayout linearLayoutKullanimKosul;
    @BindView(R.id.linearLayoutLogOut)
    LinearLayout linearLayoutLogOut;
    @BindView(R.id.linearLayoutFeedback)
    LinearLayout linearLayoutFeedback;
    @BindView(R.id.linearLayoutEditHakkimizda)
    LinearLayout linearLayoutEditHakkimizda;
    @BindView(R.id.imageViewEditImage)
    ImageView imageViewEditImage;


    // PROFILE PHOTO UPDATE
    private int GALLERY = 1;
    /**
     * GALLERY (1) and CAMERA (2) are the request codes onActivityResult uses to tell which picker
     * answered.
     */
    private int CAMERA = 2;

    /**
     * Returns one shared page, created on the first call. Fragment1Main.getFragments calls this,
     * which is what sets mInstance.
     */
    public static FragmentSettings getInstance() {
        if (mInstance == null) {
            mInstance = new FragmentSettings();
        }
        return mInstance;
    }

    @OnClick(R.id.imageViewEditImage)
    void ChangeProfilePhoto() {
        showPictureDialog();
    }

    @OnClick(R.id.linearLayoutEditMe)
    void linearLayoutEditMe() {
        // Row handlers start their detail screen from the host activity, so they rely on the page
        // being attached when clicked.
        Intent intent = new Intent(getActivity(), EditInfoActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.linearLayoutCreateActivity)
    void linearLayoutCreateActivity() {

    }

    @OnClick(R.id.linearLayoutEditPassword)
    void linearLayoutEditPassword() {
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.linearLayoutLogOut)
    void linearLayoutLogOut() {
        showExitDialog();
    }

    @OnClick(R.id.linearLayoutFeedback)
    void linearLayoutFeedback() {
        Intent intent = new Intent(getActivity(), SendFeedbackActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.linearLayoutBildirimAyar)
    void linearLayoutBildirimAyar() {
        Intent intent = new Intent(getActivity(), NotificationSettingsActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.linearLayoutKullanimKosul)
    void linearLayoutKullanimKosul() {

        Intent intent = new Intent(getActivity(), TermsofUseActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.linearLayoutEditHakkimizda)
    void linearLayoutEditHakkimizda() {
        Intent intent = new Intent(getActivity(), AboutUsActivity.class);
        getActivity().startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, rootView);
        // Runs after binding because it writes into the bound views. With no login, the views keep
        // their layout defaults.
        ScreenRefresh();

        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return mTAG;
    }

    public void showExitDialog() {
        // Yes logs out. Cancel only closes the dialog and leaves the login in place.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle(R.string.log_out);
        builder1.setMessage(R.string.question_log_out);
        builder1.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // logout
                new PrefManager(getActivity()).setLogin("", "");
                // PrefManager's saved login is reset and the in-memory login is set to null, so
                // Login() returns null from here on.
                CSingleton.getInstance().setmLogin(null);

                // logout from facebook login
                try
                {
                    // Any exception from the Facebook sign-out is ignored, so the splash screen
                    // below still opens.
                    LoginManager.getInstance().logOut();
                }
                catch (Exception e)
                {

                }
                UtilityFunctions.openActivity(getActivity(), new Intent(getActivity(), SplashActivity.class), true, true);
            }
        });

        builder1.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    private void showPictureDialog() {
        // Camera and storage permissions are requested together. The chooser opens in
        // onPermissionsChecked once the check finishes, and the report's granted and denied lists
        // are not read.
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        android.app.AlertDialog.Builder pictureDialog = new android.app.AlertDialog.Builder(getActivity());
                        pictureDialog.setTitle("Nereden Eklemek İstersiniz?");
                        String[] pictureDialogItems = {
                                "Galeriden Seç",
                                "Resim Çek"};
                        pictureDialog.setItems(pictureDialogItems,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which is the tapped item's position: 0 is the first
                                        // label (gallery) and 1 is the second (camera), so the
                                        // array order and the cases must stay aligned.
                                        switch (which) {
                                            case 0:
                                                // GALLERY BUTTON
                                                choosePhotoFromGallary();
                                                break;
                                            case 1:
                                                // CAMERA BUTTON
                                                takePhotoFromCamera();
                                                break;
                                        }
                                    }
                                });
                        pictureDialog.show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Continuing lets the system permission prompt appear without a custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();

    }

    public void choosePhotoFromGallary() {
        // ACTION_PICK on the external images collection hands back a content URI in the result's
        // data, not a file path.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started on the activity, so the result goes to the activity's onActivityResult with code
        // GALLERY. This fragment's onActivityResult sees it only if the activity passes it on.
        getActivity().startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Same routing as the gallery request, with code CAMERA.
        getActivity().startActivityForResult(intent, CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result of either request ends here with nothing done. Request codes other
        // than GALLERY and CAMERA are ignored too.
        if (Activity.RESULT_CANCELED == resultCode) {
            // cancel event for camera, gallery etc

        } else if (requestCode == GALLERY) {
            // A gallery result without data is ignored.
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // The content URI is turned into a file path because the upload takes a File.
                    // An exception thrown while resolving the path or starting the upload is shown
                    // as a failed upload.
                    String realPath = RealPathUtil.getRealPath(getActivity(), contentURI);

                    // The upload is keyed by the logged-in user's id. If Login() were null, the
                    // resulting NullPointerException is caught below and shown as a failed upload.
                    ServerFunctions.UploadProfilePhoto(new File(realPath), CSingleton.getInstance().Login().id, new ServerFunctions.OnTaskCompleted() {
                        @Override
                        public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                            // A page recreated meanwhile (e.g. on rotation) has no activity to show the answer on.
                            if (getActivity() == null) {
                                return;
                            }
                            // Only hasError picks the message, and callFailed and message are not
                            // read. On success, ScreenRefresh runs again.
                            if (hasError) {
                                // OPS
                                UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Yükleme Başarısız", false, true);
                            } else {
                                // SUCCESS
                                UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Yüklendi. Teşekkürler.", false, true);
                                ScreenRefresh();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Yükleme Başarısız", false, true);
                }
            }

        } else if (requestCode == CAMERA) {
            // With no output file given, the camera returns a small thumbnail Bitmap under the
            // "data" extra, and that thumbnail is what gets uploaded.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

            // saveImage writes the thumbnail as a JPEG and returns the saved file's absolute path.
            String path = saveImage(thumbnail);
            ServerFunctions.UploadProfilePhoto(new File(path), CSingleton.getInstance().Login().id, new ServerFunctions.OnTaskCompleted() {
                @Override
                public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                    // Same guard as the gallery callback: with no activity attached, the answer is
                    // dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    if (hasError) {
                        // OPS
                        UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Yükleme Başarısız", false, true);
                    } else {
                        // SUCCESS
                        UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Yüklendi. Teşekkürler.", false, true);
                        ScreenRefresh();
                    }
                }
            });

        }
    }

    /**
     * Encodes the bitmap to JPEG at quality 90 in memory, then writes the bytes to a new file in
     * the external storage root. The file is named by the current time in milliseconds plus .jpg,
     * so saves in different milliseconds get different names.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + "");
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            // createNewFile returns false rather than failing when the name already exists, and
            // the stream below then overwrites that file.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // Asks the media scanner to index the new JPEG so it shows in gallery apps. The scan
            // runs asynchronously and no callback is given.
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();

            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Reached only when creating or writing the file throws an IOException.
        return "";
    }

    /**
     * Redraws the header from the current login. With no login it changes nothing, so the views
     * keep what they showed before.
     */
    public void ScreenRefresh() {

        if (CSingleton.getInstance().Login() != null) {

            // The photo field is a path relative to the API base; for example, BASE_URL plus "/"
            // plus "p/7.jpg" gives BASE_URL/p/7.jpg.
            String userImageUrl = ApiUtils.BASE_URL + "/" + CSingleton.getInstance().Login().photo;
            // The bluegray color shows while loading and on failure. fit() waits until the view
            // has a size and scales the image to it, and centerCrop fills the view while keeping
            // the aspect ratio.
            Utils.GetPicasso().load(userImageUrl).placeholder(R.color.bluegray).error(R.color.bluegray).fit().centerCrop().into(imageViewPerson);
            // DATA //
            textViewName.setText(CSingleton.getInstance().Login().getFullName());
            textViewMail.setText(CSingleton.getInstance().Login().email);
            textViewPhone.setText(CSingleton.getInstance().Login().phonenumber);

        }
    }
}
