package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's ad request, not the real one: it carries nothing.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
