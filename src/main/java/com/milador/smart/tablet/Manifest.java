/*
 * Holds this package's custom C2D_MESSAGE permission name as a string constant, nested like
 * Android's Manifest.permission.
 */
package com.milador.smart.tablet;

public final class Manifest{

    public static final class permission{

        public static final String C2D_MESSAGE = "com.milador.smart.tablet.permission.C2D_MESSAGE";
    }
}
