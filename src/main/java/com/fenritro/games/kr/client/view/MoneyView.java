/*
 * Shows a coin amount. The constructor inflates the coin-and-amount layout into this row and keeps
 * its text view, which setMoney then fills.
 */
package com.fenritro.games.kr.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;

/**
 * A sum of the game's coins: the amount beside a coin.
 */
public class MoneyView extends LinearLayout {
    private final TextView amountText;

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.kr_money_view_simple, this);
        this.amountText = findViewById(R.id.kr_moneyView_amount);
    }

    public final void setMoney(int money) {
        // String.valueOf prints the plain integer with no grouping, so 12000 shows as 12000.
        this.amountText.setText(String.valueOf(money));
    }
}
