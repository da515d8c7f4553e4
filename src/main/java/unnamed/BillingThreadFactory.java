/*
 * Creates threads through the platform default factory and names them "PlayBillingLibrary-" plus a
 * counter starting at 1, so the first two are -1 and -2.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
   public final ThreadFactory delegate;
   public final AtomicInteger threadCount;

   public BillingThreadFactory(Object billingClient) {
      this.delegate = Executors.defaultThreadFactory();
      this.threadCount = new AtomicInteger(1);
   }

   public final Thread newThread(Runnable runnable) {
      Thread thread = this.delegate.newThread(runnable);
      // getAndIncrement is atomic, so concurrent calls get distinct numbers.
      thread.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
      return thread;
   }
}
