/*
 * Holds the app config that Gson reads from the server's JSON reply.
 */
package com.app.bfb.base.entities;

public class AppConfig {
    public int copyMobileSwitch;
}
