/*
 * Callback taking no arguments that returns the result of a static vw2 method applied to the
 * stored target; kinds 0 to 5 each pick a method, and any other kind uses d1.
 */
package unnamed;

public final class ResultSupplier implements NullaryCallback {
   public final int kind;
 
   public final yads.vw2 target;
 
   public ResultSupplier(yads.vw2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return yads.vw2.D2(target);
         case 1:
            return yads.vw2.E2(target);
         case 2:
            return yads.vw2.s(target);
         case 3:
            return yads.vw2.t(target);
         case 4:
            return yads.vw2.b(target);
         case 5:
            return yads.vw2.u(target);
         default:
            return yads.vw2.d1(target);
      }
   }
}
