package com.valvavan.czapi.rk.product;

/**
 * Hands out the product object for this board, created once.
 */
public class KAFactory {

    private static RKProduct rk;

    public static synchronized RKProduct getRK() {
        if (rk == null) {
            rk = new RKProduct();
        }
        return rk;
    }
}
