package unnamed;

import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {}
