// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api.reward;

/**
 * The reward that a watched video earns; the game reads nothing of it.
 */
public interface RewardItem {
}
