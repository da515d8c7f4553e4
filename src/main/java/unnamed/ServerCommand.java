/*
 * Sends one request line to the server over the writer, reads the reply through the line reader
 * and reports the outcome to a listener. The kind fixed at construction picks one of four
 * exchanges: buying goods, loading a profile, loading a rating list, or, for any other kind, using
 * goods. What argument and callback hold differs per kind, and execute casts them to match.
 * Listener calls in every kind but the purchase are skipped once cancelled is set. Every branch
 * returns true.
 */
package unnamed;

import android.util.Log;

import com.fenritro.games.kr.client.activity.RatingActivity;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public final class ServerCommand extends Command {
   public final int kind;
   public Object argument;
   public Object callback;

   public ServerCommand(int kind, Object argument, Object callback) {
      this.kind = kind;
      this.argument = argument;
      this.callback = callback;
   }

   /**
    * Selects the rating exchange. Both argument and callback stay null here and must be assigned
    * before execute runs, since that branch dereferences both.
    */
   public ServerCommand() {
      this.kind = 2;
   }

   @Override
   public final boolean execute(CrocoConnection connection, LineReader holder, PrintWriter writer) throws IOException {
      switch(this.kind) {
         case 0: {
            writer.println("buy_goods " + (String)this.argument);
            writer.flush();
            String response = holder.readLine();
            ResultCallback resultCallback = (ResultCallback)this.callback;
            // Any reply other than exactly "ok" reaches the callback as its message with code 1.
            // Code 0 with a null message means success. This callback runs even when the command
            // is cancelled.
            if("ok".equals(response)) {
               resultCallback.onResult(0, null);
            } else {
               resultCallback.onResult(1, response);
            }

            return true;
         }
         case 1: {
            // In this kind the roles swap: callback holds the player id and argument holds the
            // listener. A null id sends "*" in place of a number.
            Integer playerId = (Integer)this.callback;
            LoadCallback listener = (LoadCallback)this.argument;

            if(playerId == null) {
               writer.println("get_profile *");
            } else {
               writer.println("get_profile " + playerId);
            }

            writer.flush();
            String response = holder.readLine();
            // profile stays null unless the reply ends with a backslash. A null profile is
            // reported through onError.
            PlayerProfile profile = null;
            // a trailing backslash means the profile data follows
            if(response.charAt(response.length() - 1) == '\\') {
               profile = new PlayerProfile();
               profile.parseFields(holder);
            }

            if(!this.cancelled) {
               // Exceptions from the listener are swallowed so they never leave execute.
               try {
                  if(profile == null) {
                     listener.onError();
                  } else {
                     listener.onLoaded(profile);
                  }
               } catch (Exception e) {
                  ;
               }
            }

            return true;
         }
         case 2: {
            RatingActivity activity = (RatingActivity)this.argument;
            RatingRequest request = (RatingRequest)this.callback;
            // Joins the category and period keys with single spaces after the command word.
            writer.println("get_rating " + request.category.key + " " + request.period.key);
            writer.flush();

            try {
               // Runs after the request is flushed and before the reply is read. Listener
               // exceptions are only logged under the "LISTENER" tag.
               activity.onLoadingBegin();
            } catch (Exception e) {
               Log.e("LISTENER", "listener with error", e);
            }

            String response = holder.readLine();
            ArrayList<ItemInfo> items = new ArrayList<>();
            // a trailing backslash means the rating entries follow
            if(response.charAt(response.length() - 1) == '\\') {
               // The count comes first, and the line read after it is discarded.
               int count = holder.readInt();
               holder.readLine();

               while(count-- > 0) {
                  ItemInfo item = new ItemInfo();
                  int position = holder.readInt();
                  item.position = position;
                  // A negative position flags the entry. For example, -5 becomes position 5 with
                  // marked set to true.
                  if(position < 0) {
                     item.marked = true;
                     item.position = -position;
                  }

                  // A line, an integer and another line are read and dropped, skipping fields no
                  // item keeps.
                  holder.readLine();
                  holder.readInt();
                  holder.readLine();
                  item.profile = new PlayerProfile();
                  item.profile.playerId = Integer.parseInt(holder.readLine());
                  item.profile.nick = holder.readLine();
                  item.profile.countryCode = holder.readLine();
                  PlayerProfile profile = item.profile;
                  String avatar = holder.readLine();
                  // An empty avatar line leaves the profile's avatar at its default.
                  if(!"".equals(avatar)) {
                     profile.avatar = avatar;
                  }
                  item.score = holder.readLine();
                  String badges = holder.readLine();
                  item.profile.awards = AwardEntry.parse(badges);
                  items.add(item);
               }
            }

            // Without a trailing backslash, items stays empty and onSuccessful still receives the
            // empty list.
            if(!this.cancelled) {
               try {
                  activity.onSuccessful(items);
               } catch (Exception e) {
                  Log.e("LISTENER", "listener with error", e);
               }
            }

            return true;
         }
         default: {
            String goodsId = (String)this.argument;
            writer.println("use_goods " + goodsId);
            writer.flush();
            String response = holder.readLine();
            UseListener listener = (UseListener)this.callback;
            // The listener may be null here. The goods id is passed back with the result.
            if(!this.cancelled && listener != null) {
               if("ok".equals(response)) {
                  listener.onUseResult(0, null, goodsId);
               } else {
                  listener.onUseResult(1, response, goodsId);
               }
            }

            return true;
         }
      }
   }
}
