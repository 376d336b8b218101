/*
 * Holds a single static BackButtonContent reference that stays null until some code assigns it.
 */
package app.core;

public final class ServiceHolder {

   public static final ServiceHolder INSTANCE = new ServiceHolder();
   public static BackButtonContent service;
}
