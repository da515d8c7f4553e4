/*
 * A single callback class that stands in for many different zero-argument calls. kind picks which
 * static method runs, and first and second are its two arguments, cast to that method's parameter
 * types only when invoke runs. The result of the call is returned unchanged. Kinds 0 to 28 have
 * their own cases, and any other value falls to the default.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;
import com.unity3d.ads.core.domain.attribution.AndroidAttribution;
import com.unity3d.services.core.di.UnityAdsModule;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.feed.FeedAdAdapter;
import com.yandex.mobile.ads.instream.adbreak.InstreamAdBreak;

import yads.aq5;
import yads.bq5;
import yads.cj5;
import yads.cr5;
import yads.dr5;
import yads.eq5;
import yads.er5;
import yads.fq5;
import yads.fr5;
import yads.ip5;
import yads.jr5;
import yads.mq5;
import yads.nq5;
import yads.oq5;
import yads.qp5;
import yads.wp5;
import yads.yp5;

public final class DelegatingInvoker implements NullaryCallback {
    /**
     * Selects the case in invoke; every value outside 0 to 28 reaches the default case.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    /**
     * Shortcut for kind 5. Its call takes the context before the string, yet the string is stored
     * in first and the context in second.
     */
    public DelegatingInvoker(Context context, String value) {
        this.kind = 5;
        this.second = context;
        this.first = value;
    }

    public DelegatingInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // If the stored objects don't match the casts of their case, a ClassCastException is
        // thrown here, not at construction.
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Every case passes first and then second, except kind 5, which passes second (the
        // context) before first.
        switch (kind) {
            case 0:
                return AndroidAttribution.a((AndroidAttribution) first, (Context) second);
            case 1:
                return CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) first, (String) second);
            case 2:
                return LegacyLoadUseCase.b((LegacyLoadUseCase) first, (AdObject) second);
            case 3:
                return LegacyLoadUseCase.a((LegacyLoadUseCase) first, (LoadResult.Failure) second);
            case 4:
                return MaxAdRevenueListener.b((MaxAdRevenueListener) first, (Bundle) second);
            case 5:
                return UnityAdsModule.c((Context) second, (String) first);
            case 6:
                return aq5.a((aq5) first, (String) second);
            case 7:
                return bq5.a((String) first, (bq5) second);
            case 8:
                return bq5.a((bq5) first, (InstreamAdBreak) second);
            case 9:
                return cj5.a((ImageView) first, (View) second);
            case 10:
                return yads.di2.a((AdLoadContext) first, (yads.ti2) second);
            case 11:
                return eq5.a((eq5) first, (String) second);
            case 12:
                // Kinds 12 to 14 call the same method name; the static type given by the cast on
                // second chooses the overload.
                return er5.a((er5) first, (cr5) second);
            case 13:
                return er5.a((er5) first, (wp5) second);
            case 14:
                return er5.a((er5) first, (ip5) second);
            case 15:
                return fq5.a((String) first, (fq5) second);
            case 16:
                return fq5.a((fq5) first, (yp5) second);
            case 17:
                return fr5.a((fr5) first, (dr5) second);
            case 18:
                // As with 12 to 14, kinds 17 and 18 differ only in the cast on second, which
                // selects the overload.
                return fr5.a((fr5) first, (AdRequestError) second);
            case 19:
                return yads.jp2.a((yads.jp2) first, (yads.xn2) second);
            case 20:
                return jr5.a((jr5) first, (AdRequestError) second);
            case 21:
                // Kind 21 passes second cast to the nested type j.
                return jr5.a((jr5) first, (com.yandex.mobile.ads.nativeads.j) second);
            case 22:
                return yads.n02.a((FeedAdAdapter) first, (wp5) second);
            case 23:
                return yads.nq0.a((View.OnClickListener) first, (View) second);
            case 24:
                return nq5.a((nq5) first, (wp5) second);
            case 25:
                // Kinds 24 and 25 share a method name and differ only in the cast on second.
                return nq5.a((nq5) first, (ip5) second);
            case 26:
                return oq5.a((oq5) first, (mq5) second);
            case 27:
                return oq5.a((oq5) first, (AdRequestError) second);
            case 28:
                return qp5.a((qp5) first, (wp5) second);
            // Covers kind 29 and every unexpected kind alike, casting first to qp5 and second to
            // ip5.
            default:
                return qp5.a((qp5) first, (ip5) second);
        }
    }
}
