/*
 * Shows web content in an ObservableWebView, from a URL and an optional CSS selector passed as
 * arguments. onCreateView loads the URL, sends back-key presses to page history, wires a refresh
 * button and a load button, and hides or shows the toolbar as the page scrolls. The load button
 * runs the Title task. Title fetches the page with Jsoup off the UI thread, keeps only the
 * elements matching the selector and renders them as HTML in the same view; with no selector it
 * reloads the URL instead. MyWebViewClient keeps navigation inside the view and shows its own
 * progress dialog while pages load.
 */
package com.beldelin.fragments.about.viewpager.webviews;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.beldelin.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

 public class WebViewFragment extends Fragment {
    private ObservableWebView webView;
    private String link, tag ;
    private ProgressDialog mProgressDialog;
    private View rootView;
    /**
     * Last scroll offset seen by the scroll callback. The difference from it decides whether the
     * toolbar hides or shows.
     */
    private float yPosition;
    public static final String CONTENT_LINK ="CONTENT_LINK";
     public static final String CONTENT_TAG ="CONTENT_TAG";


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView  = inflater.inflate(R.layout.fragment_web_view, container, false);
        //Gets the link or if not from another activity it takes a default link
        webView = (ObservableWebView)rootView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        yPosition = webView.getScrollY();
        Bundle bundle = getArguments();
        // Both arguments must be present, since isEmpty on a null link or tag throws here or later
        // in Title. An empty link falls back to a fixed default address.
        link = bundle.getString(CONTENT_LINK);
        tag = bundle.getString(CONTENT_TAG);
        if(link.isEmpty()) {link = "http://sampletravel.example";}






        // Set before loadUrl so that even the first load goes through MyWebViewClient and gets its
        // dialog.
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(link);

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so each back press steps back one page. When there is
                // no history, returning false leaves the key to the host.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });


        //Enables pinch zoom without on-screen zoom controls
          webView.getSettings().setBuiltInZoomControls(true);
          webView.getSettings().setDisplayZoomControls(false);
          webView.getSettings().setDomStorageEnabled(true);
        ImageButton refreshButton = (ImageButton)rootView.findViewById(R.id.refreshButton);
        Button loadButton = (Button)rootView.findViewById(R.id.loadButton);
        refreshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //Reloading page..
                webView.loadUrl("javascript:window.location.reload( true )");
            }
        });
        loadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //Loads the content
                new Title().execute();
            }

        });

        webView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t){
                float newY = webView.getScrollY();
                // The thresholds are uneven. Scrolling down more than 15 px since the last
                // callback hides the toolbar, and scrolling up more than 20 px shows it. For
                // example, going from 100 to 120 hides it and going from 120 to 95 shows it.
                // yPosition updates on every call, so only the step between callbacks counts.
                if(newY-yPosition > 15) {

                    hideToolbar();

                }  else if (newY-yPosition < -20) {
                    showToolbar();

                }yPosition = newY;
            }
        });

        return rootView;

    }
    /**
     * Acts only when the toolbar is visible, so repeated calls during a long scroll do not replay
     * the slide-out. GONE also frees the toolbar's layout space.
     */
    private void hideToolbar(){
        LinearLayout relLayout = (LinearLayout)rootView.findViewById(R.id.RelativeLayout1);
                int k = relLayout.getVisibility();
                switch (k){
                    case View.INVISIBLE: break;
                    case View.GONE: break;
                    case View.VISIBLE:
                        Animation animation = AnimationUtils.makeOutAnimation(getActivity().getApplicationContext(), true);
                        relLayout.startAnimation(animation);
                        relLayout.setVisibility(View.GONE);
                        break;
                }

    }
    /**
     * Animates in only from GONE. A toolbar set INVISIBLE elsewhere stays hidden.
     */
    private void showToolbar(){
        LinearLayout relLayout = (LinearLayout)rootView.findViewById(R.id.RelativeLayout1);
        int k = relLayout.getVisibility();
        switch (k){
            case View.INVISIBLE: break;
            case View.GONE:
                Animation animation = AnimationUtils.makeInAnimation(getActivity().getApplicationContext(), true);
                relLayout.startAnimation(animation);
                relLayout.setVisibility(View.VISIBLE);
                break;
            case View.VISIBLE: break;
        }

    }
    /**
     * Runs when the load button is pressed. onPreExecute shows mProgressDialog on the UI thread,
     * doInBackground fetches and filters off it, and onPostExecute renders the result and
     * dismisses the dialog. The field e carries the selected elements between the phases.
     */
    private class Title extends AsyncTask<Void, Void, Void>{
        Elements e;
        String title;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(rootView.getContext());
            // Set title
            mProgressDialog.setTitle("Sample Travel");
            // Set message
            mProgressDialog.setMessage("Please wait while Loading...");
            mProgressDialog.setIndeterminate(false);
            // Show progress dialog
            mProgressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // With an empty tag nothing is fetched and e stays null, so onPostExecute reloads
                // link instead. A failed connection is only logged, which also leaves e null.
                if(!tag.isEmpty()) {
                    Document doc = Jsoup.connect(link).get();
                    // tag is used as a Jsoup CSS selector, with surrounding spaces trimmed off.
                    e = doc.select(tag.trim());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            String mimeType = "text/html; charset=utf-8";
            String encoding = "utf-8";
            String htmlText;


            // Without an active network the error page is shown, whatever the fetch produced.
            if(isNetworkConnected()){
            try {

                if(tag.isEmpty()){   webView.loadUrl(link);   }
                else{
                    // Elements.toString joins the outer HTML of all matches, so no matches gives
                    // an empty page. If the fetch failed, e is null and the resulting
                    // NullPointerException is caught below to show the error page.
                    htmlText = e.toString();
                    // With a null base URL, relative links in the extracted HTML are not resolved
                    // against link.
                    webView.loadDataWithBaseURL(null,htmlText,mimeType,encoding,null);
                    webView.getSettings().setDefaultTextEncodingName(encoding);

                }}catch (NullPointerException ex){
                    htmlText= "<html><body><p>Couldn't load the page!.</p><p>Please Check the Internet</body</html";
                    webView.loadData(htmlText,mimeType,encoding);
                    webView.getSettings().setDefaultTextEncodingName(encoding);}

            }
            else{
                htmlText= "<html><body><p>Couldn't load the page!.</p><p>Please Check the Internet</body</html";
                webView.loadData(htmlText,mimeType,encoding);
                webView.getSettings().setDefaultTextEncodingName(encoding);

            }

            // Runs after every branch above, so the dialog from onPreExecute is closed whatever
            // was rendered.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        /**
         * Returns true whenever the system reports an active network. Whether link itself can be
         * reached is not tested.
         */
        private boolean isNetworkConnected() {
            ConnectivityManager cm = (ConnectivityManager) rootView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null) {
                return false;
            } else
                return true;

        }
    }

    /**
     * Keeps link navigation inside the WebView and manages its own dialog field, separate from the
     * mProgressDialog that Title uses.
     */
    class MyWebViewClient extends WebViewClient
    {

        ProgressDialog dialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString)
        {

            // Opens a dialog here only while Title has never created mProgressDialog. After Title
            // has run once, this branch is skipped.
            if (mProgressDialog == null)
            {
                dialog = new ProgressDialog(rootView.getContext());
                dialog.setMessage("Loading...");
                dialog.show();
            }

            // Addresses ending in pdf are wrapped in an embedded online document viewer URL, with
            // the address encoded as a parameter. All other addresses load unchanged. Returning
            // true tells the WebView the client handled the navigation.
            view.loadUrl(urlNewString.endsWith("pdf") ? ("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(urlNewString)) : urlNewString);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {

            super.onPageFinished(view, url);
            try {
                // dialog is cleared after dismissing so that onPageStarted opens a fresh one on
                // the next load. If no dialog exists, the exception is caught and printed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
            // The null check prevents a second dialog when one is already open, for example after
            // shouldOverrideUrlLoading created one for the same navigation.
            if (dialog == null)
            {
                dialog = new ProgressDialog(rootView.getContext());
                dialog.setMessage("Loading...");
                dialog.show();
            }

        }


    }




    }
