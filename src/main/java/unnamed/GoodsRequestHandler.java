/*
 * Runs one request over a line-based text connection, with the branch chosen by kind. Kind 0 sends
 * get_goods and reads a goods list of named entries, each with key/value parameters. It sorts the
 * entries into coin packs, brushes and avatars, then hands the three lists to the callback unless
 * the command was cancelled. Any other kind treats the callback as a string, sends a
 * global_notify_did line with it and skips one reply line. Both paths flush after writing, so the
 * request goes out before any reading, and both return true.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import com.fenritro.games.kr.client.data.user.UserEntity.Gender;

public final class GoodsRequestHandler extends Command {
    public final int kind;
    /**
     * Must be a GoodsCallback for kind 0 and a String for other kinds; the wrong type fails with
     * ClassCastException.
     */
    public final Object callback;

    public GoodsRequestHandler(final Object callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }


    @Override
    public final boolean execute(final CrocoConnection connection, final LineReader holder, final PrintWriter out) throws IOException {
        switch (this.kind) {
            case 0: {
                out.println("get_goods");
                out.flush();

                // The reply's first token must be goods; otherwise no list is read and the
                // callback is not called.
                final String goodsToken = holder.readToken();
                holder.readLine();

                if ("goods".equals(goodsToken)) {
                    // The entry count comes first, followed by each entry's name line and that
                    // entry's own parameter count.
                    int goodsCount = holder.readInt();
                    holder.readLine();

                    final ArrayList<GoodsItem> list = new ArrayList<>();
                    while (goodsCount-- > 0) {
                        final GoodsItem entry = new GoodsItem();
                        final String name = holder.readToken();
                        holder.readLine();
                        entry.name = name;

                        int parametersCount = holder.readInt();
                        holder.readLine();
                        while (parametersCount-- > 0) {
                            final String token = holder.readToken();
                            final String value = holder.readToken();
                            holder.readLine();
                            // Keys include their trailing colon. Unknown keys are ignored, and a
                            // repeated key overwrites the earlier value. A non-numeric cost or
                            // ocost throws NumberFormatException.
                            if ("type:".equals(token)) {
                                entry.type = value;
                            }
                            if ("unique:".equals(token)) {
                                entry.unique = Boolean.parseBoolean(value);
                            }
                            if ("cost:".equals(token)) {
                                entry.cost = Integer.parseInt(value);
                            }
                            if ("ocost:".equals(token)) {
                                entry.oldCost = Integer.parseInt(value);
                            }
                        }

                        list.add(entry);
                    }


                    final ArrayList<AvatarItem> avatars = new ArrayList<>();
                    final ArrayList<BrushItem> brushes = new ArrayList<>();
                    final ArrayList<CoinPackItem> packs = new ArrayList<>();

                    {
                        // Entries are sorted by type into packs, brushes or avatars; any other
                        // type, including a missing one, is dropped.
                        for (final GoodsItem it : list) {
                            if ("acn".equals(it.type)) {
                                final CoinPackItem pack = new CoinPackItem();
                                pack.name = it.name;
                                pack.cost = it.cost;
                                packs.add(pack);
                            }
                            if ("brs".equals(it.type)) {
                                brushes.add(new BrushItem(it));
                            }
                            if ("avm".equals(it.type) || "avf".equals(it.type)) {
                                final AvatarItem avatar = new AvatarItem(it);
                                // Gender comes from the name prefix, not the type: a name starting
                                // with avm is male, and every other name is female.
                                avatar.gender = avatar.name.startsWith("avm") ? Gender.MALE : Gender.FEMALE;
                                avatars.add(avatar);
                            }
                        }
                    }

                    if (!cancelled) {
                        ((GoodsCallback) callback).onGoodsLoaded(avatars, brushes, packs);
                    }
                }
                return true;
            }
            default: {
                // Example: the old-version cancel path passes message_about_old_version, so this
                // sends global_notify_did message_about_old_version.
                out.println("global_notify_did ".concat((String) callback));
                out.flush();
                holder.skipLine();
                return true;
            }
        }
    }
}
