/*
 * Adapts five different two-argument static calls to one TwoArgFunction, chosen by kind. The two
 * values bound at construction are passed first and the two call arguments after them, each cast
 * to the type that kind expects. Kinds 0 to 3 select fixed targets, and every other value goes to
 * the last one.
 */
package unnamed;

import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

import org.json.JSONObject;

import yads.u85;

public final class DispatchInvoker implements TwoArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must fit the casts of the chosen kind; a mismatch shows up as
     * ClassCastException only when invoke runs.
     */
    public DispatchInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return yads.j91.a((yads.j91) this.first, (ArrayList) this.second, (JSONObject) obj, (yads.v81) obj2);
            case 1:
                return yads.mq.a((TwoArgFunction) this.first, (GestureDetector) this.second, (View) obj, (MotionEvent) obj2);
            case 2:
                return yads.nu1.a((yads.nu1) this.first, (Uri.Builder) this.second, (String) obj, (String) obj2);
            case 3:
                return u85.a((Animation) this.first, (Animation) this.second, (View) obj, (MotionEvent) obj2);
            default:
                return yads.x00.a((yads.x00) this.first, (Uri.Builder) this.second, (String) obj, (String) obj2);
        }
    }
}
