/*
 * A shared three-argument function. It casts its arguments to Context, File and StoreOptions and
 * calls getClass on each, so a null argument throws NullPointerException before anything is built.
 * It returns a new hb0 built from them.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileStoreFactory extends LambdaBase implements TriFunction {
   public static final FileStoreFactory INSTANCE = new FileStoreFactory(3);

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Context context = (Context)first;
      File file = (File)second;
      StoreOptions options = (StoreOptions)third;
      context.getClass();
      file.getClass();
      options.getClass();
      return new hb0(context, file, options);
   }

   public FileStoreFactory(int arity) {
      super(arity);
   }
}
