/*
 * Stand-in for GDT's reward-video ad (ads are not rebuilt): the app only declares fields of this
 * type and never loads or shows an ad.
 */
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
}
