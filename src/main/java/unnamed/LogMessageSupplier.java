/*
 * Lazily builds a log message from a list according to mode: modes 0 and 1 return the list itself,
 * mode 2 returns a header plus the newline-joined items, and any other mode returns an
 * installed-script count.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogMessageSupplier extends Lambda implements Function0 {

  public final int mode;

  public final List items;

  public LogMessageSupplier(List items, int mode) {
    super(0);
    this.mode = mode;
    this.items = items;
  }

  @Override
  public final Object invoke() {
    List items = this.items;

    switch (this.mode) {
      case 0:
      case 1:
        return items;

      case 2:
        // A limit of -1 means no truncation; for example, [a, b] gives the header followed by a
        // and b on separate lines.
        return "Start picking best file from:\n".concat(CollectionsKt.joinToString((Iterable) items, "\n", "", "", -1, "...", null));

      default:
        int count = items.size();
        return "installed " + count + " document-start scripts";
    }
  }
}
