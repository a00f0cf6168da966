package com.valvavan.czapi;

public class Constant {
    // The board's receiver app, which handles the broadcasts and services addressed to it.
    public static final String YSRECEIVER_PACKAGE_NAME = "com.ys.ys_receiver";
}
