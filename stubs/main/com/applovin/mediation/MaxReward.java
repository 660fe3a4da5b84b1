/** Stand-in for AppLovin MAX's MaxReward (the real SDK is not served here): the callers only receive it. */
package com.applovin.mediation;

public class MaxReward {
}
