/*
 * Bundles thirty no-argument providers in one class. Each static instance is fixed to a kind from
 * 0 to 29, and invoke switches on that kind to build the value. Kinds 0 to 6 and 13 compute
 * something on each call: a random id, the current session mapping, a new coroutine scope, device
 * manufacturer, model and SDK level, an input-method probe, or the current time. Kinds 7 to 12
 * return eviction policy singletons, and kinds 14 to 29 return fixed log strings.
 */
package unnamed;

import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class LazyProvider extends LambdaBase implements NullaryCallback {
   public static final LazyProvider audioMutedUnsupportedMessage;
   public static final LazyProvider cleanupByCacheStartedMessage;
   public static final LazyProvider cleanupLowDiskMessage;
   public static final LazyProvider cleanupNewSessionMessage;
   public static final LazyProvider cleanupSkippedMessage;
   public static final LazyProvider currentSession;
   public static final LazyProvider evictionPolicyA;
   public static final LazyProvider evictionPolicyB;
   public static final LazyProvider evictionPolicyC;
   public static final LazyProvider evictionPolicyD;
   public static final LazyProvider evictionPolicyE;
   public static final LazyProvider evictionPolicyF;
   public static final LazyProvider inputMethodState;
   public static final LazyProvider jsCommandNotFoundMessage;
   public static final LazyProvider manufacturer;
   public static final LazyProvider model;
   public static final LazyProvider onCloseCallbackMessage;
   public static final LazyProvider onLoadedCallbackMessage;
   public static final LazyProvider onPageCommitVisibleMessage;
   public static final LazyProvider onPageFinishedMessage;
   public static final LazyProvider onPageStartedMessage;
   public static final LazyProvider onRenderProcessGoneMessage;
   public static final LazyProvider onResumeMessage;
   public static final LazyProvider onPauseMessage;
   public static final LazyProvider openUrlWithoutClickMessage;
   public static final LazyProvider privacyParseErrorMessage;
   public static final LazyProvider randomId;
   public static final LazyProvider scope;
   public static final LazyProvider sdkVersion;
   public static final LazyProvider timestamp;
   /**
    * Selects the branch in invoke; the static block assigns only 0 to 29, and any other value
    * falls to the default string.
    */
   public final int kind;

   static {
      // The first argument is the arity passed to LambdaBase, 0 to match the argument-less invoke.
      randomId = new LazyProvider(0, 0);
      currentSession = new LazyProvider(0, 1);
      scope = new LazyProvider(0, 2);
      manufacturer = new LazyProvider(0, 3);
      model = new LazyProvider(0, 4);
      sdkVersion = new LazyProvider(0, 5);
      inputMethodState = new LazyProvider(0, 6);
      evictionPolicyA = new LazyProvider(0, 7);
      evictionPolicyB = new LazyProvider(0, 8);
      evictionPolicyC = new LazyProvider(0, 9);
      evictionPolicyD = new LazyProvider(0, 10);
      evictionPolicyE = new LazyProvider(0, 11);
      evictionPolicyF = new LazyProvider(0, 12);
      timestamp = new LazyProvider(0, 13);
      cleanupSkippedMessage = new LazyProvider(0, 14);
      cleanupByCacheStartedMessage = new LazyProvider(0, 15);
      cleanupLowDiskMessage = new LazyProvider(0, 16);
      cleanupNewSessionMessage = new LazyProvider(0, 17);
      onCloseCallbackMessage = new LazyProvider(0, 18);
      onLoadedCallbackMessage = new LazyProvider(0, 19);
      privacyParseErrorMessage = new LazyProvider(0, 20);
      onPauseMessage = new LazyProvider(0, 21);
      onResumeMessage = new LazyProvider(0, 22);
      audioMutedUnsupportedMessage = new LazyProvider(0, 23);
      onPageCommitVisibleMessage = new LazyProvider(0, 24);
      onPageFinishedMessage = new LazyProvider(0, 25);
      onPageStartedMessage = new LazyProvider(0, 26);
      onRenderProcessGoneMessage = new LazyProvider(0, 27);
      jsCommandNotFoundMessage = new LazyProvider(0, 28);
      openUrlWithoutClickMessage = new LazyProvider(0, 29);
   }

   public LazyProvider(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Every case leaves the switch and reaches the single return; case 0 uses a plain break,
      // which has the same effect here.
      select: {
         switch (this.kind) {
            case 0:
               // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
               // 2147483647, Integer.MAX_VALUE: always positive, never below 65536, and never
               // overflowing.
               int randomValue = 65536 + RandomBase.instance.getRandom().nextInt(2147418112);
               result = randomValue;
               break;
            case 1:
               SessionData session = SessionStore.current;
               if (session != null) {
                  // Null when no session is current, so callers must handle a null result.
                  result = SessionMapper.map(session.payload);
               } else {
                  result = null;
               }
               break select;
            case 2:
               // Each call makes its own job for the scope, so returned scopes do not share a job.
               ScopeJob job = TextFormatter.newJob();
               CoroutineDispatcherBase defaultDispatcher = DispatcherDefaults.DEFAULT;
               // The job is combined with the IO dispatcher, so work launched in the returned
               // scope runs there.
               result = WindowUtils.createScope(ContextUtils.plus(job, IoDispatcherHolder.dispatcher));
               break select;
            case 3:
               String manufacturerName = Build.MANUFACTURER;
               // getClass forces a NullPointerException if the Build field is null, instead of
               // returning null.
               manufacturerName.getClass();
               result = manufacturerName;
               break select;
            case 4:
               String modelName = Build.MODEL;
               modelName.getClass();
               result = modelName;
               break select;
            case 5:
               // The API level as a decimal string, for example 34 becomes "34".
               result = String.valueOf(Build.VERSION.SDK_INT);
               break select;
            case 6:
               ImeLeakWorkaround workaround;
               // Probes three private InputMethodManager fields and makes each accessible; a new
               // workaround is returned only when all three exist.
               try {
                  Class managerClass = InputMethodManager.class;
                  Field field = managerClass.getDeclaredField("mServedView");
                  field.setAccessible(true);
                  managerClass = InputMethodManager.class;
                  field = managerClass.getDeclaredField("mNextServedView");
                  field.setAccessible(true);
                  managerClass = InputMethodManager.class;
                  field = managerClass.getDeclaredField("mH");
                  field.setAccessible(true);
                  workaround = new ImeLeakWorkaround();
               } catch (NoSuchFieldException e) {
                  // Any one missing field yields the shared UNSUPPORTED instance.
                  workaround = ImeLeakWorkaround.UNSUPPORTED;
               }

               result = workaround;
               break select;
            case 7:
               result = AgeEvictionPolicy.INSTANCE;
               break select;
            case 8:
               result = CountEvictionPolicy.INSTANCE;
               break select;
            case 9:
               result = SizeEvictionPolicy.INSTANCE;
               break select;
            case 10:
               result = SessionEvictionPolicy.INSTANCE;
               break select;
            case 11:
               result = DiskEvictionPolicy.INSTANCE;
               break select;
            case 12:
               // Kind 12 returns CountEvictionPolicy's FALLBACK, not its INSTANCE as kind 8 does.
               result = CountEvictionPolicy.FALLBACK;
               break select;
            case 13:
               // A fresh time in milliseconds on each call, boxed as a Long.
               result = System.currentTimeMillis();
               break select;
            case 14:
               // Kinds 14 to 28 return fixed message strings, and kind 29 uses the default.
               result = "Cleanup is skipped due to empty eviction policy list";
               break select;
            case 15:
               result = "Cleanup is triggered by cache started event";
               break select;
            case 16:
               result = "Cleanup is triggered by low disk space event";
               break select;
            case 17:
               result = "Cleanup is triggered by new session event";
               break select;
            case 18:
               result = "Callback - onClose";
               break select;
            case 19:
               result = "Callback - onLoaded";
               break select;
            case 20:
               result = "Callback - can't parse privacy sheet";
               break select;
            case 21:
               result = "onPause";
               break select;
            case 22:
               result = "onResume";
               break select;
            case 23:
               result = "setAudioMuted: not supported";
               break select;
            case 24:
               result = "onPageCommitVisible";
               break select;
            case 25:
               result = "onPageFinished";
               break select;
            case 26:
               result = "onPageStarted";
               break select;
            case 27:
               result = "onRenderProcessGone";
               break select;
            case 28:
               result = "handleJsCommand not found";
               break select;
            default:
               result = "Can't open url because webView wasn't clicked";
         }
      }

      return result;
   }
}
