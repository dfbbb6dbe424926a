/*
 * Shows a checkout page for the selected activity in a WebView under a collapsing toolbar, whose
 * title and header image come from CSingleton's selectedActivity. onCreate first opens
 * DialogPayment if the logged-in member lacks an address, a phone number or a tckimlik_no. It then
 * sets up the WebView and the toolbar and loads a URL built from the selected activity, date and
 * hour and the member's id and token. The two inner clients log console output, keep navigation
 * inside the WebView with a progress bar, finish the activity on a load error and show a dialog on
 * an SSL error.
 */
package com.weldato.fragments.page3.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.Member;
import com.weldato.fragments.page3.detail.dialog.DialogPayment;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.Utils;

public class PaymentActivity extends AppCompatActivity {
    public static PaymentActivity mInstance;
    @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        mInstance = this;

        // Keeps the soft keyboard hidden when the screen opens, until the user focuses a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The dialog is shown over the screen while the page still loads behind it; loading does
        // not wait for the dialog to close.
        if(isPaymentDialogWillBeOpen()) openPaymentDialog();
        initWebView();
        initCollapsingToolbar();
        renderPost();
    }

    private void initWebView() {
        // Cache and history are cleared so that each opening of the screen fetches the page again
        // and starts with no back stack.
        webView.clearCache(true);
        webView.clearHistory();
        webView.setWebChromeClient( new MyWebChromeClient(this) );
        webView.setWebViewClient(new MyWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
    }

    private void initCollapsingToolbar() {
        collapsingToolbar.setTitle(CSingleton.getInstance().selectedActivity.name);
        appBarLayout.setExpanded(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // scrollRange is read once, on the first offset callback, because the total range is
            // known only after layout; -1 marks it as not yet read.
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if ( scrollRange == -1)  scrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 when the bar is expanded down to minus the total
                // range when it is fully collapsed; with a range of 300, an offset of -300 gives 0
                // here and records the collapsed state in isShow.
                if ( scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(CSingleton.getInstance().selectedActivity.name);
                    isShow = true;
                } else if(isShow) {
                    // Runs once when the bar leaves the collapsed state and resets isShow, so
                    // later offsets skip both branches until the bar collapses again.
                    collapsingToolbar.setTitle(CSingleton.getInstance().selectedActivity.name);
                    isShow = false;
                }
            }
        });
        Utils.GetPicasso().load(CSingleton.getInstance().selectedActivity.getImageUrl())
                .placeholder(R.color.bluegray)
                .error(R.color.bluegray)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    private void renderPost(){
        String url = getUrl();
        webView.loadUrl(url);
    }

    public String getUrl(){
        // The path is appended directly after the site address, so the ending of that address
        // decides how the two join. Example: an activity id of 12, date id 3, hour id 7 and member
        // id 40 give the query
        // navigation=off&activity_id=12&date_id=3&hour_id=7&member_id=40&login_token= followed by
        // the token.
        String url = CSingleton.getInstance().getmWebSiteAdress()+"sepet/odeme/mobil";
        url += "?navigation=off";
        url += "&activity_id=" + CSingleton.getInstance().selectedActivity.id;
        url += "&date_id=" + CSingleton.getInstance().selectedDate.dateid;
        url += "&hour_id=" + CSingleton.getInstance().selectedDate.hourid;
        // Login() is called twice here and must return a non-null member both times, or these
        // lines throw.
        url += "&member_id=" + CSingleton.getInstance().Login().id;
        url += "&login_token=" + CSingleton.getInstance().Login().token;
        return url;
    }

    public boolean isPaymentDialogWillBeOpen() {
        // The fields are checked in order: address, phone number, tckimlik_no. The first one that
        // is null or empty returns true, and the method returns false only when all three are
        // present.
        Member member = CSingleton.getInstance().Login();
        if(member.address == null || member.address.isEmpty())
            return true;
        else if(member.phonenumber == null || member.phonenumber.isEmpty())
            return true;
        else if(member.tckimlik_no == null || member.tckimlik_no.isEmpty())
            return true;
        else
            return false;
    }

    public void openPaymentDialog() {
        DialogPayment dialog = DialogPayment.newInstance();
        dialog.show(getSupportFragmentManager(), DialogPayment.TAG);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // When the page has history, Back closes the activity instead of going back a page;
            // with no history, the key goes to the default Activity handling.
            finish();
            return true;
        }

        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebChromeClient extends WebChromeClient {
        Context context;
        public MyWebChromeClient(Context context) {
            this.context = context;
        }
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Sends each console message from the page to the debug log with its line and source;
            // returning true marks the message as handled.
            Log.d("MyApplication", consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId());
            return true;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        Context context;
        public MyWebViewClient(Context context) {
            this.context = context;
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every URL the page navigates to in this same WebView and returns true so that
            // no other app handles it; the progress bar shown here is hidden again in
            // onPageFinished.
            Log.i("WebViewPayment", "shouldOverrideUrlLoading: " + url);
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("WebViewPayment", "onPageFinished");
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error reported through this callback closes the payment screen after its
            // description is logged.
            Log.e("WebViewPayment", description);
            finish();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            Log.e("WebViewPayment", error.toString());
            // The superclass's default behavior cancels the load, so the dialog below only informs
            // the user, and its one button just dismisses it.
            super.onReceivedSslError(view, handler, error);

            // The builder uses the static mInstance as its context, which is the activity set in
            // onCreate, not the client's own context field.
            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.mInstance);
            String message = "SSL Sertifika hatası.";

            // The message starts as a general SSL error text and is replaced only for the four
            // error types listed; any other primary error keeps the general text.
            switch (error.getPrimaryError()) {
                case SslError.SSL_NOTYETVALID:
                    message = "Sertifika henüz geçerli değil.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "Sertifikanın süresi doldu.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "Sertifika Ana Bilgisayar adı uyuşmazlığı.";
                    break;
                case SslError.SSL_UNTRUSTED:
                    message = "Sertifika yetkilisi güvenilir değil.";
                    break;
            }

            builder.setTitle("SSL Sertifika Hatası");
            builder.setMessage(message);

            builder.setNegativeButton("Vazgeç", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
