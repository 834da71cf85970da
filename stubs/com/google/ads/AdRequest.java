// Stand-in for the legacy AdMob SDK's ad request, which no registry here serves.
package com.google.ads;

public class AdRequest {
}
