/*
 * An X5 WebView that keeps its own inner view and chrome clients installed and forwards their
 * events to clients set from outside. Links to hosts outside hostnames go to the listener instead
 * of loading, and page progress is reported to the listener. A page's file request is held in
 * fileCallback while the hosting fragment starts a chooser, after permission when a
 * PermissionSupport is set. The picked files reach the page only when the fragment's result is
 * passed to handleActivityResult, which then clears the request.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * X5 WebView of the web pages: default settings, page progress to a listener, links outside the
 * permitted hosts to a browser, and file choosing through the hosting fragment (after its permission).
 */
public class X5AdvancedWebView extends WebView {
    /**
     * The request code that comes back in the fragment's activity result; handleActivityResult
     * ignores any other code.
     */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    public interface Listener {
        void onProgressChanged(int progress);

        void openUrlInBrowser(String url);
    }

    public interface PermissionSupport {
        void requestPermission(RequestPermissionResult result);
    }

    public interface RequestPermissionResult {
        void granted();

        void denied();

        void neverAsk();
    }

    public interface IScrollChangeListener {
        default void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }

    /** Hosts that load inside; empty means every host does. */
    public final Set<String> hostnames = new HashSet<>();
    /**
     * Weak, so the view does not keep a gone fragment alive. startFileChooser treats a cleared
     * reference like a detached fragment.
     */
    public WeakReference<Fragment> fragmentRef;
    public Listener listener;
    public PermissionSupport permissionSupport;
    public IScrollChangeListener scrollChangeListener;
    /**
     * The page's pending file request. It is set in onShowFileChooser, answered once, and then
     * cleared.
     */
    public ValueCallback<Uri[]> fileCallback;
    /**
     * A client set from outside is kept here while the inner client stays installed and forwards
     * events to it.
     */
    public WebViewClient customWebViewClient;
    public WebChromeClient customWebChromeClient;

    public X5AdvancedWebView(Context context) {
        super(context);
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Fragment fragment, Listener listener) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.listener = listener;
    }

    public void setPermissionSupport(PermissionSupport permissionSupport) {
        this.permissionSupport = permissionSupport;
    }

    public void setIScrollChangeListener(IScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setBlockNetworkImageEnabled(boolean block) {
        getSettings().setBlockNetworkImage(block);
    }

    /**
     * Turns JavaScript and DOM storage on, file access off, wide viewport with overview mode on,
     * and zoom off. The inner clients are installed through super, so the custom client fields are
     * left untouched.
     */
    public void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        super.setWebViewClient(new InnerWebViewClient());
        super.setWebChromeClient(new InnerWebChromeClient());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // An outside client never replaces the inner one. It is stored, and a fresh inner client
        // is installed, so host filtering and progress reporting keep working; passing null only
        // stops the forwarding.
        customWebViewClient = client;
        super.setWebViewClient(new InnerWebViewClient());
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customWebChromeClient = client;
        super.setWebChromeClient(new InnerWebChromeClient());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /** The picked files of the chooser this view started. */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results of other requests, or any that arrive after the request was already answered,
        // are left alone.
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) {
            return;
        }
        Uri[] uris = null;
        // A cancelled pick or missing data leaves uris null, which tells the page nothing was
        // chosen. Multiple picks come in the clip data and a single pick in getData; for example,
        // three picked files give an array of three URIs.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getClipData() != null) {
                uris = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                uris = new Uri[]{intent.getData()};
            }
        }
        fileCallback.onReceiveValue(uris);
        // Cleared so that a second result for the same request is ignored.
        fileCallback = null;
    }

    public void onDestroy() {
        // Detached from its parent first. With no parent, the cast fails and the exception is
        // ignored, so destroy still runs.
        try {
            ((android.view.ViewGroup) getParent()).removeView(this);
        } catch (Exception ignored) {
        }
        destroy();
    }

    boolean isPermittedUrl(String url) {
        if (hostnames.isEmpty()) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        return host != null && hostnames.contains(host);
    }

    void startFileChooser(boolean multiple) {
        Fragment fragment = fragmentRef == null ? null : fragmentRef.get();
        // With no attached fragment, nothing can receive the result, so the page is answered with
        // null at once.
        if (fragment == null || !fragment.isAdded()) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        // Accepts any openable content. The result goes to the fragment, not to this view.
        fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER);
    }

    class InnerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links outside the permitted hosts never load here. They go to the listener to open
            // in a browser, and are dropped when no listener is set.
            if (!isPermittedUrl(url)) {
                if (listener != null) {
                    listener.openUrlInBrowser(url);
                }
                return true;
            }
            // Permitted links load in this view unless a custom client handles them itself.
            return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (customWebViewClient != null) {
                customWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (customWebViewClient != null) {
                customWebViewClient.onPageFinished(view, url);
            }
        }
    }

    class InnerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Progress goes to the listener first, then to the custom chrome client.
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
            if (customWebChromeClient != null) {
                customWebChromeClient.onProgressChanged(view, progress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (customWebChromeClient != null) {
                customWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // A custom client fully takes over full-screen custom views; without one, the default
            // handling applies.
            if (customWebChromeClient != null) {
                customWebChromeClient.onShowCustomView(view, callback);
            } else {
                super.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (customWebChromeClient != null) {
                customWebChromeClient.onHideCustomView();
            } else {
                super.onHideCustomView();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // A still-open earlier request is answered with null before the new one replaces it,
            // so that page is not left waiting.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = callback;
            // Multiple selection is allowed only when the page asks for MODE_OPEN_MULTIPLE;
            // missing params mean a single file.
            boolean multiple = params != null && params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
            if (permissionSupport == null) {
                startFileChooser(multiple);
                // Returning true tells the WebView the request is taken and its callback will be
                // answered later.
                return true;
            }
            // With permission support set, the chooser opens only after permission is granted.
            // Denial and never-ask both answer the page with null.
            permissionSupport.requestPermission(new RequestPermissionResult() {
                @Override
                public void granted() {
                    startFileChooser(multiple);
                }

                @Override
                public void denied() {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }

                @Override
                public void neverAsk() {
                    // Never asking again is handled the same as a denial.
                    denied();
                }
            });
            return true;
        }
    }
}
