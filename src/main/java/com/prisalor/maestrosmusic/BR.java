/*
 * Gives data binding variable names fixed integer ids, with 0 reserved for all bindable
 * properties, so binding code can refer to a variable by number. The remaining ids run from 1 to
 * 19 in name order.
 */
package com.prisalor.maestrosmusic;

/**
 * AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * Ids of the data binding variables.
 */
public class BR {

  /**
   * Id that refers to all bindable properties.
   */
  public static final int _all = 0;

  public static final int createPLViewModel = 1;

  public static final int exclusiveVideoCategoryViewModel = 2;

  public static final int exclusiveVideoListViewModel = 3;

  public static final int exclusiveVideoPlayerViewModel = 4;

  public static final int feedbackViewModel = 5;

  public static final int forYouViewModel = 6;

  public static final int mediaControllerFragmentViewModel = 7;

  public static final int paymentViewModel = 8;

  public static final int profileViewModel = 9;

  public static final int programViewModel = 10;

  public static final int queueViewModel = 11;

  public static final int radioPageViewModel = 12;

  public static final int registerViewModel = 13;

  public static final int restoreViewModel = 14;

  public static final int settingsViewModel = 15;

  public static final int songViewModel = 16;

  public static final int validator = 17;

  /**
   * viewModel and viewmodel differ only in case and get separate ids, 18 and 19.
   */
  public static final int viewModel = 18;

  public static final int viewmodel = 19;
}
