/*
 * Builds an error message on demand about an unsupported layout anchor. Kind 0 describes it as a
 * source anchor using its string form; every other kind describes it as an anchor for a side type
 * using its enum name.
 */
package unnamed;

import io.bidmachine.protobuf.rendering.Rendering;

public final class AnchorErrorMessage implements MessageSupplier {
    public final int kind;
    public final Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor;

    public AnchorErrorMessage(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor, int kind) {
        this.kind = kind;
        this.anchor = anchor;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor = this.anchor;
        switch (kind) {
            case 0:
                return "Unsupported SourceAnchor - " + anchor;
            default:
                return "Unsupported Anchor for SideType - " + anchor.name();
        }
    }

}
