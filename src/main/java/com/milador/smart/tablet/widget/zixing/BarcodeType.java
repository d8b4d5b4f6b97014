package com.milador.smart.tablet.widget.zixing;

/**
 * What a ZXingView looks for: one-dimensional bar codes or two-dimensional codes (QR and the like).
 */
public enum BarcodeType {
    ONE_DIMENSION,
    TWO_DIMENSION
}
