// Stand-in for the legacy AdMob SDK's AdRequest (that SDK is not served by the registry): carries nothing.
package com.google.ads;

public class AdRequest {
}
