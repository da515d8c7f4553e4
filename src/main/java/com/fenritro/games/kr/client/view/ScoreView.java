/*
 * Score widget whose layout variant is chosen from a styled attribute at construction, and which
 * shows a numeric score split into a whole part beside a gold image and a hundredths part. Both
 * constructors run inflateLayout, which binds the four child views that setScore later writes to,
 * so setScore is only usable after construction has finished.
 */
package com.fenritro.games.kr.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.ViewStyles;

public class ScoreView extends LinearLayout {
    private ImageView goldImage;
    private TextView goldText;

    private ImageView normalImage;
    private TextView normalText;
    private double score;

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(attrs);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(attrs);
    }

    /**
     * Mode 0 selects the simple layout, 1 the rating layout, 2 the game-over layout, and any other
     * value falls back to simple; each layout is expected to supply all four ids looked up below.
     */
    private void inflateLayout(AttributeSet attrs) {
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, ViewStyles.SCORE_VIEW);

        int mode = styledAttributes.getInt(R.styleable.ScoreView_scoreViewMode, 0);
        // The mode is read before recycling because a recycled TypedArray must not be read again.
        styledAttributes.recycle();
        LayoutInflater layoutInflater
                = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (mode) {
            case 0: {
                layoutInflater.inflate(R.layout.kr_score_view_simple, this);
                break;
            }
            case 1: {
                layoutInflater.inflate(R.layout.kr_score_view_rating, this);
                break;
            }
            case 2: {
                layoutInflater.inflate(R.layout.kr_score_view_gameover, this);
                break;
            }
            default: {
                layoutInflater.inflate(R.layout.kr_score_view_simple, this);
                break;
            }
        }
        goldText = findViewById(R.id.kr_scoreView_goldText);
        goldImage = findViewById(R.id.kr_scoreView_goldImage);
        normalText = findViewById(R.id.kr_scoreView_normalText);
        normalImage = findViewById(R.id.kr_scoreView_normalImage);
    }

    /**
     * The whole part comes from truncating the cast and the hundredths from rounding the
     * remainder: 3.456 gives intScore 3 and round(45.6) = 46, so the view shows "3" and "46".
     */
    public final void setScore(double score) {
        this.score = score;
        int intScore = (int) score;
        // fractional part shown as hundredths
        int hundredths = (int) Math.round((score - intScore) * 100);

        // A zero whole part, as for 0.25, hides the gold text and image so only "25" is shown.
        if (intScore == 0) {
            goldText.setVisibility(View.GONE);
            goldImage.setVisibility(View.GONE);
        } else {
            goldText.setVisibility(View.VISIBLE);
            goldImage.setVisibility(View.VISIBLE);
            goldText.setText(String.valueOf(intScore));
        }
        normalText.setText(String.valueOf(hundredths));
    }
}
