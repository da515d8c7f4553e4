/*
 * Returns the reward amount of the reward item passed as the first argument; the call context is
 * not read.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.ArrayList;

public final class RewardAmountGetter implements ArgsFunction {
    @Override // unnamed.ArgsFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        return ((PAGRewardItem) arrayList.get(0)).getRewardAmount();
    }
}
