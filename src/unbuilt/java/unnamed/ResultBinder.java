/*
 * Single-argument callback that receives a list and binds it into a view. It builds a
 * FlexibleHolder from the stored state's first and second values plus the list, then calls the
 * ContentBinder with the view and the other captured settings. It always returns Unit.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ResultBinder extends LambdaBase implements SingleArgFunction {

    public final ContentBinder binder;

    public final View view;

    public final boolean animate;

    public final FlexibleHolder state;

    public final Integer priority;

    public final ChannelConfigMapper callback;

    public final AnimationConfig listener;

    public ResultBinder(ContentBinder binder, View view, boolean animate, FlexibleHolder flexibleHolder, Integer priority, ChannelConfigMapper callback, AnimationConfig listener) {
        super(1);
        this.binder = binder;
        this.view = view;
        this.animate = animate;
        this.state = flexibleHolder;
        this.priority = priority;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p) {
        List list = (List) p;
        // A null list throws NullPointerException here, before anything is bound.
        list.getClass();
        // state.first and state.second must be ContentData and ContentOptions, or these casts
        // throw.
        FlexibleHolder holder = new FlexibleHolder((ContentData) this.state.first, (ContentOptions) this.state.second, list, 14);
        this.binder.bind(this.view, this.animate, holder, this.priority, this.callback, this.listener);
        return Dispatchers.UNIT;
    }
}
