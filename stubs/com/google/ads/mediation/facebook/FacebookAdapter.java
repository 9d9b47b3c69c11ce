// Stand-in for the Facebook mediation adapter class of Google Mobile Ads (only its class literal is used).
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
