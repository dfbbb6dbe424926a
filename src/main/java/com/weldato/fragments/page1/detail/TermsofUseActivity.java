/*
 * Loads a page from the app's web site into a WebView and shows a blocking progress dialog until
 * the page finishes loading, reacting to load and certificate errors. onCreate binds the view,
 * sets the WebView options and installs a WebViewClient whose callbacks close the dialog. It then
 * loads a URL built from the singleton's web site address. The client is set before loadUrl so the
 * first load's callbacks reach it.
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

public class TermsofUseActivity extends AppCompatActivity {

    public static TermsofUseActivity mInstance;

    @BindView(R.id.webviewTermOfUse)
    WebView webviewTermOfUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termofuse);
        ButterKnife.bind(this);
        mInstance = this;

        webviewTermOfUse.getSettings().setJavaScriptEnabled(true);
        webviewTermOfUse.getSettings().setSupportZoom(true);
        webviewTermOfUse.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewTermOfUse.getSettings().setAllowFileAccess(true);
        webviewTermOfUse.getSettings().setDomStorageEnabled(true);
        webviewTermOfUse.getSettings().setSaveFormData(false);
        // LOAD_NO_CACHE makes each opening fetch the page from the network, and
        // setSaveFormData(false) keeps typed form data from being stored by the WebView.
        webviewTermOfUse.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Shown before loading starts; the client callbacks below are the only places that dismiss
        // it.
        final ProgressDialog progressDialog = ProgressDialog.show(TermsofUseActivity.this, "", "Lütfen bekleyiniz...", true);
        webviewTermOfUse.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressDialog.dismiss();
                TermsofUseActivity.this.finish();
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The isShowing check skips dismiss when the dialog is already closed.
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The superclass implementation cancels the request, so the dialog below only
                // reports the reason, and its single button just closes the dialog.
                super.onReceivedSslError(view, handler, error);
                // mInstance is the activity set in onCreate, so the dialog is attached to this
                // screen.
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TermsofUseActivity.mInstance);
                String message = "SSL Sertifika hatası.";
                // An error code outside these four cases keeps the generic message set above.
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
                builder.setNegativeButton("Vazgeç", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                final android.app.AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // The path is appended directly, so the stored address must end with a slash for the URL
        // to be well formed; navigation=off is passed as a query parameter.
        String url = CSingleton.getInstance().getmWebSiteAdress() + "uyelik-sozlesmesi?navigation=off";
        webviewTermOfUse.loadUrl(url);
    }
}
