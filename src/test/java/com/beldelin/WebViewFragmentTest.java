/*
 * Robolectric tests that start MainActivity, put a tabbed pager fragment with three web tabs into
 * its content frame, and drive each tab's Load, Refresh, link handling, back key and scrolling
 * against a page from an in-process HTTP server. setUp starts the server before building the
 * pager, so every tab link points at a live port, and tearDown stops it after each test. Tests
 * reach tabs through the pager's child fragment manager. They press Load, then poll the main
 * looper until the progress dialog closes before reading what the WebView shadow last loaded.
 */
package com.beldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.beldelin.activities.MainActivity;
import com.beldelin.arrays.ReadTextFile;
import com.beldelin.fragments.about.viewpager.controller.AboutUsingViewPager;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Web tabs opened as MainActivity opens them, with links to a local server: tab 0 has a selector,
 * tab 1 has none, and tab 2 has no link.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    private HttpServer server;
    private String link;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so parallel or repeated runs don't collide. The
        // real port is read back when the link is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            // One paragraph has the class keep and holds an anchor whose href has a '#'. The other
            // has no class, so a "p.keep" selection should keep "Kept … whole" and drop "Dropped".
            byte[] body = "<html><body><p class=\"keep\">Kept <a href=\"#top\">top</a> whole</p><p>Dropped</p></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The fixed length must equal the byte count, not the character count, because the
            // body is sent as UTF-8 bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        link = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";

        // setup() drives the activity through create, start and resume, so the fragment
        // transaction below can commit straight away.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        Bundle arguments = new Bundle();
        // The four arrays are read by index, so entry i of each describes tab i and all of them
        // must stay the same length.
        arguments.putStringArray("TAB_TITLES", new String[]{"Selected", "Whole", "Sample"});
        arguments.putStringArray("TAB_TAG", new String[]{"WEB", "WEB", "WEB"});
        arguments.putStringArray("TAB_CONTENT", new String[]{"p.keep", "", ""});
        arguments.putStringArray("TAB_LINK", new String[]{link, link, ""});
        arguments.putString("FILE_NAME", ReadTextFile.ENGLISH);
        arguments.putInt("TAB_POSITION", 0);
        Fragment pages = new AboutUsingViewPager();
        pages.setArguments(arguments);
        // commitNow attaches the pager synchronously. The idle that follows runs the posted work
        // that creates the pager's child tab fragments.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, pages).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private View tab(int position) {
        Fragment pages = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The tag is the one FragmentPagerAdapter gives its pages, viewId plus position. This
        // returns null, and getView throws, for a tab that was never created.
        return pages.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    /** Presses Load and idles the main looper, at most 5 s, until its progress dialog is dismissed. */
    private ShadowWebView load(View tab) throws InterruptedException {
        tab.findViewById(R.id.loadButton).performClick();
        return awaitLoad(tab);
    }

    private ShadowWebView awaitLoad(View tab) throws InterruptedException {
        // Assumes the most recent dialog is the one the Load click just opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Caps the wait at 100 × 50 ms = 5 s. Sleeping gives the background fetch time to run, and
        // idling delivers its posted result to the main thread.
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        return shadowOf((WebView) tab.findViewById(R.id.web_view));
    }

    @Test
    public void loadShowsTheSelectedElementsOrTheWholeLink() throws Exception {
        // The selection has a '#', which a plain data URL would take as the start of a fragment.
        String data = load(tab(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(data, data.contains("Kept") && data.contains("whole"));
        assertFalse(data, data.contains("Dropped"));

        tab(1).findViewById(R.id.refreshButton).performClick();
        // Tab 1 has no selector, so Load is expected to navigate to the link itself rather than
        // inject extracted HTML.
        assertEquals(link, load(tab(1)).getLastLoadedUrl());
    }

    @Test
    public void loadEndsWhenTheTabIsLeftBeforeTheFetch() throws Exception {
        View tab = tab(0);
        tab.findViewById(R.id.loadButton).performClick();
        Fragment pages = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The pager is removed before the looper idles, so the fetch finishes after its tab has
        // left. The captured view is used because tab() can no longer find it.
        activity.getSupportFragmentManager().beginTransaction().remove(pages).commitNow();
        assertTrue(awaitLoad(tab).getLastLoadDataWithBaseURL().data.contains("Kept"));
    }

    @Test
    public void loadWithNoNetworkShowsTheError() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the connectivity check reports offline, and the error page is
        // expected through loadData rather than a fetch.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(load(tab(1)).getLastLoadData().data.contains("Couldn't load the page"));
    }

    @Test
    public void showsTheLinkThenRefreshBackScrollAndPdfLinks() {
        View tab = tab(1);
        WebView webView = (WebView) tab.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        View toolbar = tab.findViewById(R.id.RelativeLayout1);
        // Tab 1 shows its link as soon as it is created, before any Load press.
        assertEquals(link, shadow.getLastLoadedUrl());
        assertEquals("http://sampletravel.example", shadowOf((WebView) tab(2).findViewById(R.id.web_view)).getLastLoadedUrl());

        tab.findViewById(R.id.refreshButton).performClick();
        assertEquals("javascript:window.location.reload( true )", shadow.getLastLoadedUrl());

        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, link);
        // Only the .pdf link is rewritten: ":" becomes %3A and "/" becomes %2F in the viewer's url
        // parameter.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, link + "/guide.pdf");
        String port = String.valueOf(server.getAddress().getPort());
        assertEquals("http://docs.google.com/gview?embedded=true&url=http%3A%2F%2F127.0.0.1%3A" + port + "%2Fpage%2Fguide.pdf", shadow.getLastLoadedUrl());
        // The engine keeps the history and hands keys on to the view's OnKeyListener.
        shadow.pushEntryToHistory(link);
        shadow.pushEntryToHistory(link + "/guide.pdf");
        // Reflection is used because View has no public getter for its key listener.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        // After one goBack the shadow history is back to a single entry, so the second Back press
        // is expected to go unhandled.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));

        webView.scrollTo(0, 100);
        assertEquals(View.GONE, toolbar.getVisibility());
        // Scrolling up by only 10 px keeps the toolbar hidden. Only a return to the top shows it
        // again.
        webView.scrollTo(0, 90);
        assertEquals(View.GONE, toolbar.getVisibility());
        webView.scrollTo(0, 0);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }
}
