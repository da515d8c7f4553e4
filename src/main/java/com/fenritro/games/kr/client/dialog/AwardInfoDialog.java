/*
 * Shows one award in a dialog: the picture comes from AwardsPreviewListView.getAwardDrawable for
 * this award, and the level and count lines are hidden when they carry nothing worth showing.
 */
package com.fenritro.games.kr.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.AwardsPreviewListView;

import unnamed.AwardEntry;
import unnamed.BaseDialog;

/**
 * One award in large: its picture, its level and how often it was received.
 */
public class AwardInfoDialog extends BaseDialog {

    public AwardInfoDialog(Context context, AwardEntry award) {
        super(context);
        ((ImageView) findViewById(R.id.kr_awardInfo_image)).setImageResource(AwardsPreviewListView.getAwardDrawable(context, award));
        TextView level = findViewById(R.id.kr_awardInfo_level);
        // Level 0 hides the line, so an award without levels shows only its picture; any other
        // value, negative included, is written into the level string.
        if (award.level != 0) {
            level.setText(context.getString(R.string.kr_awardInfo_level, award.level));
        } else {
            level.setVisibility(View.GONE);
        }
        TextView count = findViewById(R.id.kr_awardInfo_count);
        // The count line only shows from 2 on: a count of 3 is shown, while 1, 0 or less hides it.
        if (award.count >= 2) {
            count.setText(context.getString(R.string.kr_awardInfo_count, award.count));
        } else {
            count.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_award_info_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_awardInfo_title);
    }
}
