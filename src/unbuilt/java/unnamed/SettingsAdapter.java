/*
 * RecyclerView adapter for a settings list inside a PlayerControlView, with one row per label and
 * an optional sub-label and icon in each row. Whether a row is enabled depends on the view's k0
 * field. If k0 is null, every row is disabled. Row 0 needs command 13, row 1 needs both commands
 * 30 and 29, and every other row is always enabled. subLabels starts with one null slot per label,
 * so each sub-label stays hidden until its slot is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.bidmachine.media3.ui.PlayerControlView;
import io.bidmachine.media3.ui.R$layout;

public final class SettingsAdapter extends RecyclerView.Adapter {

    public final PlayerControlView view;
    public final String[] labels;
    public final String[] subLabels;
    public final Drawable[] icons;

    /**
     * icons must be at least as long as labels, because onBindViewHolder indexes both with the
     * same position.
     */
    public SettingsAdapter(PlayerControlView playerControlView, String[] labels, Drawable[] icons) {
        this.view = playerControlView;
        this.labels = labels;
        subLabels = new String[labels.length];
        this.icons = icons;
    }

    public final boolean isItemEnabled(int i) {
        PlaybackPlayer k0 = this.view.k0;
        if (k0 == null) {
            return false;
        }
        if (i == 0) {
            return ((BasePlaybackPlayer) k0).isCommandAvailable(13);
        }
        if (i != 1) {
            return true;
        }
        // k0 is read from the view again for the second check, and both commands must be available
        // for the row to be enabled.
        return ((BasePlaybackPlayer) k0).isCommandAvailable(30) && ((BasePlaybackPlayer) this.view.k0).isCommandAvailable(29);
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.labels.length;
    }

    @Override // RecyclerView.Adapter
    public final long getItemId(int i) {
        // Each position is its own id, for example row 2 has id 2.
        return i;
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PlayerControlView playerControlView = this.view;
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new SettingsViewHolder(playerControlView, LayoutInflater.from(playerControlView.getContext()).inflate(
                R$layout.bm_exo_styled_settings_list_item, viewGroup, false));
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        SettingsViewHolder holder = (SettingsViewHolder) viewHolder;
        if (isItemEnabled(i)) {
            // Disabled rows are collapsed to 0 by 0 instead of being removed, so positions and ids
            // never shift.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        holder.mainText.setText(this.labels[i]);
        // A null slot hides the sub-label; a non-null one makes it visible again.
        if (this.subLabels[i] == null) {
            holder.subText.setVisibility(View.GONE);
        } else {
            // A reused holder may have hidden it.
            holder.subText.setVisibility(View.VISIBLE);
            holder.subText.setText(this.subLabels[i]);
        }
        // Works like the sub-label: a null icon is hidden, and a reused holder is shown again when
        // the slot is set.
        if (this.icons[i] == null) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(this.icons[i]);
        }
    }
}
