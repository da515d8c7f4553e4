/*
 * Keeps two maps keyed by player id in step with the child rows: rows holds each player's inflated
 * row, and players holds the player's latest profile. addPlayer makes one row per id and refreshes
 * it on later calls. removePlayer drops both entries and the row. setPainter moves the painter
 * mark across all rows.
 */
package com.fenritro.games.kr.client.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;

import java.util.HashMap;

import unnamed.MultiTask;
import unnamed.PlayerInfoLoader;
import unnamed.PlayerProfile;
import unnamed.TextFormatter;

/**
 * The players of the room, one row each (avatar, name with level, score), the painter marked. A
 * click on a row opens that player's profile.
 */
public class PlayersListView extends LinearLayout {
    public final HashMap<Integer, View> rows = new HashMap<>();
    public final HashMap<Integer, PlayerProfile> players = new HashMap<>();
    /**
     * -1 means no painter until setPainter runs; addPlayer reads this value to set the mark on
     * rows added later.
     */
    public int painterId = -1;

    public PlayersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PlayerProfile getPlayer(int playerId) {
        return this.players.get(playerId);
    }

    /** Adds the player, or shows the new profile and score of one already listed. */
    public void addPlayer(final int playerId, PlayerProfile profile, String score) {
        View row = this.rows.get(playerId);
        // A repeated id reuses its row, so each player keeps a single row and its place in the
        // list.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.kr_players_list_player_info, this, false);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PlayerInfoLoader((Activity) getContext(), playerId);
                }
            });
            addView(row);
            this.rows.put(playerId, row);
        }
        // getPlayer, which the chat uses to colour a sender, then returns this newest profile.
        this.players.put(playerId, profile);
        TextView name = row.findViewById(R.id.kr_players_list_player_name);
        name.setText(TextFormatter.formatNickname(profile.level, profile.nick));
        name.setTextColor(profile.nickColor);
        ((TextView) row.findViewById(R.id.kr_players_list_player_score)).setText(score);
        row.findViewById(R.id.kr_players_list_player_painter).setVisibility(playerId == this.painterId ? VISIBLE : INVISIBLE);
        new MultiTask(5, this, row, profile, false).run();
    }

    public void removePlayer(int playerId) {
        View row = this.rows.remove(playerId);
        this.players.remove(playerId);
        // An unknown id leaves the child views untouched.
        if (row != null) {
            removeView(row);
        }
    }

    public void setPainter(int playerId) {
        this.painterId = playerId;
        for (Integer id : this.rows.keySet()) {
            // Every row is visited, so the previous painter's mark is hidden in the same pass.
            this.rows.get(id).findViewById(R.id.kr_players_list_player_painter).setVisibility(id == playerId ? VISIBLE : INVISIBLE);
        }
    }
}
