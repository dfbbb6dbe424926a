/*
 * Shows an about page, loaded from the site address held by CSingleton, inside a WebView, with a
 * progress dialog until the page finishes. A load error dismisses the dialog and closes the
 * screen. An SSL error cancels the load and shows an alert naming the kind of certificate problem.
 */
package com.weldato.fragments.page1.detail;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.singleton.CSingleton;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * A static reference set in onCreate; the SSL alert below uses it as its context.
     */
    public static AboutUsActivity mInstance;
    @BindView(R.id.webviewAboutUs)
    WebView webviewAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        mInstance = this;

        // JavaScript, DOM storage, zoom and file access are turned on for the page, and form data
        // is not saved.
        webviewAboutUs.getSettings().setJavaScriptEnabled(true);
        webviewAboutUs.getSettings().setSupportZoom(true);
        webviewAboutUs.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewAboutUs.getSettings().setAllowFileAccess(true);
        webviewAboutUs.getSettings().setDomStorageEnabled(true);
        webviewAboutUs.getSettings().setSaveFormData(false);
        // LOAD_NO_CACHE makes each visit fetch the page from the network instead of reusing a
        // stored copy.
        webviewAboutUs.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Showing the dialog with this four-argument form makes it indeterminate and not
        // cancelable, so it stays up until one of the callbacks below dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "Lütfen bekleyiniz...", true); //Progress dialog göster
        webviewAboutUs.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { //Hata durumunda ekranı kapat
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The isShowing check matters because the dialog may already have been dismissed
                // by the error callback, or by an earlier finished page.
                if (progressDialog.isShowing()) { //Progress dialog kapat
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) { //SSL yüklenemediğinde kullanıcıya hata mesajı göster
                // Cancelling the handler refuses the certificate and stops the load; the alert
                // below only informs the user.
                handler.cancel();
                AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);
                String message = "SSL Sertifika hatası.";
                // Only the primary error is checked. Any code other than these four keeps the
                // generic message set just above.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "Sertifika yetkilisi güvenilir değil.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "Sertifikanın süresi doldu.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "Sertifika Ana Bilgisayar adı uyuşmazlığı.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "Sertifika henüz geçerli değil.";
                        break;
                }
                builder.setTitle("SSL Sertifika Hatası");
                builder.setMessage(message);
                builder.setNegativeButton("Tamam", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // The path is appended to the base address with no separator added, so the base address
        // must already end with a slash.
        String url = CSingleton.getInstance().getmWebSiteAdress() + "hakkimizda?navigation=off";
        webviewAboutUs.loadUrl(url);
    }
}
