package com.fenritro.games.kr.client.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.dialog.AwardInfoDialog;

import java.util.List;

import unnamed.AwardEntry;
import unnamed.LazyValue;

/**
 * A row of awards (game over, received awards, rating rows): each award's picture at the given
 * size, with its count when held two or more times. Where a host dialog is given, a click on an
 * award shows its details over that dialog.
 */
public class AwardsPreviewListView extends LinearLayout {

    public AwardsPreviewListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * @param host gives the dialog the row is shown in, or null when the awards are only shown
     */
    public void setAwards(List<AwardEntry> awards, int awardSize, int paddingTop, final LazyValue host) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final AwardEntry award : awards) {
            View item = inflater.inflate(R.layout.kr_award_preview, this, false);
            item.setPadding(item.getPaddingLeft(), paddingTop, item.getPaddingRight(), item.getPaddingBottom());
            ImageView image = item.findViewById(R.id.kr_awardPreview_image);
            image.setLayoutParams(new android.widget.FrameLayout.LayoutParams(awardSize, awardSize));
            image.setImageResource(getAwardDrawable(getContext(), award));
            TextView count = item.findViewById(R.id.kr_awardPreview_count);
            if (award.count < 2) {
                count.setVisibility(View.GONE);
            } else {
                count.setText(String.valueOf(award.count));
            }
            if (host != null) {
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AwardInfoDialog(((Dialog) host.get()).getContext(), award).show();
                    }
                });
            }
            addView(item);
        }
    }

    /**
     * The award's picture: the drawable "kr_award_<id>", with "_<level>" when the level is not 0,
     * or kr_award_default when there is no such drawable. The player-info dialog shows awards so too.
     */
    public static int getAwardDrawable(Context context, AwardEntry award) {
        String name = "kr_award_" + award.id + (award.level != 0 ? "_" + award.level : "");
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id <= 0) {
            id = context.getResources().getIdentifier("kr_award_default", "drawable", context.getPackageName());
        }
        return id;
    }
}
