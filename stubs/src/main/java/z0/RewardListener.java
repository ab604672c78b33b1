// Stand-in for the ad SDK's rewarded ad listener.
package z0;

public interface RewardListener {

  void onUserEarnedReward(p1.Reward reward);
}
